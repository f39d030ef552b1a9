/*
 * Binds the notes RecyclerView of an InteriorNotesFragment by id and fails at construction if the
 * layout lacks it. unbind clears the field once and throws on any later call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.notes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class InteriorNotesFragment_ViewBinding implements Unbinder {

    private InteriorNotesFragment target;

    @UiThread
    public InteriorNotesFragment_ViewBinding(InteriorNotesFragment target, View source) {
        this.target = target;
        target.rvNote = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNote'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteriorNotesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeated unbind is caught by the check above.
        this.target = null;

        target.rvNote = null;
    }
}
