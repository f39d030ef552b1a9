package com.garvetor.mobiletechbooks.mvp.vehicle.services;

/**
 * Opens a service's editor (ServicesFragment). The setter in BaseServiceFragment accepts it and
 * keeps nothing.
 */
public interface IOpenServiceListener {

    void onOpenService(ServiceType type, String t, boolean isSecond);
}
