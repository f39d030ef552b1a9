/*
 * Wires the add-repair row's text view into an AddRepairHolder and sends debounced taps on it to
 * onAddRepair; unbind undoes that wiring exactly once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlassRepairDetailAdapter$AddRepairHolder_ViewBinding implements Unbinder {
  private GlassRepairDetailAdapter.AddRepairHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvAddView;

  @UiThread
  public GlassRepairDetailAdapter$AddRepairHolder_ViewBinding(
      final GlassRepairDetailAdapter.AddRepairHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tvAdd is missing from the inflated row, so a wrong layout fails
    // when the holder is built, not on the first tap.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'mAddRepair' and method 'onAddRepair'");
    target.mAddRepair = Utils.castView(view, R.id.tvAdd, "field 'mAddRepair'", AppCompatTextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddRepair();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassRepairDetailAdapter.AddRepairHolder target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddRepair = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
