package com.garvetor.mobiletechbooks.mvp.vehicle.services.misc;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * Misc screen contract: the presenter reports when the misc list is ready or failed to load.
 */
public interface MiscContract {
    interface View extends IView<Presenter> {
        void setUpMiscSuccess();

        void onFail(String msg);
    }

    interface Presenter extends IPresenter {
        void start();
    }
}
