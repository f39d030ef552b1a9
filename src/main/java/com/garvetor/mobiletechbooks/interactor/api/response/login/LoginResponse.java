package com.garvetor.mobiletechbooks.interactor.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.User;

/**
 * The data of a successful sign-in: the token sent as the access_token header from then on, and
 * the signed-in user with its company.
 */
public class LoginResponse {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    @Expose
    @SerializedName("user")
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }
}
