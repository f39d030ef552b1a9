/*
 * Attaches a ListCheckBoxViewHolder's title label and nested RecyclerView from its row view by id,
 * then detaches them in unbind. Each lookup throws an IllegalStateException naming the field if
 * the id is absent or holds another view type.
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

public class CaradasDetailMainCalibrationItemAdapter$ListCheckBoxViewHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainCalibrationItemAdapter.ListCheckBoxViewHolder target;

  @UiThread
  public CaradasDetailMainCalibrationItemAdapter$ListCheckBoxViewHolder_ViewBinding(
      CaradasDetailMainCalibrationItemAdapter.ListCheckBoxViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_calibration_list_check_box_title, "field 'titleText'", TextView.class);
    target.listRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_item_caradas_calibration_list_check_box_list, "field 'listRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDetailMainCalibrationItemAdapter.ListCheckBoxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call hits
    // the check above and throws.
    this.target = null;

    target.titleText = null;
    target.listRecycler = null;
  }
}
