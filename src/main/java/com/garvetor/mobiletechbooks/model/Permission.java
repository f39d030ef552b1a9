/*
 * Holds a numeric permission level plus lists of client and user strings, mapped to JSON by Gson.
 * The constants name the level values. value is a boxed Integer, so it stays null when the JSON
 * carries no level.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Permission implements Serializable {
    public static final int ADMIN = 100;
    public static final int PREMIER = 2;

    public static final int STANDARD = 1;

    public static final int BASIC = 0;
    public static final int LIMITED_PERMISSION = 3;
    public static final int LIMITED_PERMISSION_V2 = 4;
    public static final int INACTIVE = -1;
    @Expose
    @SerializedName("value")
    public Integer value;
    @Expose
    @SerializedName("clients")
    public List<String> clients = new ArrayList<>();
    @Expose
    @SerializedName("users")
    public List<String> users = new ArrayList<>();

}
