/*
 * Base properties plus a numeric value that this contract only reads.
 */
package com.garvetor.mobiletechbooks.model.properties;

public interface ILengthProperties extends IBaseProperties {
    double getValue();
}
