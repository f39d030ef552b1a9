/*
 * Holds export options for a request body: a category, a roof type and a list of emails written
 * under "emails". Fields that are never set stay null, and Gson omits null fields by default.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExportRequest {

    @Expose
    @SerializedName("cat")
    private String cat;
    @Expose
    @SerializedName("roofType")
    private String roofType;
    @Expose
    @SerializedName("emails")
    private List<String> emailList;

    @Expose(deserialize = false, serialize = false)
    private String exportType;

    public void setEmailList(List<String> emailList) {
        this.emailList = emailList;
    }

    public void setRoofType(String roofType) {
        this.roofType = roofType;
    }

    public String getExportType() {
        return exportType;
    }

    public void setExportType(String exportType) {
        this.exportType = exportType;
    }
}
