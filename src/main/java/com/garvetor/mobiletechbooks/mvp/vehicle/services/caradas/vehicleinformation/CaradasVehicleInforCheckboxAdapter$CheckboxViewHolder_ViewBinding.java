/*
 * Connects a CaradasVehicleInforCheckboxAdapter.CheckboxViewHolder's label and CheckBox to the
 * views with the sub-item checkbox ids under source, and throws if either is missing or has the
 * wrong class. unbind clears both fields and the target reference. A second unbind call throws
 * IllegalStateException because the target is already null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasVehicleInforCheckboxAdapter$CheckboxViewHolder_ViewBinding implements Unbinder {
  private CaradasVehicleInforCheckboxAdapter.CheckboxViewHolder target;

  @UiThread
  public CaradasVehicleInforCheckboxAdapter$CheckboxViewHolder_ViewBinding(
      CaradasVehicleInforCheckboxAdapter.CheckboxViewHolder target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_item_vehicle_infor_subitem_checkbox_content, "field 'contentText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_item_vehicle_infor_subitem_checkbox_check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasVehicleInforCheckboxAdapter.CheckboxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call is rejected by the guard above.
    this.target = null;

    target.contentText = null;
    target.checkBox = null;
  }
}
