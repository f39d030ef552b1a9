/*
 * Base properties plus a value that, unlike length, is also writable.
 */
package com.garvetor.mobiletechbooks.model.properties;

public interface IWidthProperties extends IBaseProperties {
    double getValue();
    void setValue(double value);
}
