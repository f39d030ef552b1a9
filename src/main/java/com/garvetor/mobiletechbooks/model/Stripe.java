/*
 * Carries a set of subscription, customer, comparative, user and plan identifiers plus a fee
 * credit as one Serializable value, bound to JSON keys through Gson annotations. The six-argument
 * constructor is the only way to build one. Its parameter order must match subscriptionID,
 * customerID, comparativeID, userID, planID, feeCredit, because all six parameters after it are
 * strings or a Float and a swap would not be caught. All fields stay mutable through setters.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Stripe implements Serializable {

    @Expose
    @SerializedName("subscriptionID")
    private String subscriptionID;
    @Expose
    @SerializedName("customerID")
    private String customerID;
    @Expose
    @SerializedName("comparativeID")
    private String comparativeID;
    @Expose
    @SerializedName("userID")
    private String userID;
    @Expose
    @SerializedName("planID")
    private String planID;
    /**
     * This is a boxed Float rather than a primitive, so it can be null when no credit was given.
     * Unboxing that null, as in float f = getFeeCredit(), throws NullPointerException.
     */
    @Expose
    @SerializedName("feeCredit")
    private Float feeCredit;

    /**
     * Stores the arguments as given, with no null or empty check on any identifier.
     */
    public Stripe(String subscriptionID, String customerID, String comparativeID,String userID,String planID,Float feeCredit) {
        this.subscriptionID = subscriptionID;
        this.customerID = customerID;
        this.comparativeID = comparativeID;
        this.userID = userID;
        this.planID = planID;
        this.feeCredit = feeCredit;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getComparativeID() {
        return comparativeID;
    }

    public void setComparativeID(String comparativeID) {
        this.comparativeID = comparativeID;
    }

    public String getPlanID() {
        return planID;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public Float getFeeCredit() {
        return feeCredit;
    }

    public void setFeeCredit(Float feeCredit) {
        this.feeCredit = feeCredit;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
