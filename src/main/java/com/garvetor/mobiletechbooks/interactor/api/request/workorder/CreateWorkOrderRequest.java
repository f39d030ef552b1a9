/*
 * Gson body that wraps a single id in an "estimate" object, giving JSON of the form
 * {"estimate":{"_id":...}}; the wrapper class is private, so callers supply only the id.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateWorkOrderRequest {
    @Expose
    @SerializedName("estimate")
    private WorkOrderRequest estimate;

    public CreateWorkOrderRequest(String _id){
        this.estimate = new WorkOrderRequest(_id);
    }

    private class WorkOrderRequest {

        @Expose
        @SerializedName("_id")
        public String _id;
        WorkOrderRequest(String _id) {
            this._id = _id;
        }
    }
}
