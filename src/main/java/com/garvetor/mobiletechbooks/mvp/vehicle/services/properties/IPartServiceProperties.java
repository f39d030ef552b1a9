package com.garvetor.mobiletechbooks.mvp.vehicle.services.properties;

/**
 * Adds no members; it exists only as a separate IServiceProperties type.
 */
public interface IPartServiceProperties extends IServiceProperties {
}
