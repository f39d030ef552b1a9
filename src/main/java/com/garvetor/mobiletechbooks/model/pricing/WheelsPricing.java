/*
 * Holds a flat set of numeric wheel-service values. Gson reads and writes each one under the key
 * in its @SerializedName, and each has a plain getter and setter with no calculation. Most fields
 * are primitive doubles that read as 0 when their key is missing. The last two are boxed Doubles
 * whose getters turn a missing value into 0.0, so callers never receive null from them. No range
 * checks are made, so negative values pass through unchanged.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WheelsPricing implements Serializable {
    @Expose
    @SerializedName("cosmeticRepair")
    private double cosmeticRepair;
    @Expose
    @SerializedName("backsideRepair")
    private double backsideRepair;
    @Expose
    @SerializedName("crackRepair")
    private double crackRepair;
    @Expose
    @SerializedName("hubcapRepair")
    private double hubcapRepair;
    @Expose
    @SerializedName("rechromed")
    private double rechromed;
    @Expose
    @SerializedName("remanufactured")
    private double remanufactured;
    @Expose
    @SerializedName("straighten")
    private double straighten;
    @Expose
    @SerializedName("powderCoat")
    private double powderCoat;
    @Expose
    @SerializedName("powderCoatTmpsSleeve")
    private double powderCoatTmpsSleeve;
    @Expose
    @SerializedName("customPaint")
    private double customPaint;
    /**
     * The key is spelled marchineFinish, and the field, getter and setter follow it; data stored
     * under any other spelling will not fill this field.
     */
    @Expose
    @SerializedName("marchineFinish")
    private double marchineFinish;
    @Expose
    @SerializedName("polish")
    private double polish;
    @Expose
    @SerializedName("specialFinish")
    private double specialFinish;
    @Expose
    @SerializedName("hyperFinish")
    private double hyperFinish;
    @Expose
    @SerializedName("twoPieceWheel")
    private double twoPieceWheel;
    @Expose
    @SerializedName("threePieceWheel")
    private double threePieceWheel;
    @Expose
    @SerializedName("paintCallipers")
    private double paintCallipers;
    @Expose
    @SerializedName("paintHubcaps")
    private double paintHubcaps;
    @Expose
    @SerializedName("paintCenterCaps")
    private double paintCenterCaps;
    @Expose
    @SerializedName("mountAndBalance")
    private double mountAndBalance;
    /**
     * Gson matches keys exactly, including case, so this key must stay resetTMPS even though the
     * key above uses Tmps.
     */
    @Expose
    @SerializedName("resetTMPS")
    private double resetTMPS;
    /**
     * Boxed so that a missing key leaves null rather than 0; the getters hide that difference, so
     * only the field itself tells a missing value from an explicit zero.
     */
    @Expose
    @SerializedName("ceramicCoating")
    private Double ceramicCoating;
    @Expose
    @SerializedName("tireDisposalFee")
    private Double tireDisposalFee;

    /**
     * Every getter from here to getResetTMPS returns its field unchanged, so a value that was
     * never set reads as 0.0.
     */
    public double getCosmeticRepair() {
        return cosmeticRepair;
    }

    public void setCosmeticRepair(double cosmeticRepair) {
        this.cosmeticRepair = cosmeticRepair;
    }

    public double getRemanufactured() {
        return remanufactured;
    }

    public void setRemanufactured(double remanufactured) {
        this.remanufactured = remanufactured;
    }

    public double getStraighten() {
        return straighten;
    }

    public void setStraighten(double straighten) {
        this.straighten = straighten;
    }

    public double getBacksideRepair() {
        return backsideRepair;
    }

    public void setBacksideRepair(double backsideRepair) {
        this.backsideRepair = backsideRepair;
    }

    public double getCrackRepair() {
        return crackRepair;
    }

    public void setCrackRepair(double crackRepair) {
        this.crackRepair = crackRepair;
    }

    public double getPowderCoat() {
        return powderCoat;
    }

    public void setPowderCoat(double powderCoat) {
        this.powderCoat = powderCoat;
    }

    public double getPowderCoatTmpsSleeve() {
        return powderCoatTmpsSleeve;
    }

    public void setPowderCoatTmpsSleeve(double powderCoatTmpsSleeve) {
        this.powderCoatTmpsSleeve = powderCoatTmpsSleeve;
    }

    public double getCustomPaint() {
        return customPaint;
    }

    public void setCustomPaint(double customPaint) {
        this.customPaint = customPaint;
    }

    public double getHyperFinish() {
        return hyperFinish;
    }

    public void setHyperFinish(double hyperFinish) {
        this.hyperFinish = hyperFinish;
    }

    public double getMarchineFinish() {
        return marchineFinish;
    }

    public void setMarchineFinish(double marchineFinish) {
        this.marchineFinish = marchineFinish;
    }

    public double getPolish() {
        return polish;
    }

    public void setPolish(double polish) {
        this.polish = polish;
    }

    public double getSpecialFinish() {
        return specialFinish;
    }

    public void setSpecialFinish(double specialFinish) {
        this.specialFinish = specialFinish;
    }

    public double getTwoPieceWheel() {
        return twoPieceWheel;
    }

    public void setTwoPieceWheel(double twoPieceWheel) {
        this.twoPieceWheel = twoPieceWheel;
    }

    public double getThreePieceWheel() {
        return threePieceWheel;
    }

    public void setThreePieceWheel(double threePieceWheel) {
        this.threePieceWheel = threePieceWheel;
    }

    public double getPaintCenterCaps() {
        return paintCenterCaps;
    }

    public void setPaintCenterCaps(double paintCenterCaps) {
        this.paintCenterCaps = paintCenterCaps;
    }

    public double getPaintHubcaps() {
        return paintHubcaps;
    }

    public void setPaintHubcaps(double paintHubcaps) {
        this.paintHubcaps = paintHubcaps;
    }

    public double getPaintCallipers() {
        return paintCallipers;
    }

    public void setPaintCallipers(double paintCallipers) {
        this.paintCallipers = paintCallipers;
    }

    public double getHubcapRepair() {
        return hubcapRepair;
    }

    public void setHubcapRepair(double hubcapRepair) {
        this.hubcapRepair = hubcapRepair;
    }

    public double getRechromed() {
        return rechromed;
    }

    public void setRechromed(double rechromed) {
        this.rechromed = rechromed;
    }

    public double getMountAndBalance() {
        return mountAndBalance;
    }

    public void setMountAndBalance(double mountAndBalance) {
        this.mountAndBalance = mountAndBalance;
    }

    public double getResetTMPS() {
        return resetTMPS;
    }

    public void setResetTMPS(double resetTMPS) {
        this.resetTMPS = resetTMPS;
    }

    /**
     * Returns 0.0 for a null field, so a ceramic coating value that was never set reads the same
     * as one set to 0.0.
     */
    public Double getCeramicCoating() {
        return ceramicCoating != null ? ceramicCoating : 0.0;
    }

    /**
     * Accepts null, which the getter then reports as 0.0; Gson sees the stored null when writing
     * and by default omits null fields.
     */
    public void setCeramicCoating(Double ceramicCoating) {
        this.ceramicCoating = ceramicCoating;
    }

    /**
     * Follows the same null-to-0.0 rule as getCeramicCoating, so a null tireDisposalFee, for
     * example one whose key was absent from the JSON, reads as 0.0.
     */
    public Double getTireDisposalFee() {
        return tireDisposalFee != null ? tireDisposalFee : 0.0;
    }

    /**
     * Like setCeramicCoating, it stores null as given, and the getter reads it back as 0.0.
     */
    public void setTireDisposalFee(Double tireDisposalFee) {
        this.tireDisposalFee = tireDisposalFee;
    }
}
