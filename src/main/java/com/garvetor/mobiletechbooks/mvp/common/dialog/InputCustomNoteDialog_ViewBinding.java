/*
 * Fills the view fields of InputCustomNoteDialog by id and clears them again on unbind. The views
 * can be looked up in a given view or, through the one-argument constructor, in the dialog
 * window's decor view.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.EditTextInputNormal;

public class InputCustomNoteDialog_ViewBinding implements Unbinder {
    private InputCustomNoteDialog target;

    @UiThread
    public InputCustomNoteDialog_ViewBinding(InputCustomNoteDialog target) {
        // The decor view is the root of the dialog window, so the content view must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputCustomNoteDialog_ViewBinding(InputCustomNoteDialog target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view has another type, and names the
        // field in the message.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'tvCancel'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'tvSave'", TextView.class);
        target.edtNote = Utils.findRequiredViewAsType(source, R.id.note_edt, "field 'edtNote'", EditTextInputNormal.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCustomNoteDialog target = this.target;
        // Only one unbind is allowed; a second one throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.edtNote = null;
    }
}
