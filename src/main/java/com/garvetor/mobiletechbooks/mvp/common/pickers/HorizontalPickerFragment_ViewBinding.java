/*
 * Binds the picker dialog's list, title and unit views, and wires its close and done buttons to
 * onClose and onDone. It keeps the button views so that unbind can detach their listeners and drop
 * every reference. A view missing from the dialog layout throws at bind time with an exception
 * naming the field or method. Clicks go through debouncing listeners, so quick repeated taps are
 * dropped.
 */
package com.garvetor.mobiletechbooks.mvp.common.pickers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class HorizontalPickerFragment_ViewBinding implements Unbinder {

    private HorizontalPickerFragment target;

    /**
     * Holds the close button view found by its id, so unbind can remove its listener.
     */
    private View view7f0903cd;
    /**
     * Holds the done button view for the same reason.
     */
    private View view7f0900e2;

    @UiThread
    public HorizontalPickerFragment_ViewBinding(HorizontalPickerFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mUnitString = Utils.findRequiredViewAsType(source, R.id.tvUnitString, "field 'mUnitString'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ibClose, "method 'onClose'");
        view7f0903cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'onDone'");
        view7f0900e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDone();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HorizontalPickerFragment target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mTitle = null;
        target.mUnitString = null;

        view7f0903cd.setOnClickListener(null);
        view7f0903cd = null;
        view7f0900e2.setOnClickListener(null);
        view7f0900e2 = null;
    }
}
