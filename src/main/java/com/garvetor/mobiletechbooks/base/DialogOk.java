/*
 * Holds the title, message and single OK button of a one-button dialog, bound by id; it is made
 * through its protected constructor.
 */
package com.garvetor.mobiletechbooks.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

public class DialogOk extends Dialog {
	@BindView(R.id.dialog_title)
	TextView mTvTitle;
	@BindView(R.id.dialog_message)
	TextView mTvMessage;
	@BindView(R.id.dialog_ok)
	Button mBtnOk;
	protected DialogOk(Context context) {
		super(context);
	}

}
