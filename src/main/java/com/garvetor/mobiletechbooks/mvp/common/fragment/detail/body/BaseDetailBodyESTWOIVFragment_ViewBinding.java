/*
 * Binds the vehicle list and the delete button of the body fragment from a root view, and clears
 * them again. Both ids are required, so a layout missing either one makes the constructor throw.
 * unbind may run only once, because it nulls target before the fields and throws on a repeat call.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail.body;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class BaseDetailBodyESTWOIVFragment_ViewBinding implements Unbinder {

  private BaseDetailBodyESTWOIVFragment target;

  @UiThread
  public BaseDetailBodyESTWOIVFragment_ViewBinding(BaseDetailBodyESTWOIVFragment target,
      View source) {
    this.target = target;
    target.rvVehicle = Utils.findRequiredViewAsType(source, R.id.rv_list_vehicle, "field 'rvVehicle'", RecyclerView.class);
    target.mBtDeleteVehicle = Utils.findRequiredViewAsType(source, R.id.bt_delete_vehicle, "field 'mBtDeleteVehicle'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDetailBodyESTWOIVFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail the check above instead of running
    // again.
    this.target = null;

    target.rvVehicle = null;
    target.mBtDeleteVehicle = null;
  }
}
