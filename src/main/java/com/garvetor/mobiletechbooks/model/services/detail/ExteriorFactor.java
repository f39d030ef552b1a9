/*
 * Holds the exterior section of a detail job as Gson maps it. It has two section-wide totals,
 * hours and amount, and nine named sub-items. Each sub-item is an ExteriorFactorItem that carries
 * its own hours, stage, reasons, depth, length and severity. Getters hand items out through the
 * IExteriorFactorItemProperties view, while setters take the concrete nested class. So a caller
 * setting an item must build or keep an ExteriorFactorItem rather than pass back what a getter
 * returned. Each field is tied to a JSON key by its @SerializedName, and keys missing from the
 * input leave their field null.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object works only because the nested item class is also Serializable.
 * Adding a field whose type is not serializable would make writing this object throw
 * NotSerializableException.
 */
public class ExteriorFactor implements IExteriorFactorProperties, Serializable {

    /**
     * This is a boxed Double, so a missing "amount" stays null, and unboxing it into a double
     * throws a NullPointerException. Check it before doing arithmetic.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("hours")
    private Double hours;

    @Expose
    @SerializedName("overspray")
    private ExteriorFactorItem overspray;

    @Expose
    @SerializedName("paintCorrection")
    private ExteriorFactorItem paintCorrection;

    @Expose
    @SerializedName("paintRefinement")
    private ExteriorFactorItem paintRefinement;

    @Expose
    @SerializedName("rubberRemoval")
    private ExteriorFactorItem rubberRemoval;

    @Expose
    @SerializedName("scratch")
    private ExteriorFactorItem scratch;

    @Expose
    @SerializedName("tar")
    private ExteriorFactorItem tar;

    @Expose
    @SerializedName("treeSap")
    private ExteriorFactorItem treeSap;

    @Expose
    @SerializedName("waterSpots")
    private ExteriorFactorItem waterSpots;

    @Expose
    @SerializedName("wetSand")
    private ExteriorFactorItem wetSand;

    @Override
    public Double getHours() {
        return hours;
    }

    @Override
    public void setHours(Double hours) {
        this.hours = hours;
    }

    @Override
    public Double getAmount() {
        return amount;
    }

    @Override
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored instance itself, typed as the read view, so calling its setters changes
     * this object.
     */
    @Override
    public IExteriorFactorItemProperties getPaintCorrection() {
        return paintCorrection;
    }

    /**
     * Accepts null, which clears the item. Gson then leaves the key out on output unless null
     * serialization is turned on.
     */
    @Override
    public void setPaintCorrection(ExteriorFactor.ExteriorFactorItem paintCorrection) {
        this.paintCorrection = paintCorrection;
    }

    @Override
    public IExteriorFactorItemProperties getPaintRefinement() {
        return paintRefinement;
    }

    @Override
    public void setPaintRefinement(ExteriorFactor.ExteriorFactorItem paintRefinement) {
        this.paintRefinement = paintRefinement;
    }

    @Override
    public IExteriorFactorItemProperties getWetSand() {
        return wetSand;
    }

    @Override
    public void setWetSand(ExteriorFactor.ExteriorFactorItem wetSand) {
        this.wetSand = wetSand;
    }

    @Override
    public IExteriorFactorItemProperties getScratch() {
        return scratch;
    }

    @Override
    public void setScratch(ExteriorFactor.ExteriorFactorItem scratch) {
        this.scratch = scratch;
    }

    @Override
    public IExteriorFactorItemProperties getTreeSap() {
        return treeSap;
    }

    @Override
    public void setTreeSap(ExteriorFactor.ExteriorFactorItem treeSap) {
        this.treeSap = treeSap;
    }

    @Override
    public IExteriorFactorItemProperties getWaterSpots() {
        return waterSpots;
    }

    @Override
    public void setWaterSpots(ExteriorFactor.ExteriorFactorItem waterSpots) {
        this.waterSpots = waterSpots;
    }

    @Override
    public IExteriorFactorItemProperties getTar() {
        return tar;
    }

    @Override
    public void setTar(ExteriorFactor.ExteriorFactorItem tar) {
        this.tar = tar;
    }

    @Override
    public IExteriorFactorItemProperties getRubberRemoval() {
        return rubberRemoval;
    }

    @Override
    public void setRubberRemoval(ExteriorFactor.ExteriorFactorItem rubberRemoval) {
        this.rubberRemoval = rubberRemoval;
    }

    @Override
    public IExteriorFactorItemProperties getOverspray() {
        return overspray;
    }

    @Override
    public void setOverspray(ExteriorFactor.ExteriorFactorItem overspray) {
        this.overspray = overspray;
    }

        /**
         * Each item is a flat record of text values plus a list. For example,
         * {"numberOfHours":"1.5","reasons":["a","b"]} yields getNumberOfHours() "1.5" and a
         * two-entry reasons list, while depth, length, severity and stage stay null.
         */
        public static class ExteriorFactorItem implements IExteriorFactorItemProperties, Serializable {

            @Expose
            @SerializedName("depth")
            private String depth;

            @Expose
            @SerializedName("length")
            private String length;

            /**
             * Held as a String even though it counts hours, so callers must parse it.
             * Double.parseDouble("1.5") gives 1.5, but a null value throws NullPointerException
             * and non-numeric text throws NumberFormatException.
             */
            @Expose
            @SerializedName("numberOfHours")
            private String numberOfHours;

            /**
             * Java serialization of this item succeeds only if the List stored here is itself
             * serializable. The list Gson creates for a List field is an ArrayList, which is
             * serializable.
             */
            @Expose
            @SerializedName("reasons")
            private List<String> reasons;

            @Expose
            @SerializedName("severity")
            private String severity;

            @Expose
            @SerializedName("stage")
            private String stage;

            public String getNumberOfHours() {
                return numberOfHours;
            }

            public void setNumberOfHours(String numberOfHours) {
                this.numberOfHours = numberOfHours;
            }

            public String getStage() {
                return stage;
            }

            public void setStage(String stage) {
                this.stage = stage;
            }

            /**
             * Returns the stored list, not a copy, so changes the caller makes show up in this
             * item.
             */
            public List<String> getReasons() {
                return reasons;
            }

            public void setReasons(List<String> reasons) {
                this.reasons = reasons;
            }

            public String getDepth() {
                return depth;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getSeverity() {
                return severity;
            }

            public void setSeverity(String severity) {
                this.severity = severity;
            }

        }

}
