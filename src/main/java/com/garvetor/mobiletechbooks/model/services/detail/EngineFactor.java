/*
 * Holds three engine detailing factors, each an EngineFactorItem that Gson reads from the
 * oilRemoval, plasticProtection and brightwork keys. Getters return the item as
 * IEngineFactorItemProperties, while setters take the concrete nested class. A value read through
 * a getter therefore has to be cast back before it can be passed to a setter.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EngineFactor implements IEngineFactorProperties, Serializable {
    @Expose
    @SerializedName("oilRemoval")
    private EngineFactorItem oilRemoval;

    @Expose
    @SerializedName("plasticProtection")
    private EngineFactorItem plasticProtection;

    /**
     * The JSON key is lower-case "brightwork" while the field is brightWork, and the annotation
     * links the two.
     */
    @Expose
    @SerializedName("brightwork")
    private EngineFactorItem brightWork;

    @Override
    public IEngineFactorItemProperties getOilRemoval() {
        return oilRemoval;
    }

    @Override
    public void setOilRemoval(EngineFactorItem oilRemoval) {
        this.oilRemoval = oilRemoval;
    }

    @Override
    public IEngineFactorItemProperties getPlasticProtection() {
        return plasticProtection;
    }

    @Override
    public void setPlasticProtection(EngineFactorItem plasticProtection) {
        this.plasticProtection = plasticProtection;
    }

    @Override
    public IEngineFactorItemProperties getBrightWork() {
        return brightWork;
    }

    @Override
    public void setBrightWork(EngineFactorItem brightWork) {
        this.brightWork = brightWork;
    }

    public static class EngineFactorItem implements IEngineFactorItemProperties, Serializable {
        /**
         * Hours arrive as a string, so the caller must parse them before doing any arithmetic.
         */
        @Expose
        @SerializedName("numberOfHours")
        private String numberOfHours;

        @Override
        public String getNumberOfHours() {
            return numberOfHours;
        }

        @Override
        public void setNumberOfHours(String numberOfHours) {
            this.numberOfHours = numberOfHours;
        }
    }
}
