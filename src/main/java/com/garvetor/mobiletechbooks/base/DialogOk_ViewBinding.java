/*
 * Binds the title, message and OK button of a DialogOk to its fields by view id, and clears them
 * again in unbind. The one-argument constructor looks the views up in the dialog window's decor
 * view. Each binding can be unbound only once.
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

public class DialogOk_ViewBinding implements Unbinder {
  private DialogOk target;

  @UiThread
  public DialogOk_ViewBinding(DialogOk target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogOk_ViewBinding(DialogOk target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'mTvMessage'", TextView.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.dialog_ok, "field 'mBtnOk'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    DialogOk target = this.target;
    // A second unbind throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mBtnOk = null;
  }
}
