/*
 * Pairs an integer matrix setting with a list of custom Matrix entries read from the JSON key
 * custom. Both values have getters and setters, and the list is null when the key is absent.
 */
package com.garvetor.mobiletechbooks.model.company.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;

import java.io.Serializable;
import java.util.List;

public class CompanyPriceADent implements Serializable {
    @SerializedName("matrix")
    @Expose
    private int matrix;

    /**
     * The JSON key is custom while the field is customList.
     */
    @SerializedName("custom")
    @Expose
    private List<Matrix> customList;

    public int getMatrix() {
        return matrix;
    }

    public void setMatrix(int matrix) {
        this.matrix = matrix;
    }

    public List<Matrix> getCustomList() {
        return customList;
    }

    public void setCustomList(List<Matrix> customList) {
        this.customList = customList;
    }
}
