/*
 * Pairs the home screen with its presenter; the view's single callback receives a trialEnd int.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface HomeContract {
    interface View extends IView<Presenter> {

        void getSubscriptionSuccess(int trialEnd);
    }

    interface Presenter extends IPresenter {


    }
}
