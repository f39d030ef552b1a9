/*
 * Connects PriceADentDamageDetailFragment to its views. The constructor finds the tab layout and
 * the line-board view in the given root and gives the line-board view a debouncing click listener
 * that calls onViewLineBoard. unbind reverses both and drops the target.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class PriceADentDamageDetailFragment_ViewBinding implements Unbinder {
  private PriceADentDamageDetailFragment target;

  private View mLineBoardView;

  @UiThread
  public PriceADentDamageDetailFragment_ViewBinding(PriceADentDamageDetailFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the view with this id is missing or has
    // another type.
    target.mSwipeTabLayout = Utils.findRequiredViewAsType(source, R.id.price_a_dent_damage_tab, "field 'mSwipeTabLayout'", SwipeTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_line_board, "method 'onViewLineBoard'");
    mLineBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewLineBoard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentDamageDetailFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTabLayout = null;

    // The listener is removed so that the view no longer refers to the fragment.
    mLineBoardView.setOnClickListener(null);
    mLineBoardView = null;
  }
}
