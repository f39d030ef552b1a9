package com.garvetor.mobiletechbooks.model.vehicle.priceADent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Default value lists for each dent kind, read from JSON. The "normal" key fills the round list.
 */
public class DentsValue extends BaseResponse implements Serializable {
    @SerializedName("normal")
    @Expose
    private List<DefaultValue> round;
    @SerializedName("crease")
    @Expose
    private List<DefaultValue> crease;
    @SerializedName("deep")
    @Expose
    private List<DefaultValue> deep;

    /**
     * get round default value list
     *
     * @return round default value list
     */
    public List<DefaultValue> getRound() {
        // A missing list becomes an empty list stored on this object. Callers never see null, and
        // items they add stay here.
        if (this.round == null) {
            this.round = new ArrayList<>();
        }
        return round;
    }

    /**
     * set round default value list
     *
     * @param round round default value list
     */
    public void setRound(List<DefaultValue> round) {
        // Null is accepted here; the next getRound call replaces it with an empty list.
        this.round = round;
    }

    /**
     * get crease default value list
     *
     * @return crease default value list
     */
    public List<DefaultValue> getCrease() {
        if (this.crease == null) {
            this.crease = new ArrayList<>();
        }
        return crease;
    }

    /**
     * set crease default value list
     *
     * @param crease crease default value list
     */
    public void setCrease(List<DefaultValue> crease) {
        this.crease = crease;
    }

    /**
     * get deep default value list
     *
     * @return deep default value list
     */
    public List<DefaultValue> getDeep() {
        if (this.deep == null) {
            this.deep = new ArrayList<>();
        }
        return deep;
    }

    /**
     * set deep default value list
     *
     * @param deep deep default value list
     */
    public void setDeep(List<DefaultValue> deep) {
        this.deep = deep;
    }
}
