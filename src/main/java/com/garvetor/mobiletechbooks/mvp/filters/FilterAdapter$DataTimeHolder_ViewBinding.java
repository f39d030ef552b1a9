/*
 * Looks up the date-range row's checkbox, range text and parent frame by id and assigns them to a
 * DataTimeHolder, failing at once if any view is missing or of another type. unbind nulls the
 * three fields and throws if called a second time, because the target reference is cleared on the
 * first call.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class FilterAdapter$DataTimeHolder_ViewBinding implements Unbinder {
    private FilterAdapter.DataTimeHolder target;

    @UiThread
    public FilterAdapter$DataTimeHolder_ViewBinding(FilterAdapter.DataTimeHolder target, View source) {
        this.target = target;

        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", AppCompatCheckBox.class);
        target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'tvDateRange'", TextView.class);
        target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterAdapter.DataTimeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbItem = null;
        target.tvDateRange = null;
        target.flParent = null;
    }
}
