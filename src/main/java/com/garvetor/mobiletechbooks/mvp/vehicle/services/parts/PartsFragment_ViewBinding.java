/*
 * Links PartsFragment's annotated fields to views found in an inflated root and wires the part
 * shop click to onOrderPart. unbind clears the fields and the click listener again and can run
 * only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class PartsFragment_ViewBinding implements Unbinder {
  private PartsFragment target;

  private View view7f0903d6;

  @UiThread
  public PartsFragment_ViewBinding(PartsFragment target, View source) {
    this.target = target;

    // The optional lookup returns null when the layout has no swpTab, which is why the fragment
    // checks swipeTab for null.
    target.swipeTab = Utils.findOptionalViewAsType(source, R.id.swpTab, "field 'swipeTab'", SwipeTabLayout.class);
    View view;
    // The required lookup throws if ibtn_part_shop is missing, naming both the field and the click
    // method in its message.
    view = Utils.findRequiredView(source, R.id.ibtn_part_shop, "field 'partShop' and method 'onOrderPart'");
    target.partShop = view;
    // The view is kept so that unbind can detach its click listener.
    view7f0903d6 = view;
    // The debouncing listener drops rapid repeat taps before calling onOrderPart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderPart();
      }
    });
    target.amountViewForTablet = Utils.findOptionalViewAsType(source, R.id.ctAmount, "field 'amountViewForTablet'", CustomAmountLayout.class);
    // This view is required, so every layout used with this fragment must contain
    // tv_statistic_view.
    target.partsStatisticForTablet = Utils.findRequiredViewAsType(source, R.id.tv_statistic_view, "field 'partsStatisticForTablet'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTab = null;
    target.partShop = null;
    target.amountViewForTablet = null;
    target.partsStatisticForTablet = null;

    // Detaching the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
  }
}
