/*
 * Declares a plain Dialog for entering a note, with cancel, title and save text views and an
 * EditTextInputNormal field. InputCustomNoteDialog_ViewBinding fills these fields from the
 * dialog's window.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.EditTextInputNormal;

public class InputCustomNoteDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.cancel_tv)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.save_tv)
    TextView tvSave;
    @BindView(R.id.note_edt)
    EditTextInputNormal edtNote;

    protected InputCustomNoteDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
    }
}
