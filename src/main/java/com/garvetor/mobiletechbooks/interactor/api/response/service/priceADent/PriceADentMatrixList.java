/*
 * Holds the "dentList" array of strings and the "dent" CompanyDentCustom object from a
 * price-a-dent matrix payload. Each getter creates and stores an empty default the first time it
 * finds its field null. Callers can therefore add to the returned list, or change the returned
 * dent, and those changes stay on this object.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.service.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.company.priceADent.CompanyDentCustom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceADentMatrixList implements Serializable {

    @SerializedName("dentList")
    @Expose
    private List<String> dentList;

    @SerializedName("dent")
    @Expose
    private CompanyDentCustom dent;

    public List<String> getDentList() {
        // The new empty list is kept in the field, so items added to it are returned by later
        // calls.
        if (dentList == null) {
            dentList = new ArrayList<>();
        }
        return dentList;
    }

    public CompanyDentCustom getDent() {
        if (dent == null) {
            dent = new CompanyDentCustom();
        }
        return dent;
    }
}
