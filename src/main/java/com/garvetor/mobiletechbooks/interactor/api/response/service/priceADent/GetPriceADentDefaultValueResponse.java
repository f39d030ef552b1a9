/*
 * Wraps the price-a-dent default value sent under the JSON key "data", on top of the shared
 * BaseResponse fields. If the payload has no data, the getter creates an empty
 * PriceADentDefaultValue and keeps it, so callers never receive null and later calls return that
 * same object.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.service.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADentDefaultValue;

import java.io.Serializable;

public class GetPriceADentDefaultValueResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private PriceADentDefaultValue data;

    public PriceADentDefaultValue getData() {
        // A missing or null "data" is replaced once and stored, so edits made through the returned
        // object stay on this response.
        if (data == null) {
            data = new PriceADentDefaultValue();
        }
        return data;
    }

    public void setData(PriceADentDefaultValue data) {
        this.data = data;
    }
}
