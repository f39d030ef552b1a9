/*
 * Describes one panel in a hail default matrix as JSON gives it. It has a name, a list of size
 * labels, a list of quantity labels and a nested integer grid, and it exposes them read-only
 * through IHailPanelDefaultProperties.
 */
package com.garvetor.mobiletechbooks.model.matrixs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.properties.IHailPanelDefaultProperties;

import java.io.Serializable;
import java.util.List;

public class HailPanelDefault implements IHailPanelDefaultProperties , Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("size")
    @Expose
    private List<String> size;

    @SerializedName("quantity")
    @Expose
    private List<String> quantity;

    /**
     * A list of rows, each a list of integers; the shape of the grid is whatever the JSON
     * supplies, with no check here.
     */
    @SerializedName("values")
    @Expose
    private List<List<Integer>> values;

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public List<String> getQuantity() {
        return this.quantity;
    }

    @Override
    public List<String> getSize() {
        return this.size;
    }

    @Override
    public List<List<Integer>> getValues() {
        return this.values;
    }
}
