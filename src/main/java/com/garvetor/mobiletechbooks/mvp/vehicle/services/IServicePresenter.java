/*
 * Presenter type for the service screens; it declares no methods.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

public interface IServicePresenter {

}
