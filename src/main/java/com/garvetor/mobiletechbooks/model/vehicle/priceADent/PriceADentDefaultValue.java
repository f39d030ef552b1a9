package com.garvetor.mobiletechbooks.model.vehicle.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wraps the "dent" JSON object of the default values.
 */
public class PriceADentDefaultValue implements Serializable {
    @SerializedName("dent")
    @Expose
    private DentDefaultValue dentDefaultValue;

    /**
     * get dentDefaultValue of price a dent default value
     *
     * @return DentDefaultValue
     */
    public DentDefaultValue getDentDefaultValue() {
        // A missing object is replaced by a new DentDefaultValue stored here. The getter never
        // returns null, and edits to the result persist.
        if (this.dentDefaultValue == null) {
            this.dentDefaultValue = new DentDefaultValue();
        }
        return dentDefaultValue;
    }

    /**
     * set dentDefaultValue of price a dent default value
     *
     * @param dentDefaultValue DentDefaultValue
     */
    public void setDentDefaultValue(DentDefaultValue dentDefaultValue) {
        this.dentDefaultValue = dentDefaultValue;
    }
}
