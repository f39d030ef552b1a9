/*
 * Read/write contract for the four sections: reads return interface views, while writes require
 * the concrete section classes.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

public interface FactorItemProperties {

    IExteriorFactorProperties getExterior();
    void setExterior(ExteriorFactor exterior);

    IWheelFactorProperties getWheel();
    void setWheel(WheelFactor wheel);

    InteriorFactorProperties getInterior();
    void setInterior(InteriorFactor interior);

    IEngineFactorProperties getEngine();
    void setEngine(EngineFactor engine);

}
