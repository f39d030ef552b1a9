/*
 * Connects a PickerDiagramDialogFragment to its layout. It fills the grid field and routes taps on
 * the close button to onClose. unbind reverses both and may be called only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PickerDiagramDialogFragment_ViewBinding implements Unbinder {
  private PickerDiagramDialogFragment target;

  private View ibCloseView;

  @UiThread
  public PickerDiagramDialogFragment_ViewBinding(PickerDiagramDialogFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the view is missing, so the layout must contain rv_content and
    // ib_close.
    target.mrvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mrvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClose'");
    ibCloseView = view;
    // A debouncing listener collapses rapid repeat taps into a single onClose call.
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
    PickerDiagramDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvList = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the close
    // button no longer holds it after unbind.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
