/*
 * Binds DialogConfirm's title, message and two button fields to their views by id, and releases
 * them again in unbind.
 */
package com.garvetor.mobiletechbooks.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DialogConfirm_ViewBinding implements Unbinder {
	private DialogConfirm target;

	@UiThread
	public DialogConfirm_ViewBinding(DialogConfirm target) {
		// Searches the dialog window's decor view, so the dialog's content must be set before
		// binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DialogConfirm_ViewBinding(DialogConfirm target, View source) {
		this.target = target;

		// A required lookup fails with an exception naming the field when the id is missing or the
		// view has another type.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_positive_negative_title, "field 'mTvTitle'", TextView.class);
		target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_positive_negative_message, "field 'mTvMessage'", TextView.class);
		target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.dialog_positive_negative_answer_positive, "field 'mBtnPositive'", Button.class);
		target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.dialog_positive_negative_answer_negative, "field 'mBtnNegative'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is cleared before its fields are nulled, so a second unbind throws instead of
		// running again.
		DialogConfirm target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mTvMessage = null;
		target.mBtnPositive = null;
		target.mBtnNegative = null;
	}
}
