/*
 * Binds the view holder's title TextView and nested RecyclerView to the views with matching ids in
 * the item layout, and clears both fields again on unbind. The constructor fills the fields from
 * the given source view. The stored target shows whether the binding is still active, so unbind
 * can run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasDetailMainCalibrationMainItemAdapter$CaradasDetailMainCalibrationMainItemViewHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainCalibrationMainItemAdapter.CaradasDetailMainCalibrationMainItemViewHolder target;

  @UiThread
  public CaradasDetailMainCalibrationMainItemAdapter$CaradasDetailMainCalibrationMainItemViewHolder_ViewBinding(
      CaradasDetailMainCalibrationMainItemAdapter.CaradasDetailMainCalibrationMainItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only a description used when the lookup reports a missing or
    // mistyped view.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_detail_main_calibration_main_item_title, "field 'titleText'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.recycler_item_caradas_detail_main_calibration_main_item_container, "field 'container'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDetailMainCalibrationMainItemAdapter.CaradasDetailMainCalibrationMainItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.container = null;
  }
}
