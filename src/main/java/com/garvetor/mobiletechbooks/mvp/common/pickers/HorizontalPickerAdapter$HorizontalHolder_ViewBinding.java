/*
 * Wires a picker item holder's value text, unit text and root view to the matching ids in the item
 * layout, and clears all three on unbind. The holder constructor runs this through
 * ButterKnife.bind before it resizes the root view, so the root must be found here first.
 */
package com.garvetor.mobiletechbooks.mvp.common.pickers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class HorizontalPickerAdapter$HorizontalHolder_ViewBinding implements Unbinder {

    private HorizontalPickerAdapter.HorizontalHolder target;

    @UiThread
    public HorizontalPickerAdapter$HorizontalHolder_ViewBinding(HorizontalPickerAdapter.HorizontalHolder target, View source) {
        this.target = target;
        target.mValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'mValue'", AppCompatTextView.class);
        target.mUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mUnit'", AppCompatTextView.class);
        // Bound as a plain View, since the holder only changes its size and its click listener.
        target.mRootPickerItem = Utils.findRequiredView(source, R.id.clRootPickerItem, "field 'mRootPickerItem'");
    }

    @CallSuper
    @Override
    public void unbind() {
        HorizontalPickerAdapter.HorizontalHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mValue = null;
        target.mUnit = null;
        target.mRootPickerItem = null;
    }
}
