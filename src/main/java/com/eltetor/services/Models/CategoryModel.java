/*
 * Holds a category entry's name, hex colour string and category text as plain strings with getters
 * and setters. No value is checked or converted here.
 */
package com.eltetor.services.Models;

public class CategoryModel {
    String Name;
    String Hex;
    String Category;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHex() {
        return Hex;
    }

    public void setHex(String hex) {
        Hex = hex;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }
}
