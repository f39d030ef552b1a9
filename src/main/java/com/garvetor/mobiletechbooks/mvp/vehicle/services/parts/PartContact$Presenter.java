package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Adds nothing beyond IPresenter. It only ties the parts view to its presenter type.
 */
public interface PartContact$Presenter extends IPresenter {

}
