/*
 * Finds the make fragment's list and UK switch by their ids when it is constructed on the UI
 * thread, and fails if either view is missing or has another type. unbind clears both fields and
 * the stored target, so a second unbind throws an IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmake;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.rows.SwitchCustom;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class PickerMakeFragment_ViewBinding implements Unbinder {
    private PickerMakeFragment target;

    @UiThread
    public PickerMakeFragment_ViewBinding(PickerMakeFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the failure message if the view is absent or has the
        // wrong type.
        target.mrvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mrvList'", IndexFastScrollRecyclerView.class);
        target.mSwitchUKMake = Utils.findRequiredViewAsType(source, R.id.switchMake, "field 'mSwitchUKMake'", SwitchCustom.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickerMakeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrvList = null;
        target.mSwitchUKMake = null;
    }
}
