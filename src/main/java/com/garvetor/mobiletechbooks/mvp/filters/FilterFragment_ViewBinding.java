/*
 * Connects FilterFragment to its layout. The constructor looks up the tab layout and the apply
 * button into the fragment's fields, then attaches debouncing click listeners to apply, cancel and
 * reset, all of which forward to eventClick. unbind undoes this by nulling the fragment's fields,
 * detaching each listener and dropping the stored views. A second unbind throws
 * IllegalStateException because the target is cleared on the first call.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  /**
   * These three view references are kept only so that unbind can remove their click listeners
   * later.
   */
  private View view7f0900d9;

  private View view7f0908f2;

  private View view7f0909a3;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeTabLayout = Utils.findRequiredViewAsType(source, R.id.swTab, "field 'mSwipeTabLayout'", SwipeTabLayout.class);
    // One lookup serves both as the mApplyFilter field and as a click source, so the button is
    // cast to AppCompatButton only for the field.
    view = Utils.findRequiredView(source, R.id.btnApplyFilter, "field 'mApplyFilter' and method 'eventClick'");
    target.mApplyFilter = Utils.castView(view, R.id.btnApplyFilter, "field 'mApplyFilter'", AppCompatButton.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.eventClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'eventClick'");
    view7f0908f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.eventClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'eventClick'");
    view7f0909a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.eventClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // The target is copied and cleared first, so a repeated unbind fails fast instead of running
    // the detachment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTabLayout = null;
    target.mApplyFilter = null;

    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0908f2.setOnClickListener(null);
    view7f0908f2 = null;
    view7f0909a3.setOnClickListener(null);
    view7f0909a3 = null;
  }
}
