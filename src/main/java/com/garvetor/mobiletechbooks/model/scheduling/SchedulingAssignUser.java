/*
 * Holds one assignable user's id, name, email and event colour as Gson-mapped fields, and passes
 * them between Android components as a Parcelable. The Parcel constructor and writeToParcel share
 * one field order. getShortCutName derives an initials string from the name for compact display.
 */
package com.garvetor.mobiletechbooks.model.scheduling;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchedulingAssignUser implements Parcelable, Serializable {

    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("eventsColor")
    @Expose
    private String eventsColor;

    /**
     * Reads the four strings in the exact order writeToParcel writes them (_id, name, email,
     * eventsColor). Changing one order without the other shifts every value into the wrong field.
     */
    protected SchedulingAssignUser(Parcel in) {
        _id = in.readString();
        name = in.readString();
        email = in.readString();
        eventsColor = in.readString();
    }

    /**
     * The Parcelable contract requires this. Android calls createFromParcel to rebuild instances
     * and newArray to size arrays of them.
     */
    public static final Creator<SchedulingAssignUser> CREATOR = new Creator<SchedulingAssignUser>() {
        @Override
        public SchedulingAssignUser createFromParcel(Parcel in) {
            return new SchedulingAssignUser(in);
        }

        @Override
        public SchedulingAssignUser[] newArray(int size) {
            return new SchedulingAssignUser[size];
        }
    };

    /**
     * Joins the first character of each space-separated word and keeps its case, so "Front Desk
     * Team" gives "FDT". Runs of spaces yield empty pieces, which are skipped. A null or empty
     * name is returned as is. A name of only spaces splits into no pieces, so the original spaces
     * are returned.
     */
    public String getShortCutName(){
        if(!TextUtils.isEmpty(getName())){
            String[] listName = getName().split(" ");
            if(listName != null && listName.length > 0) {
                StringBuilder sbr = new StringBuilder();
                for (String item : listName) {
                    if (item.length() > 0) {
                        sbr.append(item.charAt(0));
                    }
                }
                return sbr.toString();
            }
        }
        return getName();
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEventsColor() {
        return eventsColor;
    }

    public void setEventsColor(String eventsColor) {
        this.eventsColor = eventsColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(eventsColor);
    }
}
