/*
 * Passes each request down the OkHttp chain unchanged and returns the response as it comes,
 * without inspecting either.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ServerErrorInterceptor implements Interceptor {


    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
