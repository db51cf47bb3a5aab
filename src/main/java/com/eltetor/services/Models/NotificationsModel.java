/*
 * Carries one notification's fields as text through plain getters and setters, with no checks or
 * defaults.
 */
package com.eltetor.services.Models;

/**
 * Holds one notification as plain strings. Target is "ALL" or a user's key.
 */
public class NotificationsModel {
    /**
     * All five fields stay null until their setters run, and the getters return them unchanged.
     */
    String Id;
    String Text;
    String Desc;
    String Onclick;
    /**
     * Nothing here enforces the Target rule, so any string, null included, is stored as given.
     */
    String Target;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getOnclick() {
        return Onclick;
    }

    public void setOnclick(String onclick) {
        Onclick = onclick;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }
}
