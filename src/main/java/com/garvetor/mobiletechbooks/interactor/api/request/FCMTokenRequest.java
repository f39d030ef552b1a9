/*
 * Carries a user id and a notifications token as a JSON body, with Gson writing the id under the
 * key "_id"; the constructor sets both values once.
 */
package com.garvetor.mobiletechbooks.interactor.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCMTokenRequest {

    @Expose
    @SerializedName("_id")
    private String userId;
    @Expose
    @SerializedName("notificationsToken")
    private String notificationsToken;

    public FCMTokenRequest(String userId, String notificationsToken) {
        this.userId = userId;
        this.notificationsToken = notificationsToken;
    }
}
