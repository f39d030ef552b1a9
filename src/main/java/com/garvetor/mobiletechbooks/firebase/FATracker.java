package com.garvetor.mobiletechbooks.firebase;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Lazily created singleton wrapping FirebaseAnalytics that logs named screen events. Each
 * sendEvent call logs a "CreateScreenView" event whose item id is the fixed text "ScreenName" and
 * whose item name is the caller's string.
 */
public class FATracker {
    private static final String ITEM_ID = "ScreenName";
    private static final String EVENT_CREATE_SCREEN_VIEW = "CreateScreenView";

    private static FATracker mFATracker;
    private FirebaseAnalytics mFirebaseAnalytics;

    private FATracker(@NonNull Context context) {
        initGA(context);
    }

    /**
     * Only the first call's context is used to build the instance; contexts passed in later calls
     * are ignored.
     */
    public static FATracker getInstance(@NonNull Context context) {
        if (mFATracker == null) {
            mFATracker = new FATracker(context);
        }
        return mFATracker;
    }

    private void initGA(@NonNull Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void sendEvent(@NonNull String name) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ITEM_ID);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        mFirebaseAnalytics.logEvent(EVENT_CREATE_SCREEN_VIEW, bundle);
    }
}
