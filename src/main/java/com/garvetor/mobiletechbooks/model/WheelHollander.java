/*
 * Holds a wheel's tire details and hollanderNumber as Gson maps them to and from JSON, and can
 * report whether any of them is filled in. Equality compares all four strings null-safely, while
 * the hash uses only hollanderNumber, so objects that are equal always hash alike.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WheelHollander implements Serializable {

    @Expose
    @SerializedName("hollanderNumber")
    private String hollanderNumber;
    @Expose
    @SerializedName("tireBrand")
    private String tireBrand;
    @Expose
    @SerializedName("tireModel")
    private String tireModel;
    @Expose
    @SerializedName("tireSize")
    private String tireSize;

    /**
     * True when at least one of the four strings is non-empty. TextUtils.isEmpty counts both null
     * and "" as empty, so an object holding only empty strings reports false.
     */
    public boolean isHadData() {
        return !TextUtils.isEmpty(getHollanderNumber()) ||
                !TextUtils.isEmpty(getTireBrand()) ||
                !TextUtils.isEmpty(getTireModel()) ||
                !TextUtils.isEmpty(getTireSize());
    }

    @Override
    public int hashCode() {
        // The hash is 31 plus the hollanderNumber hash, or just 31 when that is null. Brand, model
        // and size are left out, which stays consistent with equals because equal objects must
        // share hollanderNumber.
        int hash = 31;
        if (hollanderNumber != null) {
            hash = hash + hollanderNumber.hashCode();
        }
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof WheelHollander)) {
            return false;
        }
        WheelHollander hollander = (WheelHollander) obj;

        if (!TextUtils.equals(getHollanderNumber(), hollander.getHollanderNumber())) {
            return false;
        }

        if (!TextUtils.equals(getTireBrand(), hollander.getTireBrand())) {
            return false;
        }

        if (!TextUtils.equals(getTireModel(), hollander.getTireModel())) {
            return false;
        }

        if (!TextUtils.equals(getTireSize(), hollander.getTireSize())) {
            return false;
        }

        return true;
    }

    public String getHollanderNumber() {
        return hollanderNumber;
    }

    public void setHollanderNumber(String hollanderNumber) {
        this.hollanderNumber = hollanderNumber;
    }

    public String getTireBrand() {
        return tireBrand;
    }

    public void setTireBrand(String tireBrand) {
        this.tireBrand = tireBrand;
    }

    public String getTireModel() {
        return tireModel;
    }

    public void setTireModel(String tireModel) {
        this.tireModel = tireModel;
    }

    public String getTireSize() {
        return tireSize;
    }

    public void setTireSize(String tireSize) {
        this.tireSize = tireSize;
    }
}
