/*
 * Envelope whose "data" object is parsed with the LoginResponse shape; getUserData returns it
 * unchanged, so it is null when the reply omits "data".
 */
package com.garvetor.mobiletechbooks.interactor.api.response.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.login.LoginResponse;

public class UpdateTermConditionPartResponse extends BaseResponse {


    @SerializedName("data")
    @Expose
    private LoginResponse userData;

    public LoginResponse getUserData() {
        return userData;
    }
}
