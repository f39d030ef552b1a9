/*
 * Fills the three text fields of a dent row holder (name, total and description) from the row view
 * by id, and clears all three on unbind. Each lookup is required, so an item layout missing any of
 * these ids fails when the holder is created.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DentAdapter$DentHolder_ViewBinding implements Unbinder {
  private DentAdapter.DentHolder target;

  @UiThread
  public DentAdapter$DentHolder_ViewBinding(DentAdapter.DentHolder target, View source) {
    this.target = target;

    target.mDentNameView = Utils.findRequiredViewAsType(source, R.id.tv_dent_name, "field 'mDentNameView'", TextView.class);
    target.mDentTotalView = Utils.findRequiredViewAsType(source, R.id.tv_dent_total, "field 'mDentTotalView'", TextView.class);
    target.mDentDescription = Utils.findRequiredViewAsType(source, R.id.tv_dent_description, "field 'mDentDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DentAdapter.DentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.mDentNameView = null;
    target.mDentTotalView = null;
    target.mDentDescription = null;
  }
}
