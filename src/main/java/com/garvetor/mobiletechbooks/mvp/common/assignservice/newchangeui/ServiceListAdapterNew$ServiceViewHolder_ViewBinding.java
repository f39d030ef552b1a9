/*
 * Wires the service row holder to its layout. The constructor finds five views by id in the row
 * view and assigns them to the holder's fields, and unbind nulls the same five fields and drops
 * the holder reference. ButterKnife.bind in the holder's constructor creates this binding, so
 * every field is set before onBindData runs.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.newchangeui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ServiceListAdapterNew$ServiceViewHolder_ViewBinding implements Unbinder {
  private ServiceListAdapterNew.ServiceViewHolder target;

  @UiThread
  public ServiceListAdapterNew$ServiceViewHolder_ViewBinding(ServiceListAdapterNew.ServiceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change that drops or retypes one of these views fails when the
    // holder is created.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", AppCompatTextView.class);
    target.tvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tvAmountMoney, "field 'tvAmountMoney'", AppCompatTextView.class);
    target.tvServiceSelected = Utils.findRequiredViewAsType(source, R.id.tvServiceSelected, "field 'tvServiceSelected'", AppCompatTextView.class);
    target.clientPackageGroup = Utils.findRequiredViewAsType(source, R.id.clientPackageGroup, "field 'clientPackageGroup'", LinearLayoutCompat.class);
    target.clientPackageGroup1 = Utils.findRequiredViewAsType(source, R.id.clientPackageGroup1, "field 'clientPackageGroup1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListAdapterNew.ServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvService = null;
    target.tvAmountMoney = null;
    target.tvServiceSelected = null;
    target.clientPackageGroup = null;
    target.clientPackageGroup1 = null;
  }
}
