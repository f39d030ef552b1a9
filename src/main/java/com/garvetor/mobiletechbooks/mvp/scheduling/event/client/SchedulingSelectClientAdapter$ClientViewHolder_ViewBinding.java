/*
 * Connects a client row's checkbox to its holder. The constructor looks up the required view with
 * id cb_client in the row and assigns it to the holder's field, and unbind clears that field.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.client;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingSelectClientAdapter$ClientViewHolder_ViewBinding implements Unbinder {

    private SchedulingSelectClientAdapter.ClientViewHolder target;

    @UiThread
    public SchedulingSelectClientAdapter$ClientViewHolder_ViewBinding(SchedulingSelectClientAdapter.ClientViewHolder target, View source) {
        this.target = target;
        target.cbClient = Utils.findRequiredViewAsType(source, R.id.cb_client, "field 'cbClient'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchedulingSelectClientAdapter.ClientViewHolder target = this.target;
        // A second unbind call fails here, because the first call already dropped the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbClient = null;
    }
}
