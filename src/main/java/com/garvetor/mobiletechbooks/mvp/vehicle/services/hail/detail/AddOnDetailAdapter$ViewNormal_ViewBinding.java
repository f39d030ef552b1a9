/*
 * Fills a ViewNormal holder's five view fields (switch, name field, percent label, amount label
 * and slider) by id from the row view. Each lookup throws if the view is missing or has another
 * type. unbind nulls the holder reference first, so calling it twice throws IllegalStateException,
 * and then clears each field so the holder stops pointing at the row's views.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.rangeBar.CustomSlider;

public class AddOnDetailAdapter$ViewNormal_ViewBinding implements Unbinder {
    private AddOnDetailAdapter.ViewNormal target;

    /**
     * Runs when BaseHailMatrixHolder calls ButterKnife.bind, so the fields are set before any
     * subclass constructor body runs.
     */
    @UiThread
    public AddOnDetailAdapter$ViewNormal_ViewBinding(AddOnDetailAdapter.ViewNormal target, View source) {
        this.target = target;

        // This row uses a plain Switch, while the over-size row uses SwitchCompat; the field types
        // must match the layouts.
        target.swCheck = Utils.findRequiredViewAsType(source, R.id.sw_check_add_on, "field 'swCheck'", Switch.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name_add_on, "field 'edName'", EditTextWithClearIcon.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_add_on, "field 'tvAmount'", TextView.class);
        target.rangeBar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'rangeBar'", CustomSlider.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOnDetailAdapter.ViewNormal target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swCheck = null;
        target.edName = null;
        target.tvPercent = null;
        target.tvAmount = null;
        target.rangeBar = null;
    }
}
