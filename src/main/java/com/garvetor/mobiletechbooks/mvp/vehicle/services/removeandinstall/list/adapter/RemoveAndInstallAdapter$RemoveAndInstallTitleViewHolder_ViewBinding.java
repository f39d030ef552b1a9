/*
 * Connects the single amount field of RemoveAndInstallAdapter.RemoveAndInstallTitleViewHolder to
 * the edt_item_amount view under the title row. unbind() clears that field again and may be called
 * only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.adapter;

import android.view.View;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Binds the views of RemoveAndInstallAdapter.RemoveAndInstallTitleViewHolder under its item view; unbind() clears them.
 */
public class RemoveAndInstallAdapter$RemoveAndInstallTitleViewHolder_ViewBinding implements Unbinder {
  private RemoveAndInstallAdapter.RemoveAndInstallTitleViewHolder target;

  @UiThread
  public RemoveAndInstallAdapter$RemoveAndInstallTitleViewHolder_ViewBinding(RemoveAndInstallAdapter.RemoveAndInstallTitleViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row has no edt_item_amount view or if that view is not a
    // CustomEditText.
    target.cetAmount = Utils.findRequiredViewAsType(source, R.id.edt_item_amount, "field 'cetAmount'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAndInstallAdapter.RemoveAndInstallTitleViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetAmount = null;
  }
}
