/*
 * Looks up the notes RecyclerView by id in the inflated layout and assigns it to
 * PpfNotesFragment.rcvListNote. unbind clears that field and drops the fragment reference, and it
 * throws if called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.notes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PpfNotesFragment_ViewBinding implements Unbinder {
    private PpfNotesFragment target;

    @UiThread
    public PpfNotesFragment_ViewBinding(PpfNotesFragment target, View source) {
        this.target = target;

        // A required lookup, so a layout without rcv_list_note fails at binding time.
        target.rcvListNote = Utils.findRequiredViewAsType(source, R.id.rcv_list_note, "field 'rcvListNote'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PpfNotesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvListNote = null;

    }
}
