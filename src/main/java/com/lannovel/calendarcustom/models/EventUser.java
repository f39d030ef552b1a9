package com.lannovel.calendarcustom.models;

/**
 * A tech shown on a calendar event: the short name on the chip and the hex colour of the chip and
 * the event's line.
 */
public class EventUser {
    private String userName;
    private String color;

    public EventUser(String userName, String color) {
        this.userName = userName;
        this.color = color;
    }

    public String getUserName() {
        return userName;
    }

    public String getColor() {
        return color;
    }
}
