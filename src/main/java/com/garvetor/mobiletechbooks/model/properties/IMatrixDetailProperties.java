/*
 * Identified matrix detail that gives access to both its hail defaults and its price-a-dent
 * defaults.
 */
package com.garvetor.mobiletechbooks.model.properties;

import com.garvetor.mobiletechbooks.model.matrixs.HailDefault;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;

public interface IMatrixDetailProperties extends IBaseProperties {
    HailDefault getHailDefault();
    PriceADentDefault getPriceADentDefault();
}
