/*
 * Connects the select-client screen's layout to the fragment's view fields. The constructor finds
 * six views in the inflated source by id, checks that each has the expected type and assigns it.
 * unbind sets all six back to null, so the fragment stops referring to views of a destroyed
 * layout.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.client;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.scheduling.ClientTabView;

public class SchedulingSelectClientFragment_ViewBinding implements Unbinder {

    private SchedulingSelectClientFragment target;

    @UiThread
    public SchedulingSelectClientFragment_ViewBinding(SchedulingSelectClientFragment target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field when the id is missing or the view has
        // a different type.
        target.edtSearchClient = Utils.findRequiredViewAsType(source, R.id.edt_search_client, "field 'edtSearchClient'", EditTextWithClearIcon.class);
        target.clientTabView = Utils.findRequiredViewAsType(source, R.id.clientTabView, "field 'clientTabView'", ClientTabView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rcvClient = Utils.findRequiredViewAsType(source, R.id.rcv_client, "field 'rcvClient'", RecyclerView.class);
        target.tvCreateNewClient = Utils.findRequiredViewAsType(source, R.id.tv_create_new_client, "field 'tvCreateNewClient'", AppCompatTextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchedulingSelectClientFragment target = this.target;
        // A second unbind call fails because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so any later call is caught by the
        // check above.
        this.target = null;

        target.edtSearchClient = null;
        target.clientTabView = null;
        target.swipeRefreshLayout = null;
        target.rcvClient = null;
        target.tvCreateNewClient = null;
        target.btnDone = null;
    }
}
