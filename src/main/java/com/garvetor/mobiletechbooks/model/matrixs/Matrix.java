/*
 * Gson-mapped data for a matrix as listed, read through IMatrixProperties. It holds only identity
 * fields; the tables come with MatrixDetail.
 */
package com.garvetor.mobiletechbooks.model.matrixs;

import com.garvetor.mobiletechbooks.model.properties.IMatrixProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pricing matrix (hail or price-a-dent) by id, name and type.
 */
public class Matrix implements IMatrixProperties, Serializable {
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * A plain string; nothing here checks it against the kinds of matrix.
     */
    @Expose
    @SerializedName("type")
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
