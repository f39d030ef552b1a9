/*
 * Models one scheduled event read from and sent as JSON through Gson, linking times, location,
 * assigned users, client, vehicle, services, reminders and a related estimate or work order.
 * Besides accessors it derives display text: an agenda or calendar title picked from the client,
 * the vehicle or the inherited name, a formatted time range, a joined services sentence, and
 * per-user initials or EventUser entries for a calendar view. Ownership and assignment checks
 * compare user ids case-insensitively. cloneEvent offers a copy that yields null when cloning
 * fails.
 */
package com.garvetor.mobiletechbooks.model.scheduling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.lannovel.calendarcustom.models.EventUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Suppresses lint's API-level warning for the whole class, which covers the stream and forEach
 * calls below.
 */
@SuppressLint("NewApi")
public class SchedulingEvent extends BaseEntity implements Serializable, Cloneable {

    @SerializedName("allDay")
    @Expose
    private boolean allDay;
    /**
     * Start and end are kept as raw strings and parsed only when formatting for display.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("timeZone")
    @Expose
    private String timeZone;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("location")
    @Expose
    private SchedulingLocation location;
    @SerializedName("users")
    @Expose
    private List<AssignUser> users;
    @SerializedName("client")
    @Expose
    private Client client;
    @SerializedName("createdBy")
    @Expose
    private SchedulingCreateBy createdBy;
    @SerializedName("reminders")
    @Expose
    private List<SchedulingReminderItem> reminders;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;
    @SerializedName("services")
    @Expose
    private List<String> services;
    @SerializedName("estimate")
    @Expose
    private EstimateDetail estimate;
    @SerializedName("workOrder")
    @Expose
    private WorkOrderDetail workOrder;

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public WorkOrderDetail getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(WorkOrderDetail workOrder) {
        this.workOrder = workOrder;
    }

    public EstimateDetail getEstimate() {
        return estimate;
    }

    public void setEstimate(EstimateDetail estimate) {
        this.estimate = estimate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns an empty string instead of failing when no client is attached.
     */
    public String getCurrencyClient(){
        return client == null ? "" : client.getCurrency();
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public SchedulingLocation getLocation() {
        return location;
    }

    public void setLocation(SchedulingLocation location) {
        this.location = location;
    }

    public List<AssignUser> getUsers() {
        return users;
    }

    public void setUsers(List<AssignUser> users) {
        this.users = users;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public SchedulingCreateBy getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(SchedulingCreateBy createdBy) {
        this.createdBy = createdBy;
    }

    public String getClientId() {
        return client == null ? "" : client.get_id();
    }

    /**
     * Prefers the client's name when a client with a non-empty id exists. Next comes the vehicle's
     * info, even when that info is empty, and finally the inherited getName().
     */
    public String getAgendaName(){
        if(client != null && !TextUtils.isEmpty(getClientId())){
            return client.getName();
        }else if(vehicle != null){
            return vehicle.getVehicleInfo();
        }
        return getName();
    }

    /**
     * Uses the opposite priority to getAgendaName: non-empty vehicle info wins over the client
     * name. An event with both therefore shows the client in the agenda but the vehicle in the
     * calendar.
     */
    public String getCalendarName(){
        if(vehicle != null && !TextUtils.isEmpty(vehicle.getVehicleInfo())){
            return vehicle.getVehicleInfo();
        }else if(client != null && !TextUtils.isEmpty(getClientId())){
            return client.getName();
        }else {
            return getName();
        }
    }

    public List<SchedulingReminderItem> getReminders() {
        return reminders;
    }

    public void setReminders(List<SchedulingReminderItem> reminders) {
        this.reminders = reminders;
    }

    /**
     * Returns "" whenever either time string is empty or parsing fails, since exceptions are only
     * printed. All-day events parse only startTime, in UTC, and show its date followed by a line
     * with "· " and the all_day string. For them endTime only has to be non-empty.
     */
    public String getStringTimeEventDisplay(Context context) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (allDay) {
                try {
                    Date parseDate = DateUtils.parseDateByTimezoneUTC0(startTime);
                    String dateStr = DateUtils.convertDateFormatToString(parseDate, "EEEE MMMM d, yyyy");
                    dateStr += "\n·" + " " + context.getString(R.string.all_day);
                    return dateStr;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Date start = null, end = null;
                try {
                    start = DateUtils.parseDateToLocalTimeZone(startTime);
                    end = DateUtils.parseDateToLocalTimeZone(endTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (start != null && end != null) {
                    // Calendar.getInstance() uses the default time zone, so the day, month and
                    // year compared below come from the dates parsed by parseDateToLocalTimeZone
                    // in that zone.
                    Calendar calS = Calendar.getInstance();
                    calS.setTime(start);

                    int day_s = calS.get(Calendar.DAY_OF_MONTH);
                    int month_s = calS.get(Calendar.MONTH);
                    int year_s = calS.get(Calendar.YEAR);

                    Calendar calE = Calendar.getInstance();
                    calE.setTime(end);

                    int day_e = calE.get(Calendar.DAY_OF_MONTH);
                    int month_e = calE.get(Calendar.MONTH);
                    int year_e = calE.get(Calendar.YEAR);

                    StringBuilder sbr = new StringBuilder();

                    // Same calendar day gives one date line, then "· 09:00 AM - 10:30 AM".
                    // Otherwise start and end each get their full date and time, joined by a
                    // newline and " - ". In these patterns hh is the 12-hour field with a leading
                    // zero and aa the AM/PM marker.
                    if (day_s == day_e && month_s == month_e && year_s == year_e) {
                        sbr.append(DateUtils.convertDateFormatToString(start, "EEEE MMMM d, yyyy"));
                        sbr.append("\n");
                        sbr.append("·" + " ");
                        sbr.append(DateUtils.convertDateFormatToString(start, "hh:mm aa"));
                        sbr.append(" - ");
                        sbr.append(DateUtils.convertDateFormatToString(end, "hh:mm aa"));
                    } else {
                        sbr.append(DateUtils.convertDateFormatToString(start, "EEEE MMMM d, yyyy hh:mm aa"));
                        sbr.append("\n");
                        sbr.append( " - ");
                        sbr.append(DateUtils.convertDateFormatToString(end, "EEEE MMMM d, yyyy hh:mm aa"));
                    }

                    return sbr.toString();
                }
            }
        }
        return "";
    }

    /**
     * False when no creator is set; otherwise the creator id must equal userId, ignoring case.
     */
    public boolean isOwnerEvent(String userId) {
        if (createdBy == null) {
            return false;
        }
        return createdBy.get_id().equalsIgnoreCase(userId);
    }

    /**
     * True if any assigned user's id equals userId, ignoring case; a null or empty user list gives
     * false.
     */
    public boolean isAssignedToEvent(String userId) {
        if (users == null || users.isEmpty()) {
            return false;
        }
        return users.stream().anyMatch(user -> user.get_id().equalsIgnoreCase(userId));
    }

    /**
     * Removes empty strings from the stored services list itself, so the event changes as a side
     * effect. One service is used as is, and two are passed to and_format. For more, the middle
     * ones are joined with ", " and the last is added through and_format: [Oil, Tires, Brakes]
     * gives and_format("Oil, Tires", "Brakes"). The result is wrapped in the agenda_services
     * string, and no services gives "".
     */
    public String getServiceInfo(Context context){
        if(getServices() == null || getServices().isEmpty()){
            return "";
        }
        //remove empty elements
        getServices().removeAll(Collections.singleton(""));
        // Checked again because the list may have held only empty strings.
        if(getServices() == null || getServices().isEmpty()){
            return "";
        }
        String listString = getServices().get(0);
        if(getServices().size() > 1){
            if(getServices().size() == 2){
                listString = context.getString(R.string.and_format, listString, getServices().get(1));
            }else {
                for(int i=1; i<getServices().size(); i++){
                    if(i == getServices().size()-1){
                        listString = context.getString(R.string.and_format, listString, getServices().get(i));
                    }else {
                        listString += ", " + getServices().get(i);
                    }
                }
            }
        }
        return context.getString(R.string.agenda_services, listString);
    }

    /**
     * Maps each assigned user to its getShortCutName() in list order, and returns a new empty list
     * when there are no users.
     */
    public List<String> getUserListName(){
        if(getUsers() == null || getUsers().isEmpty()){
            return new ArrayList<>();
        }
        return getUsers().stream().map(item -> item.getShortCutName()).collect(Collectors.toList());
    }

    /**
     * Pairs each assigned user's short name with its events colour as an EventUser, keeping the
     * users' order. Null or empty users give an empty list.
     */
    public List<EventUser> getEventUsers(){
        if(getUsers() == null || getUsers().isEmpty()){
            return new ArrayList<>();
        }
        List<EventUser> data = new ArrayList<>();
        getUsers().forEach(item -> data.add(new EventUser(item.getShortCutName(), item.getEventsColor())));
        return data;
    }

    @NonNull
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Wraps clone() so callers need not catch the checked exception. On CloneNotSupportedException
     * it prints the trace and returns null, which callers must handle.
     */
    public SchedulingEvent cloneEvent(){
        try {
            return (SchedulingEvent) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
