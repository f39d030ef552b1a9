/*
 * Binds a contact row holder to its checkbox and two text views by id, throwing if any is missing
 * or of another class. unbind clears those references so the holder stops pointing at the row's
 * views.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SendEmailAdapter$SendEmailHolder_ViewBinding implements Unbinder {
  private SendEmailAdapter.SendEmailHolder target;

  @UiThread
  public SendEmailAdapter$SendEmailHolder_ViewBinding(SendEmailAdapter.SendEmailHolder target,
      View source) {
    this.target = target;

    target.checkBoxEmail = Utils.findRequiredViewAsType(source, R.id.checkBoxEmail, "field 'checkBoxEmail'", AppCompatCheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendEmailAdapter.SendEmailHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the target reference is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxEmail = null;
    target.tvName = null;
    target.tvEmail = null;
  }
}
