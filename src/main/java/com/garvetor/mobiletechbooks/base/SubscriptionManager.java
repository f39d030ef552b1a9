/*
 * Groups subscriptions by an integer key so that a whole group can be unsubscribed at once. A null
 * subscription is ignored, a key's group is created on its first add, and clearing a key with no
 * group does nothing.
 */
package com.garvetor.mobiletechbooks.base;

import java.util.Hashtable;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionManager {

    public static final int ON_STOP = 1, ON_DESTROY = 2;
    private final Map<Integer, CompositeSubscription> subscriptionMaps;

    public SubscriptionManager() {
        subscriptionMaps = new Hashtable<>();
    }

    public void addSubscription(int key, Subscription subscription) {
        if (subscription == null) {
            return;
        }
        CompositeSubscription compositeSubscription = subscriptionMaps.get(key);
        if (compositeSubscription == null) {
            subscriptionMaps.put(key, new CompositeSubscription(subscription));
        } else {
            compositeSubscription.add(subscription);
        }
    }

    public void clear(int key) {
        CompositeSubscription compositeSubscription = subscriptionMaps.get(key);
        if (compositeSubscription != null) {
            // CompositeSubscription.clear unsubscribes and drops the members but leaves the
            // composite open, so the same key keeps accepting new subscriptions.
            compositeSubscription.clear();
        }
    }
}
