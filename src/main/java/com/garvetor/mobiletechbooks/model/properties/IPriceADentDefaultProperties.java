/*
 * Read-only price-a-dent defaults: a description; logo, PDF and info URLs; two numeric settings; a
 * list of pricing data rows; and two separate add-on lists, a main one and a second one.
 */
package com.garvetor.mobiletechbooks.model.properties;

import com.garvetor.mobiletechbooks.model.matrixs.Addon;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentData;

import java.util.List;

public interface IPriceADentDefaultProperties {
    String getDescription();
    List<Addon> getAddonList();
    String getLogoUrl();
    String getPdfUrl();
    String getInfoUrl();
    double getMeasurement();
    double getSmallDing();

    List<PriceADentData> getPriceADentDataList();

    List<Addon> getSecondAddons();
}
