/*
 * Connects TintNotesFragment's view fields to the views in its layout and routes clicks on the
 * four checkable rows to the fragment's onClick. The constructor looks up each view by id, casts
 * it, and stores it in the fragment. It also keeps each clicked view so unbind can later remove
 * its listener. unbind clears the fragment's view fields and all four listeners, and may run only
 * once per binding object.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.notes;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TintNotesFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the binding as already
     * cleared.
     */
    private TintNotesFragment target;

    /**
     * These are kept only so unbind can remove the click listeners from the same views.
     */
    private View note1ClickView;
    private View note2ClickView;
    private View note3ClickView;
    private View tvCustomClickView;

    @UiThread
    public TintNotesFragment_ViewBinding(final TintNotesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string goes into that error message.
        view = Utils.findRequiredView(source, R.id.note_1, "field 'note1' and method 'onClick'");
        target.note1 = Utils.castView(view, R.id.note_1, "field 'note1'", CheckedTextView.class);
        note1ClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // released on the main thread, so a fast double tap toggles a row once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_2, "field 'note2' and method 'onClick'");
        target.note2 = Utils.castView(view, R.id.note_2, "field 'note2'", CheckedTextView.class);
        note2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_3, "field 'note3' and method 'onClick'");
        target.note3 = Utils.castView(view, R.id.note_3, "field 'note3'", CheckedTextView.class);
        note3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom_note, "field 'tvCustom' and method 'onClick'");
        target.tvCustom = Utils.castView(view, R.id.tv_custom_note, "field 'tvCustom'", CheckedTextView.class);
        tvCustomClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text field gets no listener here; its focus listener is set by the fragment's
        // initListener.
        target.edCustom = Utils.findRequiredViewAsType(source, R.id.et_custom_note, "field 'edCustom'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TintNotesFragment target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of running into already-nulled fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the check above catches any later call.
        this.target = null;

        target.note1 = null;
        target.note2 = null;
        target.note3 = null;
        target.tvCustom = null;
        target.edCustom = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer keep it reachable.
        note1ClickView.setOnClickListener(null);
        note1ClickView = null;
        note2ClickView.setOnClickListener(null);
        note2ClickView = null;
        note3ClickView.setOnClickListener(null);
        note3ClickView = null;
        tvCustomClickView.setOnClickListener(null);
        tvCustomClickView = null;
    }
}
