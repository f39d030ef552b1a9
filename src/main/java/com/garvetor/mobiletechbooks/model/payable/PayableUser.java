package com.garvetor.mobiletechbooks.model.payable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The tech a payable belongs to, with the pay terms set on the user; the server sends either the user or only its id.
 */
public class PayableUser implements Serializable, Cloneable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("pay")
    private Pay pay;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Pay getPay() {
        return pay;
    }

    public void setPay(Pay pay) {
        this.pay = pay;
    }


    /** A copy of the user; the pay terms are shared with this one. */
    @Override
    public PayableUser clone() {
        try {
            return (PayableUser) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
