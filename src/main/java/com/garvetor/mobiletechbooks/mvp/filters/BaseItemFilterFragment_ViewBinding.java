/*
 * Connects BaseItemFilterFragment's layout to its fields: the refresh layout, select-all checkbox
 * and list are looked up by id, failing at once if any is missing or of the wrong type, and clicks
 * on the checkbox are routed to onSelectAll. unbind clears those fields and the click listener.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class BaseItemFilterFragment_ViewBinding implements Unbinder {
    private BaseItemFilterFragment target;

    private View checkBoxAllView;

    @UiThread
    public BaseItemFilterFragment_ViewBinding(final BaseItemFilterFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swp_refresh_data, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'checkBoxAll' and method 'onSelectAll'");
        target.checkBoxAll = Utils.castView(view, R.id.cb_all, "field 'checkBoxAll'", AppCompatCheckBox.class);
        checkBoxAllView = view;
        // Debounced listener drops repeat clicks arriving in quick succession, so a double tap
        // does not run onSelectAll twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAll();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseItemFilterFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.checkBoxAll = null;
        target.recyclerView = null;

        checkBoxAllView.setOnClickListener(null);
        checkBoxAllView = null;
    }
}
