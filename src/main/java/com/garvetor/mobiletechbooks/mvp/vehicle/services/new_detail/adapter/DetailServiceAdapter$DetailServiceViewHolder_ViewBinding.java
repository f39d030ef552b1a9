/*
 * Finds the name, amount and check icon of one service row inside the given row view and stores
 * them on a DetailServiceViewHolder, and unbind sets them back to null. All three lookups are
 * required, so a missing id fails at construction.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DetailServiceAdapter$DetailServiceViewHolder_ViewBinding implements Unbinder {
  private DetailServiceAdapter.DetailServiceViewHolder target;

  @UiThread
  public DetailServiceAdapter$DetailServiceViewHolder_ViewBinding(
      DetailServiceAdapter.DetailServiceViewHolder target, View source) {
    this.target = target;

    target.actvServiceName = Utils.findRequiredViewAsType(source, R.id.actv_service_name, "field 'actvServiceName'", AppCompatTextView.class);
    target.actvServiceAmount = Utils.findRequiredViewAsType(source, R.id.actv_service_amount, "field 'actvServiceAmount'", AppCompatTextView.class);
    target.acivServiceCheck = Utils.findRequiredViewAsType(source, R.id.aciv_service_check, "field 'acivServiceCheck'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailServiceAdapter.DetailServiceViewHolder target = this.target;
    // target doubles as the bound flag: unbind clears it first, so only one call can succeed and
    // later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actvServiceName = null;
    target.actvServiceAmount = null;
    target.acivServiceCheck = null;
  }
}
