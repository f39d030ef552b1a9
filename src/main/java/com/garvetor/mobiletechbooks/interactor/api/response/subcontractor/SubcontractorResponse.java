/*
 * Reads a "data" object that holds two lists, "subcontracts" and "subcontractees", on top of the
 * shared BaseResponse fields. getData returns a stored empty Data when the payload has none. Each
 * list getter likewise creates and keeps an empty list, so a caller can chain
 * getData().getSubcontracts() without null checks, whatever the server left out.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.subcontractor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.SettingSubcontractees;
import com.garvetor.mobiletechbooks.model.SettingSubcontracts;

import java.util.ArrayList;
import java.util.List;

public class SubcontractorResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        if (data == null) {
            data = new Data();
        }
        return data;
    }

    /**
     * Non-static inner class: each instance is tied to the enclosing response that created it.
     */
    public class Data {

        @SerializedName("subcontracts")
        @Expose
        private List<SettingSubcontracts> subcontracts;

        @SerializedName("subcontractees")
        @Expose
        private List<SettingSubcontractees> subcontractees;

        /**
         * The new list is stored, so an item added through the returned list is seen by later
         * calls.
         */
        public List<SettingSubcontractees> getSubcontractees() {
            if (subcontractees == null) {
                subcontractees = new ArrayList<>();
            }
            return subcontractees;
        }

        public List<SettingSubcontracts> getSubcontracts() {
            if (subcontracts == null) {
                subcontracts = new ArrayList<>();
            }
            return subcontracts;
        }
    }
}
