/*
 * Add-on contract: every depth property plus an integer add-on type.
 */
package com.garvetor.mobiletechbooks.model.properties;

public interface IAddonProperties extends IDepthProperties {
    int getAddonType();
}
