package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The Google Places calls (autocomplete, nearby, details) go to the server that the setting
 * mtb.places names, path and query unchanged; without the setting they go to Google.
 */
public class PlacesUrlInterceptor implements Interceptor {
    static final String PLACES_HOST = "maps.googleapis.com";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String target = System.getProperty("mtb.places");
        if (target != null && !target.isEmpty() && PLACES_HOST.equals(request.url().host())) {
            HttpUrl base = HttpUrl.get(target);
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
