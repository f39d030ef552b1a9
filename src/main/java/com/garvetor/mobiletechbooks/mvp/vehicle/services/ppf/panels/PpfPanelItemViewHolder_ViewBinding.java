/*
 * Looks up each view of a panel row by id, assigns it to the matching PpfPanelItemViewHolder
 * field, and clears those fields again on unbind. The holder's bind code relies on these fields
 * being filled before it runs.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;

public class PpfPanelItemViewHolder_ViewBinding implements Unbinder {
  private PpfPanelItemViewHolder target;

  @UiThread
  public PpfPanelItemViewHolder_ViewBinding(PpfPanelItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type, so the row layout must contain all nine views.
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.accb_item, "field 'cbItem'", AppCompatCheckBox.class);
    target.edtItemName = Utils.findRequiredViewAsType(source, R.id.edtItemName, "field 'edtItemName'", EditTextWithClearIcon.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.linLTOnlyAndRTOnly = Utils.findRequiredViewAsType(source, R.id.linLTOnlyAndRTOnly, "field 'linLTOnlyAndRTOnly'", LinearLayout.class);
    target.tvLTOnly = Utils.findRequiredViewAsType(source, R.id.tvLTOnly, "field 'tvLTOnly'", TextView.class);
    target.tvRTOnly = Utils.findRequiredViewAsType(source, R.id.tvRTOnly, "field 'tvRTOnly'", TextView.class);
    target.tvPartial = Utils.findRequiredViewAsType(source, R.id.tvPartial, "field 'tvPartial'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_item_amount, "field 'edtAmount'", InputNumberWithClearIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpfPanelItemViewHolder target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so later calls detect the
    // cleared state.
    this.target = null;

    target.cbItem = null;
    target.edtItemName = null;
    target.tvItemName = null;
    target.ivDelete = null;
    target.linLTOnlyAndRTOnly = null;
    target.tvLTOnly = null;
    target.tvRTOnly = null;
    target.tvPartial = null;
    target.edtAmount = null;
  }
}
