/*
 * Connects WheelsMultipleEstDialogFragment to its layout. It binds the list and close-button
 * fields and routes taps on the close and continue buttons to onClose and onContinue. Both click
 * listeners use DebouncingOnClickListener, which ignores repeated taps that come in quick
 * succession. The clicked views are kept in fields so that unbind can remove their listeners as
 * well as clearing the bound fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WheelsMultipleEstDialogFragment_ViewBinding implements Unbinder {
  private WheelsMultipleEstDialogFragment target;

  private View view7f0903cf;

  private View view7f090124;

  @UiThread
  public WheelsMultipleEstDialogFragment_ViewBinding(final WheelsMultipleEstDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mrvList = Utils.findRequiredViewAsType(source, R.id.rcv_wheels_diagram, "field 'mrvList'", RecyclerView.class);
    // ib_close is looked up once and serves both the mClose field and its click handler.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mClose' and method 'onClose'");
    target.mClose = Utils.castView(view, R.id.ib_close, "field 'mClose'", ImageButton.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // btn_continue has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinue'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelsMultipleEstDialogFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvList = null;
    target.mClose = null;

    // Removing the listeners drops the handlers' reference to the dialog fragment they call.
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
