/*
 * Wires the scanner activity's three buttons to their handlers and detaches them again. The
 * constructor finds the manual-entry, cancel and flash views under the given root and keeps each
 * one. It gives each a debouncing listener that forwards to onAddVinManually, onCancel or
 * onOpenFlash. unbind removes those listeners and drops the references.
 */
package com.garvetor.mobiletechbooks.scanner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class VinScannerActivity_ViewBinding implements Unbinder {
  private VinScannerActivity target;

  /**
   * Kept so unbind can remove this button's listener; the two fields below serve the same purpose
   * for the other buttons.
   */
  private View view7f09002c;

  private View view7f090a08;

  private View view7f090379;

  @UiThread
  public VinScannerActivity_ViewBinding(VinScannerActivity target) {
    // Searches the whole window, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinScannerActivity_ViewBinding(final VinScannerActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the handler if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.acb_add_vin_manually, "method 'onAddVinManually'");
    view7f09002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVinManually();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view7f090a08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.flashButton, "method 'onOpenFlash'");
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenFlash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09002c.setOnClickListener(null);
    view7f09002c = null;
    view7f090a08.setOnClickListener(null);
    view7f090a08 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
  }
}
