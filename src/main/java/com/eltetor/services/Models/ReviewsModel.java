/*
 * Holds one product review as strings: order id, user, review text, product, stars and image
 * reference.
 */
package com.eltetor.services.Models;

public class ReviewsModel {
    /**
     * User_ReviewAdapter derives the displayed date and time from this value through
     * MainActivity.genDateEncDec.
     */
    String OrderId;
    String User;
    String Review;
    String Product;
    /**
     * Stars is text, but User_ProductsAdapter parses it with Integer.parseInt, so it must hold a
     * whole number.
     */
    String Stars;
    String Image;

    public String getStars() {
        return Stars;
    }

    public void setStars(String stars) {
        Stars = stars;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        User = user;
    }

    public String getReview() {
        return Review;
    }

    public void setReview(String review) {
        Review = review;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
