/*
 * Plain holder for a Key and Value string pair, with a getter and setter for each.
 */
package com.eltetor.services.Models;

public class CProfileModel {
    String Key;
    String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
