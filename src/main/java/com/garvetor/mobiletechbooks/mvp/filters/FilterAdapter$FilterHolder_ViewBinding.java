/*
 * Assigns the common filter row's checkbox to a FilterHolder by id, failing if the view is missing
 * or not an AppCompatCheckBox; unbind clears it and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class FilterAdapter$FilterHolder_ViewBinding implements Unbinder {
    private FilterAdapter.FilterHolder target;

    @UiThread
    public FilterAdapter$FilterHolder_ViewBinding(FilterAdapter.FilterHolder target, View source) {
        this.target = target;

        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterAdapter.FilterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbItem = null;
    }
}
