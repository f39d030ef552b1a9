/*
 * Finds a ListCheckboxViewHolder's single CheckBox in its row by id when constructed, raising an
 * IllegalStateException naming the field if the view is absent or of another type. unbind clears
 * that field and the target reference, and throws if called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasDetailMainCalibrationListCheckBoxAdapter$ListCheckboxViewHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainCalibrationListCheckBoxAdapter.ListCheckboxViewHolder target;

  @UiThread
  public CaradasDetailMainCalibrationListCheckBoxAdapter$ListCheckboxViewHolder_ViewBinding(
      CaradasDetailMainCalibrationListCheckBoxAdapter.ListCheckboxViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_item_caradas_calibration_list_check_box_item_main, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDetailMainCalibrationListCheckBoxAdapter.ListCheckboxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
