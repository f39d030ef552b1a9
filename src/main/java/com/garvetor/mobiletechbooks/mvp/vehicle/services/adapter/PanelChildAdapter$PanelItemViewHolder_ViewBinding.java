/*
 * Fills in the four row views of a panel item holder. The constructor looks up each view in the
 * inflated row and stores it on the holder. unbind clears those fields so the holder no longer
 * references the row's views.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;

public class PanelChildAdapter$PanelItemViewHolder_ViewBinding implements Unbinder {
  private PanelChildAdapter.PanelItemViewHolder target;

  @UiThread
  public PanelChildAdapter$PanelItemViewHolder_ViewBinding(PanelChildAdapter.PanelItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the row layout or
    // the view has another type, and the field name in quotes goes into that error message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", PrefixTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.labelEqual = Utils.findRequiredViewAsType(source, R.id.label_equal, "field 'labelEqual'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanelChildAdapter.PanelItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvNumber = null;
    target.tvQuantity = null;
    target.labelEqual = null;
  }
}
