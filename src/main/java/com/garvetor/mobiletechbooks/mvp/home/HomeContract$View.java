package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.base.IView;

public interface HomeContract$View extends IView<HomeContract$Presenter> {

    /**
     * A trialEnd of 0 means no trial, and HomeFragment hides the trial notice for it.
     */
    void getSubscriptionSuccess(int trialEnd);
}
