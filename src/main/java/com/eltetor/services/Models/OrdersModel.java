/*
 * Carries one booking's fields as text through paired getters and setters that store and return
 * values unchanged. Amounts such as Price, Paid and Topay are strings, so any sum or comparison
 * must parse them first. Nothing here keeps Topay in step with Price and Paid.
 */
package com.eltetor.services.Models;

/**
 * Holds one booking as plain strings. Token is the order key; Topay is what is left to pay.
 */
public class OrdersModel {
    String Orderid;
    String Email;
    /**
     * Price, Paid and Topay are independent, and setting one never updates the others, so a caller
     * that changes Paid must also set Topay itself.
     */
    String Price;
    String Paid;
    String Topay;
    String Token;
    String Mode;
    String Product;
    String Phone;
    /**
     * Status is free text, and no set of allowed values is checked here.
     */
    String Status;
    String User;

    public String getOrderid() {
        return Orderid;
    }

    public void setOrderid(String orderid) {
        Orderid = orderid;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPaid() {
        return Paid;
    }

    public void setPaid(String paid) {
        Paid = paid;
    }

    public String getTopay() {
        return Topay;
    }

    public void setTopay(String topay) {
        Topay = topay;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        User = user;
    }
}
