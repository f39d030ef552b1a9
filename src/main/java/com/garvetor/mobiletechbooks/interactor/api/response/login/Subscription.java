/*
 * Two-level holder that maps "subscriptions" and then its "data" array of SubscriptionsData, and
 * is Serializable so it can be passed whole. The getters supply no defaults, so either level may
 * be null.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Subscription implements Serializable {
    @SerializedName("subscriptions")
    @Expose
    private SubscriptionsItem subscriptions;

    public SubscriptionsItem getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(SubscriptionsItem subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * This is an inner class, not a static one, so Java serialization writes the enclosing
     * Subscription along with it; that works because the outer class is also Serializable.
     */
    public class SubscriptionsItem implements Serializable {
        @SerializedName("data")
        @Expose
        private List<SubscriptionsData> data;

        public List<SubscriptionsData> getData() {
            return data;
        }

        public void setData(List<SubscriptionsData> data) {
            this.data = data;
        }
    }
}
