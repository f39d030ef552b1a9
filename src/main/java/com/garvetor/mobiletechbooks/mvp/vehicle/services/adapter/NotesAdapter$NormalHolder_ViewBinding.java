/*
 * Connects a NotesAdapter.NormalHolder to its item view by storing the note toggle and sending its
 * debounced clicks to onActionClick. unbind clears both.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class NotesAdapter$NormalHolder_ViewBinding implements Unbinder {
    private NotesAdapter.NormalHolder target;

    private View tvNoteView;

    @UiThread
    public NotesAdapter$NormalHolder_ViewBinding(final NotesAdapter.NormalHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_note, "field 'chkNote' and method 'onActionClick'");
        target.chkNote = Utils.castView(view, R.id.tv_note, "field 'chkNote'", CheckedTextView.class);
        // The view is kept so that unbind can remove the listener after the holder field is
        // nulled.
        tvNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotesAdapter.NormalHolder target = this.target;
        // Calling unbind twice throws rather than acting on released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chkNote = null;

        tvNoteView.setOnClickListener(null);
        tvNoteView = null;
    }
}
