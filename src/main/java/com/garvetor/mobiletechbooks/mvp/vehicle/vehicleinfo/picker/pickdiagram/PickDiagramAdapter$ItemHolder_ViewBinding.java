/*
 * Connects a PickDiagramAdapter.ItemHolder to its row views by id and later detaches them. The
 * constructor fills the holder's icon and label fields. unbind clears them once and rejects a
 * second call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PickDiagramAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PickDiagramAdapter.ItemHolder target;

  @UiThread
  public PickDiagramAdapter$ItemHolder_ViewBinding(PickDiagramAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or has a different view
    // type, so a layout change fails at bind time.
    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.imgDiagram, "field 'imgDiagram'", ImageView.class);
    target.tvDiagram = Utils.findRequiredViewAsType(source, R.id.tvDiagram, "field 'tvDiagram'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target locally and nulling the field first makes a repeated unbind hit the
    // IllegalStateException.
    PickDiagramAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDiagram = null;
    target.tvDiagram = null;
  }
}
