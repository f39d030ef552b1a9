/*
 * Holds a hail pricing table as parallel lists: quantityList and sizeList label the two axes,
 * valueList holds the cells, and addonList sits alongside. Nothing here keeps the list lengths in
 * step, so anyone reading a cell must check its index against both label lists.
 */
package com.garvetor.mobiletechbooks.model.services.hail;

import com.garvetor.mobiletechbooks.model.matrixs.HailAddon;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The hail table of the chosen matrix, handed from the hail list to the hail detail screen.
 */
public class HailPanelValueUI implements Serializable {
    /**
     * Java serialization writes this list with the object, so it succeeds only if HailAddon is
     * Serializable too.
     */
    @Expose
    @SerializedName("addonList")
    private List<HailAddon> addonList;

    @Expose
    @SerializedName("quantityList")
    private List<String> quantityList;

    @Expose
    @SerializedName("sizeList")
    private List<String> sizeList;

    /**
     * A nested list in which each inner list is one row of integer cells. The shown code sets no
     * rule on whether quantityList or sizeList indexes the rows.
     */
    @Expose
    @SerializedName("valueList")
    private List<List<Integer>> valueList;

    public List<HailAddon> getAddonList() {
        return addonList;
    }

    public void setAddonList(List<HailAddon> addonList) {
        this.addonList = addonList;
    }

    public List<String> getQuantityList() {
        return quantityList;
    }

    public void setQuantityList(List<String> quantityList) {
        this.quantityList = quantityList;
    }

    public List<String> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<String> sizeList) {
        this.sizeList = sizeList;
    }

    public List<List<Integer>> getValueList() {
        return valueList;
    }

    public void setValueList(List<List<Integer>> valueList) {
        this.valueList = valueList;
    }
}
