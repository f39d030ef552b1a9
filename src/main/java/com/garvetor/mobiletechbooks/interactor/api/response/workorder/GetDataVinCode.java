/*
 * Holds the data looked up from a VIN. The JSON key "styles" maps to a single Style object, and
 * "invoice" maps to an Invoice. Both getters return null when their key is missing.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.workorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Invoice;
import com.garvetor.mobiletechbooks.model.Style;

import java.io.Serializable;

public class GetDataVinCode implements Serializable {

    @SerializedName("styles")
    @Expose
    private Style style;
    @SerializedName("invoice")
    @Expose
    private Invoice invoice;

    public Style getStyle() {
        return style;
    }

    public Invoice getInvoice() {
        return invoice;
    }
}
