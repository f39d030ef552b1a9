/*
 * Holder that Gson writes as an operator object, such as {"$in": [...]} or {"$exists": true},
 * placed under the estimate filter's createdBy key.
 */
package com.garvetor.mobiletechbooks.model.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The estimate filter's "createdBy": the creators' ids, or whether any invoice exists.
 */
public class CreatedBy implements Serializable {
    @Expose
    @SerializedName("$in")
    private List<String> createByIds;

    /**
     * Boolean, so it stays null and is left out of the JSON when only the id list is wanted.
     */
    @Expose
    @SerializedName("$exists")
    private Boolean exists;

    public List<String> getCreateByIds() {
        return createByIds;
    }

    public void setCreateByIds(List<String> createByIds) {
        this.createByIds = createByIds;
    }

    public Boolean getExists() {
        return exists;
    }

    public void setExists(Boolean exists) {
        this.exists = exists;
    }
}
