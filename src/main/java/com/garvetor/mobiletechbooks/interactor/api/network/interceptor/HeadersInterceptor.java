/*
 * Adds an "access_token" header to every outgoing request, taking the token stored by
 * PreferManager when the request passes through.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {


    private PreferManager mPreferManager;


    public HeadersInterceptor(PreferManager mPreferManager) {
        this.mPreferManager = mPreferManager;
    }


    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();

        // The token is read on each call, so a new or cleared token applies to the next request;
        // TextUtils.isEmpty also treats null as empty, so no header is sent then.
        String accessToken = mPreferManager.getToken();
        if(!TextUtils.isEmpty(accessToken)) {
            builder.addHeader("access_token", accessToken);
        }
        return chain.proceed(builder.build());
    }
}
