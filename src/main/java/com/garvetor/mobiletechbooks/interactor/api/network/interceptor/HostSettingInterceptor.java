package com.garvetor.mobiletechbooks.interactor.api.network.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls to an outside host (Google Places, the storage host) go to the server that a setting
 * names, path and query unchanged; without the setting they go to that host.
 */
public class HostSettingInterceptor implements Interceptor {
    private final String mHost;
    private final String mSetting;

    public HostSettingInterceptor(String host, String setting) {
        mHost = host;
        mSetting = setting;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String target = System.getProperty(mSetting);
        if (target != null && !target.isEmpty() && mHost.equals(request.url().host())) {
            HttpUrl base = HttpUrl.get(target);
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
