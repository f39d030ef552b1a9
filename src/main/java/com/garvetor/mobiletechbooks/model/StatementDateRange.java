/*
 * Bounds a statement period with two java.util.Date values that Gson reads from startDate and
 * endDate, using whatever date format its Gson instance is set up with.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * The period a statement covers.
 */
public class StatementDateRange implements Serializable {
    @Expose
    @SerializedName("startDate")
    private Date startDate;

    @Expose
    @SerializedName("endDate")
    private Date endDate;

    /**
     * Leaves both dates null until setters or Gson fill them.
     */
    public StatementDateRange() {
    }

    /**
     * Stores the Date objects as passed, so a later change to either one shows up here; nothing
     * checks that the start comes before the end.
     */
    public StatementDateRange(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
