/*
 * Finds the SwipeTabLayout in PartOrdersFragment's layout and stores it; unbind clears the field
 * and refuses a second call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class PartOrdersFragment_ViewBinding implements Unbinder {
    private PartOrdersFragment target;

    @UiThread
    public PartOrdersFragment_ViewBinding(PartOrdersFragment target, View source) {
        this.target = target;

        target.swTabPartOrders = Utils.findRequiredViewAsType(source, R.id.swTabPartOrders, "field 'swTabPartOrders'", SwipeTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartOrdersFragment target = this.target;
        // Throws if bindings were already cleared, so unbind works only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swTabPartOrders = null;
    }
}
