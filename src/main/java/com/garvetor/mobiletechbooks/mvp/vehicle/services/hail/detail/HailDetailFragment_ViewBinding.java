/*
 * Connects HailDetailFragment to its inflated layout. The constructor looks up the repair tab view
 * and puts it into the fragment's field. It also routes clicks on the photo, remove-and-install
 * and parts rows to onAction. Each clickable view is kept so unbind can later remove its listener
 * and release it. unbind works once: it clears the target first, and a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class HailDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private HailDetailFragment target;

  private View lnPhotoView;

  private View lnRiView;

  private View lnPartView;

  @UiThread
  public HailDetailFragment_ViewBinding(final HailDetailFragment target, View source) {
    this.target = target;

    // Fails at once with an error naming the field if the layout has no repairTab view, instead of
    // leaving the field null.
    target.mRepairTab = Utils.findRequiredViewAsType(source, R.id.repairTab, "field 'mRepairTab'", SwipeTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ln_photo, "method 'onAction'");
    lnPhotoView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap cannot open two screens or two camera requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_ri, "method 'onAction'");
    lnRiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_part, "method 'onAction'");
    lnPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HailDetailFragment target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the tab view so the fragment does not keep the old layout alive after its view is
    // gone.
    target.mRepairTab = null;

    lnPhotoView.setOnClickListener(null);
    lnPhotoView = null;
    lnRiView.setOnClickListener(null);
    lnRiView = null;
    lnPartView.setOnClickListener(null);
    lnPartView = null;
  }
}
