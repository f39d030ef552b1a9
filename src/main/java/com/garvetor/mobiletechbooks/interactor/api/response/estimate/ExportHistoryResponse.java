/*
 * Maps the "estifies" array into export-history entries; the getter supplies no default and
 * returns null when the key is missing.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.ExportHistory;

import java.util.List;

public class ExportHistoryResponse {

    @SerializedName("estifies")
    @Expose
    private List<ExportHistory> exportHistoryList;

    public List<ExportHistory> getExportHistoryList() {
        return exportHistoryList;
    }
}
