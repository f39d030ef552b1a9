/*
 * Holds the views of a two-button confirmation dialog: title, message, positive button and
 * negative button. These fields are filled through the ids in their BindView annotations; the
 * constructor is protected, so the dialog is made by a subclass or from this package.
 */
package com.garvetor.mobiletechbooks.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

public class DialogConfirm extends Dialog implements View.OnClickListener{
	@BindView(R.id.dialog_positive_negative_title)
	TextView mTvTitle;
	@BindView(R.id.dialog_positive_negative_message)
	TextView mTvMessage;
	@BindView(R.id.dialog_positive_negative_answer_positive)
	Button mBtnPositive;
	@BindView(R.id.dialog_positive_negative_answer_negative)
	Button mBtnNegative;
	protected DialogConfirm(Context context) {
		super(context);
	}

	@Override
	public void onClick(View view) {
	}
}
