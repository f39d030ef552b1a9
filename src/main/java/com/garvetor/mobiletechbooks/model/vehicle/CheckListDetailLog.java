/*
 * Holds one checklist status change as read by Gson, and extracts a display name from the loosely
 * typed changedBy value, falling back to a caller-supplied default.
 */
package com.garvetor.mobiletechbooks.model.vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckListDetailLog implements Serializable {

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("timeStamp")
    @Expose
    public String timeStamp;

    /**
     * Typed as Object because the payload may be a JSON object or a plain value; Gson maps a JSON
     * object here to a Map.
     */
    @SerializedName("changedBy")
    @Expose
    public Object changedBy;

    public String getChangeByUserName(String defaultName) {
        if (this.changedBy != null) {
            // A Map is turned into JSON text first and anything else is stringified. A plain
            // string that is not JSON therefore makes the parse below throw, and the method falls
            // back to defaultName.
            String strObj = this.changedBy instanceof Map
                    ? new JSONObject((Map<?, ?>) this.changedBy).toString()
                    : String.valueOf(this.changedBy);
            try {
                JSONObject jObj = new JSONObject(strObj);
                // A missing name key, an unparseable value and a null changedBy all return
                // defaultName.
                if (jObj.has("name")) {
                    return jObj.getString("name");
                } else {
                    return defaultName;
                }
            } catch (JSONException e) {
                return defaultName;
            }
        } else {
            return defaultName;
        }
    }
}
