/*
 * Connects a radio row holder to its label text view and radio button by finding them by id in the
 * row view when it is built, and sets both back to null on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasVehicleInforRadioAdapter$CheckboxViewHolder_ViewBinding implements Unbinder {
  private CaradasVehicleInforRadioAdapter.CheckboxViewHolder target;

  @UiThread
  public CaradasVehicleInforRadioAdapter$CheckboxViewHolder_ViewBinding(
      CaradasVehicleInforRadioAdapter.CheckboxViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row has no such id or the view has another class.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_item_vehicle_infor_subitem_checkbox_content, "field 'contentText'", TextView.class);
    target.checkRadio = Utils.findRequiredViewAsType(source, R.id.radio_item_vehicle_infor_subitem_checkbox_check, "field 'checkRadio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasVehicleInforRadioAdapter.CheckboxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call throw.
    this.target = null;

    target.contentText = null;
    target.checkRadio = null;
  }
}
