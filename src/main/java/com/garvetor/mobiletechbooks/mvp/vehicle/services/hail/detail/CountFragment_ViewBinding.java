/*
 * Binds CountFragment's rvAddOns field to the rv_add_ons view found under the given root, failing
 * if it is absent or not a RecyclerView, and nulls the field again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CountFragment_ViewBinding implements Unbinder {
    private CountFragment target;

    @UiThread
    public CountFragment_ViewBinding(CountFragment target, View source) {
        this.target = target;

        target.rvAddOns = Utils.findRequiredViewAsType(source, R.id.rv_add_ons, "field 'rvAddOns'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CountFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddOns = null;
    }
}
