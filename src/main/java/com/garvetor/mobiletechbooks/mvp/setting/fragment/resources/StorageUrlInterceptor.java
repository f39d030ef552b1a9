package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Files on the storage host (resource documents, statement PDFs, images) are fetched from the
 * server that the setting mtb.storage names, path and query unchanged; without the setting they go
 * to the storage host.
 */
public class StorageUrlInterceptor implements Interceptor {
    static final String STORAGE_HOST = "storage.example";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String target = System.getProperty("mtb.storage");
        if (target != null && !target.isEmpty() && STORAGE_HOST.equals(request.url().host())) {
            HttpUrl base = HttpUrl.get(target);
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
