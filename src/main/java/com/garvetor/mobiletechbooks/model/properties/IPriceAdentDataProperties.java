/*
 * Identified price-a-dent data entry that holds separate depth, width and length lists, each typed
 * to its own model class.
 */
package com.garvetor.mobiletechbooks.model.properties;

import com.garvetor.mobiletechbooks.model.matrixs.Depth;
import com.garvetor.mobiletechbooks.model.matrixs.Length;
import com.garvetor.mobiletechbooks.model.matrixs.Width;

import java.util.List;

public interface IPriceAdentDataProperties extends IBaseProperties {
    List<Depth> getDepthList();
    List<Width> getWidthList();
    List<Length> getLengthList();
}
