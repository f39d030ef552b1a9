/*
 * Sets the numeric holder's flow layout field from its row and turns the margin dimension into
 * whole pixels using the row's resources. unbind clears only the view field.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.nex3z.flowlayout.FlowLayout;

public class CaradasDetailMainItemAdapter$NumericTypeHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainItemAdapter.NumericTypeHolder target;

  @UiThread
  public CaradasDetailMainItemAdapter$NumericTypeHolder_ViewBinding(CaradasDetailMainItemAdapter.NumericTypeHolder target,
      View source) {
    this.target = target;

    target.vNumericRoot = Utils.findRequiredViewAsType(source, R.id.fl_numeric_root, "field 'vNumericRoot'", FlowLayout.class);

    Context context = source.getContext();
    // The pixel size depends on the device density; this int is left as it is on unbind, since
    // only the view reference is released.
    target.mMargin16dp = context.getResources().getDimensionPixelSize(R.dimen.normal);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDetailMainItemAdapter.NumericTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNumericRoot = null;
  }
}
