package com.garvetor.mobiletechbooks.model.vehicle.priceADent.dent;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DentDepth implements Serializable { // Default dent depth (size)
    @SerializedName("name")
    @Expose
    private String name;// name (size) of dent depth
    @SerializedName("percent")
    @Expose
    private double percent;// percent (%) of dent depth (size)

    /**
     * The percent is stored as given, with no range check.
     */
    public DentDepth(String name, double percent) {
        this.name = name;
        this.percent = percent;
    }

    /**
     * Returns the first depth whose name matches the selected name exactly, with case counted and
     * two nulls treated as equal. A null list, an empty list or no match gives null, so callers
     * must check.
     */
    public static DentDepth getByName(List<DentDepth> dentDepthListDefault, String selectedDepthName) {
        if (dentDepthListDefault == null || dentDepthListDefault.isEmpty()) {
            return null;
        }
        for (DentDepth dentDepth : dentDepthListDefault) {
            if (TextUtils.equals(dentDepth.getName(), selectedDepthName)) {
                return dentDepth;
            }
        }
        return null;
    }

    /**
     * get name of dent depth (size)
     *
     * @return name of dent depth (size)
     */
    public String getName() {
        return name;
    }

    /**
     * set name of dent depth (size)
     *
     * @param name name of dent depth (size)
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * get percent (%) of dent depth (size)
     *
     * @return percent (%) of dent depth (size)
     */
    public double getPercent() {
        return percent;
    }

    /**
     * set percent (%) of dent depth (size)
     *
     * @param percent percent (%) of dent depth (size)
     */
    public void setPercent(double percent) {
        this.percent = percent;
    }

}
