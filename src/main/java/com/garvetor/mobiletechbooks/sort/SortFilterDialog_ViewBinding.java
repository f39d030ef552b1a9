/*
 * Binds the sort dialog to its views. The constructor loads both wheel pickers into the dialog's
 * fields and attaches debouncing listeners to the Sort, reset and cancel buttons. All three
 * forward to the single onClick, which tells them apart by view id. unbind may run once; it nulls
 * the wheel fields and removes the three listeners.
 */
package com.garvetor.mobiletechbooks.sort;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.wheel.widget.WheelView;

public class SortFilterDialog_ViewBinding implements Unbinder {

  private SortFilterDialog target;
  /**
   * Held only so unbind can remove its listener; the next two fields serve the same purpose.
   */
  private View view7f09010a;

  private View view7f090aec;

  private View view7f090a0a;

  @UiThread
  public SortFilterDialog_ViewBinding(final SortFilterDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view is not a WheelView, so initData can
    // rely on both wheels existing.
    target.wViewLeft = Utils.findRequiredViewAsType(source, R.id.nbpk_left, "field 'wViewLeft'", WheelView.class);
    target.wViewRight = Utils.findRequiredViewAsType(source, R.id.nbpk_right, "field 'wViewRight'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btnSort, "method 'onClick'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_sort_filter, "method 'onClick'");
    view7f090aec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_sort_filter, "method 'onClick'");
    view7f090a0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFilterDialog target = this.target;
    // A repeated unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wViewLeft = null;
    target.wViewRight = null;

    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090aec.setOnClickListener(null);
    view7f090aec = null;
    view7f090a0a.setOnClickListener(null);
    view7f090a0a = null;
  }
}
