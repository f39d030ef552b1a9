/*
 * Adds to the shared interior base a list of sub-items read from the JSON "items" key, plus custom
 * and refresh flags that Expose marks as neither written nor read.
 */
package com.garvetor.mobiletechbooks.model.services.interior;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InteriorItem extends BaseInterior {

    @SerializedName("items")
    @Expose
    private List<SubInteriorItem> subInteriorItems;

    @Expose(serialize = false, deserialize = false)
    private boolean isCustom;

    @Expose(serialize = false, deserialize = false)
    private boolean isRefresh;

    public List<SubInteriorItem> getSubInteriorItems() {
        // A null field yields a fresh empty list that is not stored, so anything added to the
        // result is lost while the field is null.
        return subInteriorItems == null? new ArrayList<>(): subInteriorItems;
    }

    public void setSubInteriorItems(List<SubInteriorItem> subInteriorItems) {
        this.subInteriorItems = subInteriorItems;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
