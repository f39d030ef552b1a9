/*
 * Gson-mapped data for one matrix with its two default tables as nested objects. Gson fills them
 * from the hailDefault and priceADentDefault keys, and either one stays null if its key is
 * missing.
 */
package com.garvetor.mobiletechbooks.model.matrixs;

import com.garvetor.mobiletechbooks.model.properties.IMatrixDetailProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A matrix with its defaults: the hail table and the price-a-dent table.
 */
public class MatrixDetail implements IMatrixDetailProperties, Serializable {
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Null when the reply has no hail table, so check before reading it.
     */
    @Expose
    @SerializedName("hailDefault")
    private HailDefault hailDefault;

    /**
     * Likewise null when the reply has no price-a-dent table.
     */
    @Expose
    @SerializedName("priceADentDefault")
    private PriceADentDefault priceADentDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HailDefault getHailDefault() {
        return hailDefault;
    }

    public void setHailDefault(HailDefault hailDefault) {
        this.hailDefault = hailDefault;
    }

    public PriceADentDefault getPriceADentDefault() {
        return priceADentDefault;
    }

    public void setPriceADentDefault(PriceADentDefault priceADentDefault) {
        this.priceADentDefault = priceADentDefault;
    }
}
