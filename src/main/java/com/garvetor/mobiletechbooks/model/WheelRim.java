/*
 * Holds a wheel's rim details (wheelId, spoke count, clear, finish and color) as Gson maps them to
 * and from JSON. isHadData reports whether anything is filled in, and equals compares every field.
 * The hash uses only wheelId, which keeps equal objects hashing alike.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WheelRim implements Serializable {

    @Expose
    @SerializedName("wheelId")
    private String wheelId;
    @Expose
    @SerializedName("rimSpoke")
    private int rimSpoke;
    @Expose
    @SerializedName("rimClear")
    private String rimClear;
    @Expose
    @SerializedName("rimFinish")
    private String rimFinish;
    @Expose
    @SerializedName("rimColor")
    private String rimColor;

    /**
     * A rimSpoke of 0 counts as no data, since 0 is also the int default when the value is absent.
     * The string fields count only when they are neither null nor empty.
     */
    public boolean isHadData() {
        return getRimSpoke() != 0 ||
                !TextUtils.isEmpty(getWheelId()) ||
                !TextUtils.isEmpty(getRimClear()) ||
                !TextUtils.isEmpty(getRimFinish()) ||
                !TextUtils.isEmpty(getRimColor());
    }

    @Override
    public int hashCode() {
        // Starts at 31 and adds wheelId's hash when present. For example, two rims whose wheelId
        // is null both hash to 31, however their other fields differ.
        int hash = 31;
        if (wheelId != null) {
            hash = hash + wheelId.hashCode();
        }
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof WheelRim)) {
            return false;
        }
        WheelRim rim = (WheelRim) obj;

        // Strings are compared with TextUtils.equals, which treats two nulls as equal, and
        // rimSpoke with a plain int comparison.
        if (!TextUtils.equals(getWheelId(), rim.getWheelId())) {
            return false;
        }

        if (getRimSpoke() != rim.getRimSpoke()) {
            return false;
        }

        if (!TextUtils.equals(getRimClear(), rim.getRimClear())) {
            return false;
        }

        if (!TextUtils.equals(getRimColor(), rim.getRimColor())) {
            return false;
        }

        if (!TextUtils.equals(getRimFinish(), rim.getRimFinish())) {
            return false;
        }

        return true;
    }

    public String getWheelId() {
        return wheelId;
    }

    public void setWheelId(String wheelId) {
        this.wheelId = wheelId;
    }

    public int getRimSpoke() {
        return rimSpoke;
    }

    public void setRimSpoke(int rimSpoke) {
        this.rimSpoke = rimSpoke;
    }

    public String getRimClear() {
        return rimClear;
    }

    public void setRimClear(String rimClear) {
        this.rimClear = rimClear;
    }

    public String getRimFinish() {
        return rimFinish;
    }

    public void setRimFinish(String rimFinish) {
        this.rimFinish = rimFinish;
    }

    public String getRimColor() {
        return rimColor;
    }

    public void setRimColor(String rimColor) {
        this.rimColor = rimColor;
    }

}
