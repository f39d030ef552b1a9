/*
 * One price-a-dent dimension table: an id and name plus lists of width, length and depth entries
 * from JSON keys that drop the List suffix. Only the id and name can be changed.
 */
package com.garvetor.mobiletechbooks.model.matrixs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.properties.IPriceAdentDataProperties;

import java.io.Serializable;
import java.util.List;

public class PriceADentData implements IPriceAdentDataProperties, Serializable {
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("width")
    @Expose
    private List<Width> widths;
    @SerializedName("length")
    @Expose
    private List<Length> lengths;
    /**
     * Initialized to null, as widths and lengths are by default, so all three lists need null
     * checks.
     */
    @SerializedName("depth")
    @Expose
    private List<Depth> depths = null;

    @Override
    public List<Width> getWidthList() {
        return widths;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public List<Depth> getDepthList() {
        return depths;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }


    @Override
    public List<Length> getLengthList() {
        return lengths;
    }
}
