/*
 * Two public fields, both set by the constructor, which Gson writes as the "email" and "password"
 * keys of the sign-in body.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-in call (POST api/v6/sessions).
 */
public class LoginRequest {

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("password")
    public String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
