/*
 * Identified matrix entry that also reports its type as text.
 */
package com.garvetor.mobiletechbooks.model.properties;

public interface IMatrixProperties extends IBaseProperties {
    String getType();
}
