/*
 * Contract for the engine section. It has three named sub-items, each read through
 * IEngineFactorItemProperties, which carries only an hours value kept as text, and each written as
 * an EngineFactor.EngineFactorItem.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

public interface IEngineFactorProperties {

    IEngineFactorItemProperties getBrightWork();

    void setBrightWork(EngineFactor.EngineFactorItem brightWork);

    IEngineFactorItemProperties getOilRemoval();

    void setOilRemoval(EngineFactor.EngineFactorItem oilRemoval);

    IEngineFactorItemProperties getPlasticProtection();

    void setPlasticProtection(EngineFactor.EngineFactorItem plasticProtection);

    interface IEngineFactorItemProperties {
        String getNumberOfHours();
        void setNumberOfHours(String numberOfHours);
    }

}
