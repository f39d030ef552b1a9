/*
 * Wires the date-range dialog's views on the UI thread. The constructor looks up the required list
 * and close button in the source view and gives the button a debounced handler that calls onClose.
 * unbind reverses both steps and may run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PickerDateRangeDialogFragment_ViewBinding implements Unbinder {
  private PickerDateRangeDialogFragment target;

  private View view7f0b03cf;

  @UiThread
  public PickerDateRangeDialogFragment_ViewBinding(final PickerDateRangeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up by the id rcv_popup_currency and stored in rcv_last_month; if the view
    // is absent, findRequiredViewAsType throws with the quoted description.
    target.rcv_last_month = Utils.findRequiredViewAsType(source, R.id.rcv_popup_currency, "field 'rcv_last_month'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClose'");
    view7f0b03cf = view;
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
    PickerDateRangeDialogFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_last_month = null;

    view7f0b03cf.setOnClickListener(null);
    view7f0b03cf = null;
  }
}
