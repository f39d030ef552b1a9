/*
 * Declares a plain Dialog for text entry, with cancel, title and save text views and a standard
 * EditText. InputTextDialog_ViewBinding assigns these fields.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

public class InputTextDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.cancel_tv)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.save_tv)
    TextView tvSave;
    @BindView(R.id.note_edt)
    EditText edtNote;

    protected InputTextDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
    }
}
