package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * Tint screen contract. The view and presenter add nothing to the base interfaces.
 */
public interface TintContract {
    interface View extends IView<Presenter> {

    }

    interface Presenter extends IPresenter {

    }
}
