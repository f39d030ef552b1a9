package com.garvetor.mobiletechbooks.base;

/**
 * Provides a base presenter that holds a BaseView and forwards attach, detach, create and destroy
 * to a SubscriptionLifecycleDelegate. On detach the delegate is stopped before the view reference
 * is cleared.
 */
public abstract class BasePresenter {
    private BaseView mView;
    private SubscriptionLifecycleDelegate subscriptionLifecycleDelegate = new SubscriptionLifecycleDelegate();

    public void attachView(BaseView view) {
        this.mView = view;
        this.subscriptionLifecycleDelegate.onStart();
    }

    public void detachView() {
        this.subscriptionLifecycleDelegate.onStop();
        this.mView = null;
    }

    public BaseView getIView() {
        return mView;
    }

    public void onCreate() {
        subscriptionLifecycleDelegate.onCreate();
    }

    public void onDestroy() {
        subscriptionLifecycleDelegate.onDestroy();
    }
}
