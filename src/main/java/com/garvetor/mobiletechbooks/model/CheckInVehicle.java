/*
 * Holds the vehicle details captured at check-in, with each field mapped to a JSON key by Gson
 * annotations. isHasData checks six fields (license, odometer, estimate day, condition, estimate
 * location, reflection), and equals checks those six plus key tag, vehicle location, doors, style
 * and engine. Payment method, severity, production date, parts bin, requested repair and referrer
 * play no part in either. hashCode depends only on license, which equal objects always share.
 */
package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class CheckInVehicle implements Serializable {

    @Expose
    @SerializedName("license")
    private String license;

    /**
     * An odometer of 0 is read by isHasData as "not entered", the same as a missing value.
     */
    @Expose
    @SerializedName("odometer")
    private int odometer;

    @Expose
    @SerializedName("estimateDay")
    private int estimateDay;

    @Expose
    @SerializedName("vehicleCondition")
    private String vehicleCondition;

    @Expose
    @SerializedName("estimateLocation")
    private String estimateLocation;

    @Expose
    @SerializedName("reflection")
    private String reflection;

    @Expose
    @SerializedName("keyTag")
    private String keyTag;

    @Expose
    @SerializedName("vehicleLocation")
    private String vehicleLocation;

    @Expose
    @SerializedName("doors")
    private String doors;

    @Expose
    @SerializedName("style")
    private String style;

    @Expose
    @SerializedName("engine")
    private String engine;

    /**
     * The JSON key is intendPay while the Java name is paymentMethod, so both must be kept in step
     * when either is renamed.
     */
    @Expose
    @SerializedName("intendPay")
    private String paymentMethod;

    @Expose
    @SerializedName("severity")
    private String severity;

    @Expose
    @SerializedName("productionDate")
    private Date productionDate;

    @Expose
    @SerializedName("partsBin")
    private String partsBin;

    /**
     * Stored under JSON key requestedRepair.
     */
    @Expose
    @SerializedName("requestedRepair")
    private String requestRepair;

    /**
     * Stored under JSON key referredBy.
     */
    @Expose
    @SerializedName("referredBy")
    private String referrerBy;

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public Date getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(Date productionDate) {
        this.productionDate = productionDate;
    }

    public String getKeyTag() {
        return keyTag;
    }

    public void setKeyTag(String keyTag) {
        this.keyTag = keyTag;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public int getOdometer() {
        return odometer;
    }

    public void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public int getEstimateDay() {
        return estimateDay;
    }

    public void setEstimateDay(int estimateDay) {
        this.estimateDay = estimateDay;
    }

    public String getVehicleCondition() {
        return vehicleCondition;
    }

    public void setVehicleCondition(String vehicleCondition) {
        this.vehicleCondition = vehicleCondition;
    }

    public String getEstimateLocation() {
        return estimateLocation;
    }

    public void setEstimateLocation(String estimateLocation) {
        this.estimateLocation = estimateLocation;
    }

    public String getReflection() {
        return reflection;
    }

    public void setReflection(String reflection) {
        this.reflection = reflection;
    }

    /**
     * Any non-empty listed string or any non-zero count returns true. For example, odometer 0,
     * estimateDay 3 and everything else empty still gives true.
     */
    public boolean isHasData() {
        return !TextUtils.isEmpty(license) || getOdometer() != 0 || getEstimateDay() != 0 || !TextUtils.isEmpty(vehicleCondition)
                || !TextUtils.isEmpty(estimateLocation) || !TextUtils.isEmpty(reflection);
    }

    public String getDoors() {
        return doors;
    }

    public void setDoors(String doors) {
        this.doors = doors;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public int hashCode() {
        // Every vehicle with a null license hashes to 31, and one with a license hashes to 31 plus
        // the license's hash.
        int hashCode = 31;
        if (getLicense() == null) return hashCode;
        hashCode = 31 + (getLicense() != null ? getLicense().hashCode() : 0);
        return hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof CheckInVehicle)) return false;
        CheckInVehicle i = (CheckInVehicle) o;

        // Only vehicleLocation goes through a normalising getter here, so null and "" count as
        // equal for it alone. For license, doors and the other strings, TextUtils.equals keeps
        // null and "" apart.
        if (!TextUtils.equals(this.getLicense(), i.getLicense())) return false;
        // The two int counts are compared exactly, so an odometer of 0 and an unset odometer are
        // indistinguishable.
        if (this.getOdometer() != i.getOdometer()) return false;
        if (this.getEstimateDay() != i.getEstimateDay()) return false;
        if (!TextUtils.equals(this.getVehicleCondition(), i.getVehicleCondition())) return false;
        if (!TextUtils.equals(this.getEstimateLocation(), i.getEstimateLocation())) return false;
        if (!TextUtils.equals(this.getReflection(), i.getReflection())) return false;
        if (!TextUtils.equals(this.getKeyTag(), i.getKeyTag())) return false;
        if (!TextUtils.equals(this.getVehicleLocation(), i.getVehicleLocation())) return false;
        if (!TextUtils.equals(this.getDoors(), i.getDoors())) return false;
        if (!TextUtils.equals(this.getStyle(), i.getStyle())) return false;
        return TextUtils.equals(this.getEngine(), i.getEngine());
    }

    public String getPartsBin() {
        // Returns "" for both null and empty, so callers never get null, although the field itself
        // may still hold null.
        return TextUtils.isEmpty(partsBin) ? "" : partsBin;
    }

    public void setPartsBin(String partsBin) {
        this.partsBin = partsBin;
    }

    public String getVehicleLocation() {
        // Only null is mapped to "", which is enough because "" already passes through unchanged.
        return vehicleLocation == null ? "" : vehicleLocation;
    }

    public void setVehicleLocation(String vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }

    public String getRequestRepair() {
        return requestRepair;
    }

    public void setRequestRepair(String requestRepair) {
        this.requestRepair = requestRepair;
    }

    public String getReferrerBy() {
        return referrerBy;
    }

    public void setReferrerBy(String referrerBy) {
        this.referrerBy = referrerBy;
    }
}
