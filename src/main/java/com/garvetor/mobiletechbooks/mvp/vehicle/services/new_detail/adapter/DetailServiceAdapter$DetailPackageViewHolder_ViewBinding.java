/*
 * Finds the seven views of one package card inside the given card view and stores them on a
 * DetailPackageViewHolder, then clears them again in unbind. The ids cover the name, the plain
 * amount and description shown for an inactive package, the check icon, and the base, factors and
 * bold total lines shown for an active one. Every lookup is required and cast to its AppCompat
 * type. A layout missing an id, or holding a different widget type, fails in the constructor.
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

public class DetailServiceAdapter$DetailPackageViewHolder_ViewBinding implements Unbinder {
  private DetailServiceAdapter.DetailPackageViewHolder target;

  @UiThread
  public DetailServiceAdapter$DetailPackageViewHolder_ViewBinding(
      DetailServiceAdapter.DetailPackageViewHolder target, View source) {
    this.target = target;

    target.actvPackageName = Utils.findRequiredViewAsType(source, R.id.actv_package_name, "field 'actvPackageName'", AppCompatTextView.class);
    target.actvPackageAmount = Utils.findRequiredViewAsType(source, R.id.actv_package_amount, "field 'actvPackageAmount'", AppCompatTextView.class);
    target.actvPackageDescription = Utils.findRequiredViewAsType(source, R.id.actv_package_description, "field 'actvPackageDescription'", AppCompatTextView.class);
    target.acivPackageCheck = Utils.findRequiredViewAsType(source, R.id.aciv_package_check, "field 'acivPackageCheck'", AppCompatImageView.class);
    target.actvBase = Utils.findRequiredViewAsType(source, R.id.item_detail_package_amount_base, "field 'actvBase'", AppCompatTextView.class);
    target.actvFactors = Utils.findRequiredViewAsType(source, R.id.item_detail_package_amount_factors, "field 'actvFactors'", AppCompatTextView.class);
    target.actvAmountBold = Utils.findRequiredViewAsType(source, R.id.item_detail_package_amount_bold, "field 'actvAmountBold'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailServiceAdapter.DetailPackageViewHolder target = this.target;
    // The first unbind nulls target, so a second call stops here instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actvPackageName = null;
    target.actvPackageAmount = null;
    target.actvPackageDescription = null;
    target.acivPackageCheck = null;
    target.actvBase = null;
    target.actvFactors = null;
    target.actvAmountBold = null;
  }
}
