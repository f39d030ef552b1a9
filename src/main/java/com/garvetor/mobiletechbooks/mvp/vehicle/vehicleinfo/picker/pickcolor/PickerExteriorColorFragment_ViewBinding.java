/*
 * Connects PickerExteriorColorFragment's RecyclerView field to the rv_content view of an inflated
 * layout and clears it again on unbind; the constructor fails if that view is missing or of
 * another type.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PickerExteriorColorFragment_ViewBinding implements Unbinder {
  private PickerExteriorColorFragment target;

  @UiThread
  public PickerExteriorColorFragment_ViewBinding(PickerExteriorColorFragment target, View source) {
    this.target = target;

    target.mrvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mrvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerExteriorColorFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvList = null;
  }
}
