/*
 * ButterKnife binding that finds the fragment's three TextViews in the given root view and writes
 * them into its fields, then clears them on unbind. The constructor needs the inflated header
 * layout as source, and unbind may run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class StatementsHeaderFragment_ViewBinding implements Unbinder {
    private StatementsHeaderFragment target;

    @UiThread
    public StatementsHeaderFragment_ViewBinding(StatementsHeaderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // puts the quoted field name in the message.
        target.tvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_total, "field 'tvUnpaid'", TextView.class);
        target.labelUnpaid = Utils.findRequiredViewAsType(source, R.id.labelUnpaid, "field 'labelUnpaid'", TextView.class);
        target.labelTotal = Utils.findRequiredViewAsType(source, R.id.labelTotal, "field 'labelTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatementsHeaderFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind reaches this
        // check and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnpaid = null;
        target.labelUnpaid = null;
        target.labelTotal = null;
    }
}
