/*
 * Wraps a Context so string resources can be looked up by id.
 */
package com.garvetor.mobiletechbooks.interactor.resource;

import android.content.Context;

public class ResourceManager {
    private Context mContext;

    public ResourceManager(Context context) {
        mContext = context;
    }

    public String getString(int id) {
        return mContext.getString(id);
    }
}
