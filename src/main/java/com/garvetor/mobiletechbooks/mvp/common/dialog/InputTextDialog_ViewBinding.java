/*
 * Fills the view fields of InputTextDialog by id and clears them again on unbind. The views can be
 * looked up in a given view or, through the one-argument constructor, in the dialog window's decor
 * view.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class InputTextDialog_ViewBinding implements Unbinder {
    private InputTextDialog target;

    @UiThread
    public InputTextDialog_ViewBinding(InputTextDialog target) {
        // The decor view is the window root, so the dialog's content must already be set for the
        // ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputTextDialog_ViewBinding(InputTextDialog target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'tvCancel'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'tvSave'", TextView.class);
        // Unlike the custom note binding, the note field here is typed as a plain EditText.
        target.edtNote = Utils.findRequiredViewAsType(source, R.id.note_edt, "field 'edtNote'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputTextDialog target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.edtNote = null;
    }
}
