/*
 * Holds the wheel section of a detail job as Gson maps it: four named sub-items, each a
 * WheelFactorItem with hours, wheel count and price per wheel stored as text. Getters return the
 * stored items through IWheelFactorItemProperties, and setters take the concrete nested class.
 * Keys missing from the JSON leave their items null.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization also covers the items, because WheelFactorItem is Serializable too.
 */
public class WheelFactor implements IWheelFactorProperties, Serializable {

    /**
     * The key text must match the incoming JSON exactly, spelling included, or this field stays
     * null after parsing.
     */
    @Expose
    @SerializedName("heavyBreakDust")
    private WheelFactorItem heavyBreakDust;

    @Expose
    @SerializedName("raisedLettering")
    private WheelFactorItem raisedLettering;

    @Expose
    @SerializedName("wheelsOffTreatment")
    private WheelFactorItem wheelsOffTreatment;

    @Expose
    @SerializedName("whiteWallBleach")
    private WheelFactorItem whiteWallBleach;

    @Override
    public IWheelFactorItemProperties getHeavyBreakDust() {
        return heavyBreakDust;
    }

    @Override
    public void setHeavyBreakDust(WheelFactor.WheelFactorItem heavyBreakDust) {
        this.heavyBreakDust = heavyBreakDust;
    }

    @Override
    public IWheelFactorItemProperties getWheelsOffTreatment() {
        return wheelsOffTreatment;
    }

    @Override
    public void setWheelsOffTreatment(WheelFactor.WheelFactorItem wheelsOffTreatment) {
        this.wheelsOffTreatment = wheelsOffTreatment;
    }

    @Override
    public IWheelFactorItemProperties getWhiteWallBleach() {
        return whiteWallBleach;
    }

    @Override
    public void setWhiteWallBleach(WheelFactor.WheelFactorItem whiteWallBleach) {
        this.whiteWallBleach = whiteWallBleach;
    }

    @Override
    public IWheelFactorItemProperties getRaisedLettering() {
        return raisedLettering;
    }

    @Override
    public void setRaisedLettering(WheelFactor.WheelFactorItem raisedLettering) {
        this.raisedLettering = raisedLettering;
    }

    /**
     * For example, {"numberOfWheels":"4","pricePerWheel":"25"} gives getNumberOfWheels() "4" and
     * getPricePerWheel() "25". Combining them needs parsing both first: Integer.parseInt("4") *
     * Double.parseDouble("25") gives 100.0, and that work happens outside this class.
     */
    public static class WheelFactorItem implements IWheelFactorItemProperties, Serializable {

        @Expose
        @SerializedName("numberOfHours")
        private String numberOfHours;

        @Expose
        @SerializedName("numberOfWheels")
        private String numberOfWheels;

        @Expose
        @SerializedName("pricePerWheel")
        private String pricePerWheel;

        public String getNumberOfHours() {
            return numberOfHours;
        }

        public void setNumberOfHours(String numberOfHours) {
            this.numberOfHours = numberOfHours;
        }

        public String getNumberOfWheels() {
            return numberOfWheels;
        }

        public void setNumberOfWheels(String numberOfWheels) {
            this.numberOfWheels = numberOfWheels;
        }

        public String getPricePerWheel() {
            return pricePerWheel;
        }

        public void setPricePerWheel(String pricePerWheel) {
            this.pricePerWheel = pricePerWheel;
        }

    }

}
