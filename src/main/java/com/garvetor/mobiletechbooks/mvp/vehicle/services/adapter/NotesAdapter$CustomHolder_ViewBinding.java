/*
 * Connects a NotesAdapter.CustomHolder to its item view. The constructor finds the required views
 * by id, stores them in the holder's fields, and sends clicks on the note toggle to the holder's
 * onActionClick through a debouncing listener. unbind undoes all of this.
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
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class NotesAdapter$CustomHolder_ViewBinding implements Unbinder {
    private NotesAdapter.CustomHolder target;

    private View tvNoteView;

    @UiThread
    public NotesAdapter$CustomHolder_ViewBinding(final NotesAdapter.CustomHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_note, "field 'chkNote' and method 'onActionClick'");
        target.chkNote = Utils.castView(view, R.id.tv_note, "field 'chkNote'", CheckedTextView.class);
        // The view is kept here so that unbind can still remove its click listener after the
        // holder's own field has been nulled.
        tvNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick(p0);
            }
        });
        target.edInput = Utils.findRequiredViewAsType(source, R.id.et_custom_note, "field 'edInput'", EditTextWithClearIcon.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotesAdapter.CustomHolder target = this.target;
        // A second unbind fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chkNote = null;
        target.edInput = null;

        tvNoteView.setOnClickListener(null);
        tvNoteView = null;
    }
}
