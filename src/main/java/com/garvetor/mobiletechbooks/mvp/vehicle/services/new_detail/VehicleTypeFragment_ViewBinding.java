/*
 * Binds the vehicle-type screen's views into a VehicleTypeFragment and routes two click targets to
 * it, then undoes all of it in unbind. The constructor finds the amount label, the enter-vehicle
 * label and the amount input in the source view and stores them on the fragment. It then registers
 * debouncing listeners on enterVehicleTv and btnNext that both call the fragment's onClick, so
 * that handler must tell them apart by the clicked view. unbind may succeed only once: it clears
 * the fragment's fields and detaches both listeners.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;

public class VehicleTypeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as gone.
   */
  private VehicleTypeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the enter-vehicle view.
   */
  private View view7f090314;

  private View view7f0900ed;

  @UiThread
  public VehicleTypeFragment_ViewBinding(final VehicleTypeFragment target, View source) {
    this.target = target;

    View view;
    target.vehicleTypeAmountTv = Utils.findRequiredViewAsType(source, R.id.vehicleTypeAmountTv, "field 'vehicleTypeAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enterVehicleTv, "field 'enterVehicleTv' and method 'onClick'");
    target.enterVehicleTv = Utils.castView(view, R.id.enterVehicleTv, "field 'enterVehicleTv'", TextView.class);
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.amountEdt = Utils.findRequiredViewAsType(source, R.id.amountEdt, "field 'amountEdt'", InputNumberWithClearIcon.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleTypeAmountTv = null;
    target.enterVehicleTv = null;
    target.amountEdt = null;

    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
