package com.garvetor.mobiletechbooks.mvp.vehicle.services;

/**
 * Has no methods. The setter in BaseServiceFragment accepts it and keeps nothing.
 */
public interface IOpenServiceListener {

}
