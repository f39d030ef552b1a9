package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import com.garvetor.mobiletechbooks.base.BaseModel;

/**
 * The presenter a CaradasBaseListFragment drives: it hands over its model.
 *
 * @param <M> the list model of the screen.
 */
public interface CaradasBaseListContract$BaseESTWOIVPresenter<M> {
    BaseModel getBaseModel();
}
