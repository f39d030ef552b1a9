/*
 * Wires the three views of an other-PDR list row into the matching fields of its ViewHolder, and
 * clears them again. The constructor looks up each view by id in the row's root and throws if one
 * is missing or of the wrong class.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class OtherPdrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherPdrAdapter.ViewHolder target;

  @UiThread
  public OtherPdrAdapter$ViewHolder_ViewBinding(OtherPdrAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.ivPrint, "field 'ivPrint'", AppCompatButton.class);
    target.ivSendEMail = Utils.findRequiredViewAsType(source, R.id.ivSendEMail, "field 'ivSendEMail'", AppCompatButton.class);
    target.tvOtherPdr = Utils.findRequiredViewAsType(source, R.id.tvOtherPdr, "field 'tvOtherPdr'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPdrAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrint = null;
    target.ivSendEMail = null;
    target.tvOtherPdr = null;
  }
}
