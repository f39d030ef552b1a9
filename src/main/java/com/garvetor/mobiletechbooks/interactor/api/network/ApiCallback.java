/*
 * Defines the two-way result contract, success with a typed response or failure with a RestError,
 * that ApiManager's handlers call.
 */
package com.garvetor.mobiletechbooks.interactor.api.network;

import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;

public abstract class ApiCallback<T extends BaseResponse> {
    public abstract void success(T t);
    public abstract void failure(RestError error);
}
