/*
 * Gson request body holding one email address, serialized under the key "email" and filled only
 * through the constructor.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest {

    @Expose
    @SerializedName("email")
    public String email;

    public ForgetPasswordRequest(String email) {
        this.email = email;
    }
}
