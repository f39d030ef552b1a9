/*
 * Adds a writable description to length data; range is optional, reading null and ignoring writes
 * by default.
 */
package com.garvetor.mobiletechbooks.model.properties;

public interface IDepthProperties extends ILengthProperties {
    String getDescription();
    default String getRange() {
        return null;
    }
    void setDescription(String description);
    default void setRange(String range) {

    }
}
