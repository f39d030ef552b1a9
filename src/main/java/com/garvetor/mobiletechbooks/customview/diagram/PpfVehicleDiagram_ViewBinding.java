/*
 * Assigns PpfVehicleDiagram's ivCarPic from a source view by id and clears it in unbind; the
 * lookup is required, so binding fails for a layout without ivCarPic.
 */
package com.garvetor.mobiletechbooks.customview.diagram;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PpfVehicleDiagram_ViewBinding implements Unbinder {
  private PpfVehicleDiagram target;

  @UiThread
  public PpfVehicleDiagram_ViewBinding(PpfVehicleDiagram target) {
    this(target, target);
  }

  @UiThread
  public PpfVehicleDiagram_ViewBinding(PpfVehicleDiagram target, View source) {
    this.target = target;

    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.ivCarPic, "field 'ivCarPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpfVehicleDiagram target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarPic = null;
  }
}
