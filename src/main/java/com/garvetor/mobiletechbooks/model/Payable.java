/*
 * Carries one payable entry tied to a user, with its amount, fee and discount figures, a fee list
 * and payment details, mapped to JSON by Gson. clone produces a working copy, and equals matches
 * entries by user and amount. getTechPaySubtotal adds the fee to the amount. getUser creates an
 * empty PayableUser when none is set, so clone and equals can call into the user without a null
 * check.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.payable.Pay;
import com.garvetor.mobiletechbooks.model.payable.PayableUser;

import java.io.Serializable;
import java.util.List;

public class Payable implements Serializable {
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("originalAmount")
    private double originalAmount;
    /**
     * Held as a free-form string, with no default and no normalization, unlike Payment's status.
     */
    @Expose
    @SerializedName("paid")
    private String paid;
    @Expose
    @SerializedName("method")
    private String method;
    @Expose
    @SerializedName("partial")
    private double partial;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("user")
    private PayableUser user;

    @Expose
    @SerializedName("feeAmount")
    private double feeAmount;
    /**
     * getTechPaySubtotal does not consult this flag; it always adds feeAmount.
     */
    @Expose
    @SerializedName("useFees")
    private boolean useFees;

    @Expose
    @SerializedName("discount")
    private double discount;
    @Expose
    @SerializedName("discountAmount")
    private double discountAmount;

    @Expose
    @SerializedName("fees")
    private List<Fee> fees;

    @Expose
    @SerializedName("pay")
    private Pay pay;

    /**
     * Deep-copies only the user. Fees and pay are shared with the source, so changing them shows
     * in both. originalAmount, discount and discountAmount are copied as values. getUser
     * creates a user on the source if missing, so the copy always has one.
     */
    public Payable clone() {
        Payable payable = new Payable();
        payable.setPartial(getPartial());
        payable.setNote(getNote());
        payable.setMethod(getMethod());
        payable.setUser(getUser().clone());
        payable.setAmount(getAmount());
        payable.set_id(get_id());
        payable.setPaid(getPaid());
        payable.setAmount(amount);
        payable.setFeeAmount(feeAmount);
        payable.setUseFees(useFees);
        payable.setFees(fees);
        payable.setPay(pay);
        payable.setOriginalAmount(originalAmount);
        payable.setDiscount(discount);
        payable.setDiscountAmount(discountAmount);
        return payable;
    }

    /**
     * Only the user and the amount decide equality; note, method, fees, pay and the discount
     * fields are ignored. Both sides go through getUser, so a comparison can attach an empty
     * PayableUser to either entry that lacked one. The amounts must match exactly as doubles.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // instanceof lets a subclass instance compare equal to a Payable with the same user and
        // amount.
        if (!(obj instanceof Payable)) {
            return false;
        }
        Payable pay = (Payable) obj;
        if (!this.getUser().equals(pay.getUser())) {
            return false;
        }
        return this.getAmount() == pay.getAmount();
    }

    public double getPartial() {
        return partial;
    }

    public void setPartial(double partial) {
        this.partial = partial;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Creates the user on first call and keeps it, so later calls return that same instance.
     */
    public PayableUser getUser() {
        if (user == null) {
            user = new PayableUser();
        }
        return user;
    }

    public void setUser(PayableUser user) {
        this.user = user;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    /**
     * Adds feeAmount to amount and leaves out discountAmount and useFees. For example, an amount
     * of 120.0 and a feeAmount of 7.5 give 127.5.
     */
    public double getTechPaySubtotal() {
        double feeAmount = getFeeAmount();
        return getAmount() + feeAmount;
    }

    public double getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(double originalAmount) {
        this.originalAmount = originalAmount;
    }

    public double getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public boolean isUseFees() {
        return useFees;
    }

    public void setUseFees(boolean useFees) {
        this.useFees = useFees;
    }

    public List<Fee> getFees() {
        return fees;
    }

    public void setFees(List<Fee> fees) {
        this.fees = fees;
    }

    public Pay getPay() {
        return pay;
    }

    public void setPay(Pay pay) {
        this.pay = pay;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }
}
