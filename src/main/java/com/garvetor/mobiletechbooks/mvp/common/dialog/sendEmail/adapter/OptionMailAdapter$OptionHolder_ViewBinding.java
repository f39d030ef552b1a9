/*
 * Binds a row holder of the mail-option list to its three child views by id and clears them again
 * on unbind. A missing or wrongly typed view makes the constructor throw, and unbinding twice
 * throws IllegalStateException.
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

public class OptionMailAdapter$OptionHolder_ViewBinding implements Unbinder {
  private OptionMailAdapter.OptionHolder target;

  @UiThread
  public OptionMailAdapter$OptionHolder_ViewBinding(OptionMailAdapter.OptionHolder target,
      View source) {
    this.target = target;

    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.checkBoxOptionMail = Utils.findRequiredViewAsType(source, R.id.checkBoxOptionMail, "field 'checkBoxOptionMail'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionMailAdapter.OptionHolder target = this.target;
    // The target is copied into a local first because the field is nulled before the holder's view
    // references are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_option = null;
    target.tv_description = null;
    target.checkBoxOptionMail = null;
  }
}
