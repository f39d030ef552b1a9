/*
 * Pairs the wheels presenter and view; the view adds only updateData, which redraws it from
 * presenter state.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface WheelsContract {
    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
        void updateData();
    }
}
