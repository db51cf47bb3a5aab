/*
 * Data holder for one product: name, description, hex colour, price and sub-category as strings,
 * plus its reviews. User_ProductsAdapter reads the name, price, hex and reviews, and serializes
 * the whole object with Gson, whose default naming uses these field names as JSON keys.
 */
package com.eltetor.services.Models;

import java.util.List;

public class ProductsModel {
    String Name;
    String Description;
    String Hex;
    /**
     * Price stays text and is shown as is after the rupee sign, with no arithmetic done on it.
     */
    String Price;
    String Sub_Category;
    /**
     * User_ProductsAdapter calls size() on this list, so it must be set, even if empty.
     */
    List<ReviewsModel> All_Reviews;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getHex() {
        return Hex;
    }

    public void setHex(String hex) {
        Hex = hex;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getSub_Category() {
        return Sub_Category;
    }

    public void setSub_Category(String sub_Category) {
        Sub_Category = sub_Category;
    }

    public List<ReviewsModel> getAll_Reviews() {
        return All_Reviews;
    }

    public void setAll_Reviews(List<ReviewsModel> all_Reviews) {
        All_Reviews = all_Reviews;
    }
}
