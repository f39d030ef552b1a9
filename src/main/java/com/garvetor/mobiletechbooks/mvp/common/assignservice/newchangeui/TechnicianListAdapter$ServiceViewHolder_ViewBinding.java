/*
 * Connects the technician row holder to its layout. The constructor finds the four views by id in
 * the source view and stores them in the holder, and unbind nulls the same four fields and drops
 * the holder reference. The holder's constructor calls ButterKnife.bind, which creates this
 * object.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TechnicianListAdapter$ServiceViewHolder_ViewBinding implements Unbinder {
  private TechnicianListAdapter.ServiceViewHolder target;

  @UiThread
  public TechnicianListAdapter$ServiceViewHolder_ViewBinding(TechnicianListAdapter.ServiceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so these ids and types
    // must match item_technician.
    target.tvTechnicians = Utils.findRequiredViewAsType(source, R.id.tvTechnicians, "field 'tvTechnicians'", AppCompatTextView.class);
    target.tvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tvAmountMoney, "field 'tvAmountMoney'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    target.subServiceGroup = Utils.findRequiredViewAsType(source, R.id.sub_service_group, "field 'subServiceGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicianListAdapter.ServiceViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTechnicians = null;
    target.tvAmountMoney = null;
    target.tvDescription = null;
    target.subServiceGroup = null;
  }
}
