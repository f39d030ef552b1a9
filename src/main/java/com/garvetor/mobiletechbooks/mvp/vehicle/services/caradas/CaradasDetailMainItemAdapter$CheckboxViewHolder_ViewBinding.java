/*
 * Looks up the checkbox holder's text and check views by id in its row and assigns them to its
 * fields, then sets both back to null when unbind is called.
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

public class CaradasDetailMainItemAdapter$CheckboxViewHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainItemAdapter.CheckboxViewHolder target;

  @UiThread
  public CaradasDetailMainItemAdapter$CheckboxViewHolder_ViewBinding(CaradasDetailMainItemAdapter.CheckboxViewHolder target,
      View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_item_vehicle_infor_subitem_checkbox_content, "field 'contentText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_item_vehicle_infor_subitem_checkbox_check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields are, so a second unbind call fails with an
    // IllegalStateException instead of clearing twice.
    CaradasDetailMainItemAdapter.CheckboxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.checkBox = null;
  }
}
