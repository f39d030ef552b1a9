/*
 * Holds one checklist entry (id, status, name and its logs), mapped to JSON by Gson. Callers that
 * need the logs in time order call getLogSorts, which reorders the stored list itself so that
 * later getLogs calls see the same order.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.vehicle.CheckListDetailLog;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CheckListDetail implements Serializable {

    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logs")
    private List<CheckListDetailLog> logs;

    /**
     * Stores the given list reference as is; the arguments are in a different order from the
     * fields.
     */
    public CheckListDetail(String status, String name, List<CheckListDetailLog> logs, String _id) {
        this.status = status;
        this.name = name;
        this.logs = logs;
        this._id = _id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CheckListDetailLog> getLogs() {
        return logs;
    }

    public void setLogs(List<CheckListDetailLog> logs) {
        this.logs = logs;
    }

    /**
     * Sorts newest first, because the comparator compares o2 against o1. For example, with one log
     * that parses to a later time, one to an earlier time and one with an empty timestamp, the
     * result is later, earlier, then the empty one. A null list or one with a single entry is
     * returned untouched. Collections.sort works in place, so the list must be modifiable. The
     * context is passed through to DateUtils for parsing.
     */
    public List<CheckListDetailLog> getLogSorts(Context context) {
        if (logs != null && logs.size() > 1) {
            Collections.sort(logs, (o1, o2) -> {
                // Logs with no timestamp sort after all dated logs.
                boolean o1Empty = TextUtils.isEmpty(o1.timeStamp);
                boolean o2Empty = TextUtils.isEmpty(o2.timeStamp);
                // Two undated logs compare as 0, and the sort is stable, so undated logs keep
                // their relative order.
                if (o1Empty || o2Empty) return o1Empty == o2Empty ? 0 : (o1Empty ? 1 : -1);
                Date o1Date = DateUtils.convertStringToDateFromServer(context, o1.timeStamp);
                Date o2Date = DateUtils.convertStringToDateFromServer(context, o2.timeStamp);
                return o2Date.compareTo(o1Date);
            });
        }
        // Returns the same list object that the field holds, not a copy.
        return logs;
    }
}
