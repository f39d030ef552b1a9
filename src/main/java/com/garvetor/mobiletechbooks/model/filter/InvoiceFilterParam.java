/*
 * Extends the shared filter, so one Gson-serialised object carries the base keys plus the techs
 * and payment keys below.
 */
package com.garvetor.mobiletechbooks.model.filter;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Invoice search filter: adds the techs and the payment states.
 */
public class InvoiceFilterParam extends BaseFilterParam {
    /**
     * Tech ids to match; the list is sent as given, and null leaves it unset.
     */
    @Expose
    @SerializedName("techs")
    private List<String> techs;

    /**
     * Payment states as plain strings, passed through unchecked.
     */
    @Expose
    @SerializedName("payment")
    private List<String> payment;

    public List<String> getTechs() {
        return techs;
    }

    public void setTechs(List<String> techs) {
        this.techs = techs;
    }

    public List<String> getPayment() {
        return payment;
    }

    public void setPayment(List<String> payment) {
        this.payment = payment;
    }


    public InvoiceFilterParam() {
    }

    public InvoiceFilterParam(PreferManager preferManager) {
        super(preferManager);
    }
}
