/*
 * Gson-mapped pair of matrix ids: matrixId under the JSON key matrix and companyDefaultMatrixId
 * under the key default. It has plain accessors, and no code here links the two values.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceADentPricing implements Serializable {

    @SerializedName("matrix")
    @Expose
    private String matrixId;

    @SerializedName("default")
    @Expose
    private String companyDefaultMatrixId;

    public String getCompanyDefaultMatrixId() {
        return this.companyDefaultMatrixId;
    }

    public void setCompanyDefaultMatrixId(String companyDefaultMatrixId) {
        this.companyDefaultMatrixId = companyDefaultMatrixId;
    }

    public String getMatrixId() {
        return matrixId;
    }

    public void setMatrixId(String matrixId) {
        this.matrixId = matrixId;
    }
}
