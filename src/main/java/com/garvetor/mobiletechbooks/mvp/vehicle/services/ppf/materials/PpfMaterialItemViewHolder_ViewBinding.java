/*
 * Connects a material view holder's fields to views in its row layout and clears them again. The
 * constructor looks up each id in the given source view: the item name field must exist, while the
 * other five lookups leave the field null when the layout lacks that id, which is why the holder
 * null-checks them. unbind drops the holder reference first, then nulls every field, so calling it
 * a second time throws an IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.editText.ThicknessEditText;

public class PpfMaterialItemViewHolder_ViewBinding implements Unbinder {
  private PpfMaterialItemViewHolder target;

  @UiThread
  public PpfMaterialItemViewHolder_ViewBinding(PpfMaterialItemViewHolder target, View source) {
    this.target = target;

    // This required lookup fails if a row layout has no edtItemName.
    target.edtItemName = Utils.findRequiredViewAsType(source, R.id.edtItemName, "field 'edtItemName'", EditTextWithClearIcon.class);
    target.btnSelected = Utils.findOptionalViewAsType(source, R.id.btnSelected, "field 'btnSelected'", TextView.class);
    target.tvValue = Utils.findOptionalViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.edtAmount = Utils.findOptionalViewAsType(source, R.id.edt_amount, "field 'edtAmount'", PrefixEditText.class);
    target.edtThickness = Utils.findOptionalViewAsType(source, R.id.edt_thickness, "field 'edtThickness'", ThicknessEditText.class);
    target.edtEnterRollNumber = Utils.findOptionalViewAsType(source, R.id.edtEnterRollNumber, "field 'edtEnterRollNumber'", EditTextWithClearIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpfMaterialItemViewHolder target = this.target;
    // Detects a repeated unbind because the holder reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtItemName = null;
    target.btnSelected = null;
    target.tvValue = null;
    target.edtAmount = null;
    target.edtThickness = null;
    target.edtEnterRollNumber = null;
  }
}
