/*
 * Wires DateTimeDialogFragment to its layout. It finds the label and the save button, makes the
 * save button call onDone and the close button call onClose, and on unbind drops the field
 * references and both click listeners. Construct it with the inflated view; unbind may be called
 * only once.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DateTimeDialogFragment_ViewBinding implements Unbinder {
    private DateTimeDialogFragment target;

    private View viewBtnSave;

    private View viewIbClose;

    @UiThread
    public DateTimeDialogFragment_ViewBinding(final DateTimeDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
        // btnSave is both a field and a click target, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'mSave' and method 'onDone'");
        target.mSave = Utils.castView(view, R.id.btnSave, "field 'mSave'", AppCompatButton.class);
        viewBtnSave = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a
        // quick double tap calls onDone only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDone();
            }
        });
        // The close button has no field; it is kept in viewIbClose only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClose'");
        viewIbClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DateTimeDialogFragment target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabel = null;
        target.mSave = null;

        // Removing the listeners stops a late click from calling onDone or onClose on the released
        // fragment.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewIbClose.setOnClickListener(null);
        viewIbClose = null;
    }
}
