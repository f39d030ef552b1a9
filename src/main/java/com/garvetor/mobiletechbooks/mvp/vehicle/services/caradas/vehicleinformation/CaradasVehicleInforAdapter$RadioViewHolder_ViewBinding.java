/*
 * Connects a CaradasVehicleInforAdapter.RadioViewHolder's title text and nested RecyclerView to
 * the views with the radio-row ids under source, and throws if either is missing or has the wrong
 * class. unbind clears both fields and the target reference. A second unbind call throws
 * IllegalStateException because the target is already null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasVehicleInforAdapter$RadioViewHolder_ViewBinding implements Unbinder {
  private CaradasVehicleInforAdapter.RadioViewHolder target;

  @UiThread
  public CaradasVehicleInforAdapter$RadioViewHolder_ViewBinding(CaradasVehicleInforAdapter.RadioViewHolder target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_item_vehicle_infor_radio_title, "field 'titleText'", TextView.class);
    target.containerRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_item_vehicle_infor_radio_container, "field 'containerRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasVehicleInforAdapter.RadioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call is rejected by the guard above.
    this.target = null;

    target.titleText = null;
    target.containerRecycler = null;
  }
}
