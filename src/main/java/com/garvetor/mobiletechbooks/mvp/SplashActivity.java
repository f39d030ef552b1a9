/*
 * Entry screen that routes the user on launch: a logged-in user goes straight to the main screen,
 * while anyone else sees an optional pre-login page or goes directly to login. The orientation is
 * locked first, landscape on tablets and portrait elsewhere, and stored vehicle data is cleared on
 * every launch.
 */
package com.garvetor.mobiletechbooks.mvp;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class SplashActivity extends DaggerAppCompatActivity {

    @Inject
    PreferManager mPreferManager;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (CommonUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // DaggerAppCompatActivity injects members inside onCreate, so mPreferManager may only be
        // used after this call.
        super.onCreate(savedInstanceState);

        mPreferManager.clearVehicleData();

        if (mPreferManager.isLogin()) {
            boolean updatedPermission = mPreferManager.updatedAdminPermissionValue();
            int permission = mPreferManager.getPermission();
            // one-time migration of the stored permission value
            if (!updatedPermission && permission == 3) {
                // Setting the flag together with the new value means a later launch skips this
                // branch even if the stored permission is 3 again.
                mPreferManager.setPermission(100);
                mPreferManager.setUpdatedAdminPermissionValue(true);
            }
            // Finishing removes the splash from the back stack, so pressing back does not return
            // here.
            startActivity(ActivityUtils.buildIntentByActivityType(this, ActivityUtils.ActivityType.MAIN));
            finish();
        } else if (mPreferManager.getShowPreLogin()) {
            setContentView(R.layout.pre_login_layout);
            View continueButton = findViewById(R.id.btnContinueLogin);
            continueButton.setOnClickListener(view -> gotoLogin());
        } else {
            gotoLogin();
        }
    }

    /**
     * Opens login and finishes the splash; it runs either at once or from the continue button on
     * the pre-login page.
     */
    private void gotoLogin() {
        startActivity(ActivityUtils.buildIntentByActivityType(this, ActivityUtils.ActivityType.LOGIN));
        finish();
    }
}
