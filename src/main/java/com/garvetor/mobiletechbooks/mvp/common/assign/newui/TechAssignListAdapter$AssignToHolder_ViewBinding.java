/*
 * Looks up each view the row holder needs inside the row's root view and stores it in the holder's
 * fields, then sets those same fields back to null on unbind. The constructor does the lookup
 * once, and unbind is meant to run once after it.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class TechAssignListAdapter$AssignToHolder_ViewBinding implements Unbinder {
  /**
   * Used only to know which holder to clear; a null value means unbind has already run.
   */
  private TechAssignListAdapter.AssignToHolder target;

  @UiThread
  public TechAssignListAdapter$AssignToHolder_ViewBinding(TechAssignListAdapter.AssignToHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class, so a layout mismatch fails when the holder is built.
    target.tvTechName = Utils.findRequiredViewAsType(source, R.id.tv_tech_name, "field 'tvTechName'", AppCompatTextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_input_amount, "field 'edtAmount'", PrefixEditText.class);
    target.tvReCalculate = Utils.findRequiredViewAsType(source, R.id.tv_re_calculate, "field 'tvReCalculate'", AppCompatTextView.class);
    target.imvRemove = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'imvRemove'", ImageView.class);
    target.subServiceGroup = Utils.findRequiredViewAsType(source, R.id.sub_service_group, "field 'subServiceGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechAssignListAdapter.AssignToHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTechName = null;
    target.edtAmount = null;
    target.tvReCalculate = null;
    target.imvRemove = null;
    target.subServiceGroup = null;
  }
}
