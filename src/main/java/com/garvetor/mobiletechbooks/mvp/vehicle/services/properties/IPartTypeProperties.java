package com.garvetor.mobiletechbooks.mvp.vehicle.services.properties;

/**
 * Adds one required callback, onViewOEMPartCategories, on top of the IServiceProperties defaults.
 */
public interface IPartTypeProperties extends IServiceProperties {
    void onViewOEMPartCategories();
}
