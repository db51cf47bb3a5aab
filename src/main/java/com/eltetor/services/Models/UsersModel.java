/*
 * Carries one user's profile as text through paired getters and setters that store and return
 * values unchanged, with no validation. Location data (Lattitude, Longitude, Distance and
 * Locality) and the Servicable flag are all strings, so numeric or true/false use needs parsing
 * first.
 */
package com.eltetor.services.Models;

/**
 * Holds one user as plain strings. Email is the key, with ',' for '.'.
 */
public class UsersModel {
    /**
     * Setting Email does not turn '.' into ','. A caller building a key from it must do that
     * itself.
     */
    String Email;
    String Name;
    String Number;
    /**
     * Password is stored and returned exactly as set, with no hashing or masking in this class.
     */
    String Password;
    String Type;
    String Registered;
    String Address;
    String Distance;
    String Servicable;
    /**
     * Lattitude is spelled this way in the field and in both accessors, so renaming it also
     * changes the getter and setter names.
     */
    String Lattitude;
    String Longitude;
    String Locality;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getRegistered() {
        return Registered;
    }

    public void setRegistered(String registered) {
        Registered = registered;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getServicable() {
        return Servicable;
    }

    public void setServicable(String servicable) {
        Servicable = servicable;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLocality() {
        return Locality;
    }

    public void setLocality(String locality) {
        Locality = locality;
    }
}
