/*
 * Holds a date range with a type label, raw start and end dates, and their display forms. It
 * converts the range to and from a single cache string joined by "@-@". Only the type, start and
 * end go into that string. Reading it back restores the start and end, but sets the type to an
 * empty string and both display dates to null.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

public class DateRange extends BaseEntity {
    /**
     * These are the positions of the three parts in the split cache string.
     */
    public static final int DATE_TYPE_INDEX = 0;
    public static final int START_DATE_INDEX = 1;
    public static final int END_DATE_INDEX = 2;
    /**
     * String.split treats this as a regular expression, but none of its characters is special
     * outside a character class, so it splits on the literal text.
     */
    public static final String SPLIT_CHAR = "@-@";
    private String typeDay;
    private String startDate;
    private String endDate;
    private String displayStartDate;
    private String displayEndDate;

    public DateRange(String typeDay, String startDate, String endDate, String displayStartDate, String displayEndDate) {
        this.typeDay = typeDay;
        this.startDate = startDate;
        this.endDate = endDate;
        this.displayStartDate = displayStartDate;
        this.displayEndDate = displayEndDate;
    }

    public DateRange() {
    }

    public static String buildStringToCache(@Nullable DateRange dateRange) {
        return dateRange != null ? dateRange.getTypeDay() + SPLIT_CHAR + dateRange.getStartDate() + SPLIT_CHAR + dateRange.getEndDate() : null;
    }

    /**
     * The string must have three parts, as written by buildStringToCache. Part 0, the type, is
     * read but ignored, so the result always has an empty type and null display dates. Input with
     * fewer than three parts, including one whose trailing part is empty and dropped by split,
     * makes the index access throw ArrayIndexOutOfBoundsException.
     */
    public static DateRange getDateRangeFromString(@Nullable String dateRangeString) {
        if (!TextUtils.isEmpty(dateRangeString)) {
            String[] values = dateRangeString.split(SPLIT_CHAR);
            return new DateRange("", values[START_DATE_INDEX], values[END_DATE_INDEX], null, null);
        }
        // Null or empty input still returns an object, with an empty type and every date null.
        return new DateRange("", null, null, null, null);
    }


    public String getTypeDay() {
        return typeDay;
    }

    public void setTypeDay(String typeDay) {
        this.typeDay = typeDay;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDisplayStartDate() {
        return displayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        this.displayStartDate = displayStartDate;
    }

    public String getDisplayEndDate() {
        return displayEndDate;
    }

    public void setDisplayEndDate(String displayEndDate) {
        this.displayEndDate = displayEndDate;
    }
}
