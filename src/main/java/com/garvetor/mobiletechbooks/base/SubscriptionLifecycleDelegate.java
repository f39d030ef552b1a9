/*
 * Files each RxJava subscription under the lifecycle event that will cancel it. Subscriptions
 * added after onCreate but before onStart are cleared in onDestroy, and those added after onStart
 * are cleared in onStop. The host must forward its lifecycle callbacks in order for the right
 * group to be chosen.
 */
package com.garvetor.mobiletechbooks.base;

import androidx.annotation.NonNull;

import rx.Subscription;

public class SubscriptionLifecycleDelegate {

    private SubscriptionManager subscriptionManager = new SubscriptionManager();
    private int unSubscribeEvent = SubscriptionManager.ON_DESTROY;

    public void onCreate() {
        unSubscribeEvent = SubscriptionManager.ON_DESTROY;
    }

    public void onStart() {
        unSubscribeEvent = SubscriptionManager.ON_STOP;
    }

    public void onStop() {
        subscriptionManager.clear(SubscriptionManager.ON_STOP);
    }

    public void onDestroy() {
        subscriptionManager.clear(SubscriptionManager.ON_DESTROY);
    }

    public void addSubscription(@NonNull Subscription subscription) {
        subscriptionManager.addSubscription(unSubscribeEvent, subscription);
    }
}
