/*
 * Contract for the wheel section: four named sub-items, read through IWheelFactorItemProperties
 * and written as WheelFactor.WheelFactorItem values.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

public interface IWheelFactorProperties {

    IWheelFactorItemProperties getHeavyBreakDust();

    void setHeavyBreakDust(WheelFactor.WheelFactorItem heavyBreakDust);

    IWheelFactorItemProperties getWheelsOffTreatment();

    void setWheelsOffTreatment(WheelFactor.WheelFactorItem wheelsOffTreatment);

    IWheelFactorItemProperties getWhiteWallBleach();

    void setWhiteWallBleach(WheelFactor.WheelFactorItem whiteWallBleach);

    IWheelFactorItemProperties getRaisedLettering();

    void setRaisedLettering(WheelFactor.WheelFactorItem raisedLettering);

    /**
     * Each wheel sub-item keeps hours, wheel count and price per wheel, all as Strings. Any
     * arithmetic on them needs the caller to parse them first.
     */
    interface IWheelFactorItemProperties {

        String getNumberOfHours();

        void setNumberOfHours(String numberOfHours);

        String getNumberOfWheels();

        void setNumberOfWheels(String numberOfWheels);

        String getPricePerWheel();

        void setPricePerWheel(String pricePerWheel);

    }

}
