/*
 * Records one export as Gson reads it: the exporting user, recipients, status, creation date, roof
 * type and category. The class offers getters only, and compareTo sorts entries by creation date.
 */
package com.garvetor.mobiletechbooks.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ExportHistory implements Comparable<ExportHistory>, Serializable {
    @Expose
    @SerializedName("_id")
    private String id;
    @SerializedName("type")
    private String exportType;
    @Expose
    @SerializedName("user")
    private User exporter;
    @Expose
    @SerializedName("recipients")
    private List<String> recipients;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("dateCreated")
    private Date dateCreated;
    @Expose
    @SerializedName("roofType")
    private String roofType;
    @Expose
    @SerializedName("cat")
    private String pDRCategorized;

    /**
     * Orders oldest first by dateCreated. If either date is missing, the two entries compare as
     * equal.
     */
    @Override
    public int compareTo(@NonNull ExportHistory o) {
        if(getDateCreated() != null && o.getDateCreated() != null){
            return getDateCreated().compareTo(o.getDateCreated());
        }

        return 0;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public String getExportType() {
        return exportType;
    }

    public User getExporter() {
        return exporter;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public String getStatus() {
        return status;
    }

    public String getId(){
        return id;
    }

    public String getRoofType(){
        return this.roofType;
    }

    /**
     * Returns the value read from the "cat" key.
     */
    public String getGetPDRCategorized(){
        return this.pDRCategorized;
    }
}
