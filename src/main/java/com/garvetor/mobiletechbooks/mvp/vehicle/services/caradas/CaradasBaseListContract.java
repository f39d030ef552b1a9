package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import com.garvetor.mobiletechbooks.base.BaseModel;

public interface CaradasBaseListContract {
    /**
     * The presenter a CaradasBaseListFragment drives: it hands over its model.
     *
     * @param <M> the list model of the screen.
     */
    interface BaseESTWOIVPresenter<M> {
        BaseModel getBaseModel();
    }
}
