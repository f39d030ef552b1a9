/*
 * Reports connectivity from the system ConnectivityManager's active network.
 */
package com.garvetor.mobiletechbooks.interactor.api.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor implements INetworkMonitor {
    private final Context mContext;

    public NetworkMonitor(Context context) {
        mContext = context;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // The result is true while a connection is still being set up, and false when there is no
        // ConnectivityManager or no active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
