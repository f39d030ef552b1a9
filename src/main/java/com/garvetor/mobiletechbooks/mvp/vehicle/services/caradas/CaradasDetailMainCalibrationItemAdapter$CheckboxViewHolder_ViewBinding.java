/*
 * Connects a CheckboxViewHolder to the check box and name label inside its inflated row, and later
 * releases them. The constructor looks up each view by id. If a view is missing or has the wrong
 * type, the lookup fails with an error that names the field. unbind clears both fields and may run
 * only once, because a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasDetailMainCalibrationItemAdapter$CheckboxViewHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainCalibrationItemAdapter.CheckboxViewHolder target;

  @UiThread
  public CaradasDetailMainCalibrationItemAdapter$CheckboxViewHolder_ViewBinding(CaradasDetailMainCalibrationItemAdapter.CheckboxViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_item_caradas_calibration_check_box_check, "field 'checkBox'", CheckBox.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_calibration_check_box_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDetailMainCalibrationItemAdapter.CheckboxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.nameText = null;
  }
}
