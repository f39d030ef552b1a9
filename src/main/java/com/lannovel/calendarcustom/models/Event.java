/*
 * A plain holder for one calendar event. Id, title, start and end come from the constructor; the
 * all-day flag, service and techs are set afterwards through setters. Fields can all be read back,
 * and nothing in the class checks or changes the values given.
 */
package com.lannovel.calendarcustom.models;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One event as the month and day views draw it. The id ties the pieces of an event that spans
 * several days together.
 */
public class Event {
    private String id;
    private String title;
    private Date startDate;
    private Date endDate;
    private boolean allDay;
    private String service;
    /**
     * Starts as an empty list, so an event that never gets setTechUser returns an empty list
     * rather than null; setTechUser stores whatever reference it is given, null included.
     */
    private List<EventUser> techUser = new ArrayList<>();

    public Event(String id, String title, Date startDate, Date endDate) {
        this.id = id;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public List<EventUser> getTechUser() {
        return techUser;
    }

    public void setTechUser(List<EventUser> techUser) {
        this.techUser = techUser;
    }
}
