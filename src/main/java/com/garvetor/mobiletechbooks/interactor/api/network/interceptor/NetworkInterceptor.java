/*
 * Stops a request before it reaches the network when the injected monitor reports no connection,
 * and otherwise passes it on unchanged.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.INetworkMonitor;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.NetworkException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {


    private final INetworkMonitor mNetworkMonitor;

    private final Context mContext;


    public NetworkInterceptor(Context context, INetworkMonitor networkMonitor) {
        this.mNetworkMonitor = networkMonitor;
        this.mContext = context;
    }


    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Throwing before proceed means no request is sent at all; the message comes from a string
        // resource, so it follows the app's locale.
        if (!mNetworkMonitor.isConnected()) {
            throw new NetworkException(mContext.getString(R.string.api_err_no_network));
        }

        return chain.proceed(chain.request());
    }
}
