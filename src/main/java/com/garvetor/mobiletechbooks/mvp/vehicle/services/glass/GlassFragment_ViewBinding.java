/*
 * ButterKnife binder for GlassFragment. The constructor looks up each view by id in source. The
 * three optional lookups leave a field null when the layout lacks that view, while the weld image
 * is required and fails binding if absent. Clicks on the weld image go through a debouncing
 * listener to the fragment's onClick.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.PricingTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class GlassFragment_ViewBinding implements Unbinder {
  private GlassFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment field is cleared.
   */
  private View ivGlassWeldView;

  @UiThread
  public GlassFragment_ViewBinding(final GlassFragment target, View source) {
    this.target = target;

    View view;
    target.swpTab = Utils.findOptionalViewAsType(source, R.id.swpTab, "field 'swpTab'", SwipeTabLayout.class);
    target.mPricingTabForTablet = Utils.findOptionalViewAsType(source, R.id.pTab, "field 'mPricingTabForTablet'", PricingTabLayout.class);
    target.mAmountForTablet = Utils.findOptionalViewAsType(source, R.id.ctAmount, "field 'mAmountForTablet'", CustomAmountLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_glass_weld, "field 'ivGlassWeld' and method 'onClick'");
    target.ivGlassWeld = Utils.castView(view, R.id.iv_glass_weld, "field 'ivGlassWeld'", ImageView.class);
    ivGlassWeldView = view;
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
    GlassFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swpTab = null;
    target.mPricingTabForTablet = null;
    target.mAmountForTablet = null;
    target.ivGlassWeld = null;

    // Detaching the listener stops later clicks from reaching a fragment whose views are already
    // cleared.
    ivGlassWeldView.setOnClickListener(null);
    ivGlassWeldView = null;
  }
}
