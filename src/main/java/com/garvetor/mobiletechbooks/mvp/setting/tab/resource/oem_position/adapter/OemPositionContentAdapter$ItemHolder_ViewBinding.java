/*
 * Looks up the text view and the print and email buttons of an OEM content row and stores them
 * into the holder. unbind nulls all three fields and drops the holder, so calling it again throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class OemPositionContentAdapter$ItemHolder_ViewBinding implements Unbinder {
  private OemPositionContentAdapter.ItemHolder target;

  @UiThread
  public OemPositionContentAdapter$ItemHolder_ViewBinding(OemPositionContentAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from item_oem_position_content or the view has
    // another type, so a layout mismatch fails as soon as a holder is bound.
    target.tvOemPositionContent = Utils.findRequiredViewAsType(source, R.id.tvOemPositionContent, "field 'tvOemPositionContent'", TextView.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.ivPrint, "field 'ivPrint'", AppCompatButton.class);
    target.ivSendEMail = Utils.findRequiredViewAsType(source, R.id.ivSendEMail, "field 'ivSendEMail'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OemPositionContentAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tvOemPositionContent = null;
    target.ivPrint = null;
    target.ivSendEMail = null;
  }
}
