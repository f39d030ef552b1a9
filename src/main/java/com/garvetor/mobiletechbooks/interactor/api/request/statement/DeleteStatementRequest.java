/*
 * Gson body naming one statement to delete by its id, sent under "_id" and set only through
 * set_id.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.statement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteStatementRequest {
    @Expose
    @SerializedName("_id")
    private String _id;

    public void set_id(String _id) {
        this._id = _id;
    }
}
