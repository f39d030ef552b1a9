/*
 * Wires PickerInteriorColorDialogFragment's RecyclerView field to rv_content and routes clicks on
 * ib_close to onClose, then undoes both on unbind. The constructor fails if either view is
 * missing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PickerInteriorColorDialogFragment_ViewBinding implements Unbinder {
  private PickerInteriorColorDialogFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ibCloseView;

  @UiThread
  public PickerInteriorColorDialogFragment_ViewBinding(final PickerInteriorColorDialogFragment target,
      View source) {
    this.target = target;

    target.mrvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mrvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClose'");
    ibCloseView = view;
    // Debounced, so further taps are ignored until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerInteriorColorDialogFragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvList = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
