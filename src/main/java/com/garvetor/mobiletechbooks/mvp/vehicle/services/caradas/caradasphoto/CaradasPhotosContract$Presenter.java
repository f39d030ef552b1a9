package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter side of the photo screen; it declares nothing beyond IPresenter.
 */
public interface CaradasPhotosContract$Presenter extends IPresenter {

}
