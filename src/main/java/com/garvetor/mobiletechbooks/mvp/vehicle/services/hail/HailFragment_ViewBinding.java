/*
 * Binds HailFragment's three nullable view fields to views found by id under a root view, and
 * clears them on unbind. Each lookup is optional, so a layout without one of the ids leaves that
 * field null instead of failing; this is what lets the tablet and phone layouts share the
 * fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.HailMatrixSelection;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class HailFragment_ViewBinding implements Unbinder {
    private HailFragment target;

    @UiThread
    public HailFragment_ViewBinding(HailFragment target, View source) {
        this.target = target;

        // The text names the field in the error raised when a view is found but has the wrong
        // type.
        target.swpTab = Utils.findOptionalViewAsType(source, R.id.swpTab, "field 'swpTab'", SwipeTabLayout.class);
        target.mAmountForTablet = Utils.findOptionalViewAsType(source, R.id.ctAmount, "field 'mAmountForTablet'", CustomAmountLayout.class);
        target.hailMatrixSelection = Utils.findOptionalViewAsType(source, R.id.l_matrix, "field 'hailMatrixSelection'", HailMatrixSelection.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HailFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swpTab = null;
        target.mAmountForTablet = null;
        target.hailMatrixSelection = null;
    }
}
