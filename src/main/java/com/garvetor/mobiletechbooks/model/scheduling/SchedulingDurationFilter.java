/*
 * Builds a Gson-serializable time-range filter. The outer object puts a list of alternatives under
 * the "$or" key, and each alternative constrains startTime and optionally endTime. Each constraint
 * carries string bounds under "$gte", "$lte" and "$lt". Callers fill the nested objects through
 * constructors and setters, and nothing here checks the bounds or their format.
 */
package com.garvetor.mobiletechbooks.model.scheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SchedulingDurationFilter implements Serializable {
    @SerializedName("$or")
    @Expose
    private List<SchedulingDurationObject> or;

    public List<SchedulingDurationObject> getOr() {
        return or;
    }

    public void setOr(List<SchedulingDurationObject> or) {
        this.or = or;
    }

    /**
     * One alternative of the "$or" list. The one-argument constructor leaves endTime null, so only
     * the start is constrained.
     */
    public static class SchedulingDurationObject implements Serializable{
        @SerializedName("startTime")
        @Expose
        private SchedulingDurationProp startTime;
        @SerializedName("endTime")
        @Expose
        private SchedulingDurationProp endTime;

        public SchedulingDurationObject(SchedulingDurationProp startTime, SchedulingDurationProp endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public SchedulingDurationObject(SchedulingDurationProp startTime) {
            this.startTime = startTime;
        }

        public SchedulingDurationProp getStartTime() {
            return startTime;
        }

        public void setStartTime(SchedulingDurationProp startTime) {
            this.startTime = startTime;
        }

        public SchedulingDurationProp getEndTime() {
            return endTime;
        }

        public void setEndTime(SchedulingDurationProp endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Bound values are plain strings, so their format is whatever the caller sets. Any combination
     * of the three may be set, and unset ones stay null.
     */
    public static class SchedulingDurationProp implements Serializable{
        @SerializedName("$gte")
        @Expose
        private String gte;
        @SerializedName("$lte")
        @Expose
        private String lte;
        @SerializedName("$lt")
        @Expose
        private String lt;

        public String getGte() {
            return gte;
        }

        public void setGte(String gte) {
            this.gte = gte;
        }

        public String getLte() {
            return lte;
        }

        public void setLte(String lte) {
            this.lte = lte;
        }

        public String getLt() {
            return lt;
        }

        public void setLt(String lt) {
            this.lt = lt;
        }
    }
}
