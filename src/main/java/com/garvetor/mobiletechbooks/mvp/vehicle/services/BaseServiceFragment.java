/*
 * Base for the vehicle service screens: each subclass gets onVehicleDiagramChanged whenever a
 * local broadcast with action "Vehicle_diagram_changed" arrives while its view exists, since the
 * receiver is registered in onViewCreated and removed in onDestroyView. On view teardown it also
 * calls any target fragment's onActivityResult with request code 114 and RESULT_OK. Its own
 * onActivityResult hides the soft keyboard whatever the codes, so a target that is itself a
 * BaseServiceFragment hides the keyboard when this one closes. It also styles the top bar with
 * white title and icons, and on tablets forwards per-service totals to VehicleActivity.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

public abstract class BaseServiceFragment extends FragmentWithNavigationBar {

    /**
     * One receiver instance per fragment, so the unregister in onDestroyView removes exactly the
     * registration made in onViewCreated.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onVehicleDiagramChanged();
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered once per view. The matching unregister is in onDestroyView.
        LocalBroadcastManager.getInstance(view.getContext())
                .registerReceiver(mBroadcastReceiver, new IntentFilter("Vehicle_diagram_changed"));
    }

    @Override
    public void onDestroyView() {
        // LocalBroadcastManager.getInstance works on the application context, so the activity here
        // reaches the same manager as the view's context used at registration.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);

        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(114, Activity.RESULT_OK, null);
        }
        super.onDestroyView();
    }

    protected abstract void onVehicleDiagramChanged();

    public void setIOpenServiceListener(IOpenServiceListener listener) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Null when detached; apart from hiding the keyboard the request code, result code and
        // data are all ignored.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            KeyboardUtil.hideSoftInput(getActivity());
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return 0;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setShowOptionMenu(true);
        navigationBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        navigationBar.setTopTitleColor(R.color.white);
        navigationBar.setOptionMenuIcon(R.drawable.ic_white_option_menu);
        navigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    protected void updateGrandTotal(ServiceType type, double amount) {
        FragmentActivity activity = getActivity();
        // On phones, or with any other host activity, the total is silently not forwarded.
        if (isTablet() && activity instanceof VehicleActivity) {
            VehicleActivity vehicleActivity = (VehicleActivity) activity;
            vehicleActivity.updateGrandTotal(type, amount);
        }
    }
}
