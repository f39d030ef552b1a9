/*
 * Top-level container that groups the engine, exterior, interior and wheel sections under their
 * JSON keys, so a single Gson parse fills the whole tree. Each getter exposes a section through
 * its interface, and each setter takes the concrete class.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FactorItem implements FactorItemProperties, Serializable{

    @Expose
    @SerializedName("engine")
    private EngineFactor engine;

    @Expose
    @SerializedName("exterior")
    private ExteriorFactor exterior;

    @Expose
    @SerializedName("interior")
    private InteriorFactor interior;

    @Expose
    @SerializedName("wheel")
    private WheelFactor wheel;

    /**
     * Null when the input had no "exterior" key or it was null, so check it before reaching any
     * sub-item.
     */
    @Override
    public IExteriorFactorProperties getExterior() {
        return exterior;
    }

    @Override
    public void setExterior(ExteriorFactor exterior) {
        this.exterior = exterior;
    }

    @Override
    public IWheelFactorProperties getWheel() {
        return wheel;
    }

    @Override
    public void setWheel(WheelFactor wheel) {
        this.wheel = wheel;
    }

    @Override
    public InteriorFactorProperties getInterior() {
        return interior;
    }

    @Override
    public void setInterior(InteriorFactor interior) {
        this.interior = interior;
    }

    @Override
    public IEngineFactorProperties getEngine() {
        return engine;
    }

    @Override
    public void setEngine(EngineFactor engine) {
        this.engine = engine;
    }

}
