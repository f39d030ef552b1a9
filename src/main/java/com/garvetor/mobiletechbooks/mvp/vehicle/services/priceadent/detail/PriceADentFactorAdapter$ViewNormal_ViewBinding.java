/*
 * Binds the eight views of a ViewNormal row holder to their layout IDs and clears them again. The
 * constructor looks each ID up under the given root view and stores it in the matching holder
 * field, checking the typed lookups against the expected widget class; ButterKnife.bind in the
 * holder finds this class by its name. unbind drops every view reference and may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.rangeBar.CustomSlider;

public class PriceADentFactorAdapter$ViewNormal_ViewBinding implements Unbinder {
  private PriceADentFactorAdapter.ViewNormal target;

  @UiThread
  public PriceADentFactorAdapter$ViewNormal_ViewBinding(PriceADentFactorAdapter.ViewNormal target,
      View source) {
    this.target = target;

    target.swCheck = Utils.findRequiredViewAsType(source, R.id.sw_check_add_on, "field 'swCheck'", Switch.class);
    target.tvAddOnName = Utils.findRequiredViewAsType(source, R.id.tv_add_on_name, "field 'tvAddOnName'", AppCompatTextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_add_on, "field 'tvAmount'", TextView.class);
    target.rangeBar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'rangeBar'", CustomSlider.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", AppCompatTextView.class);
    // ctContent and vGrayLine are only shown or hidden by the holder, so they are bound as plain
    // View with no type check.
    target.ctContent = Utils.findRequiredView(source, R.id.ctContent, "field 'ctContent'");
    target.vGrayLine = Utils.findRequiredView(source, R.id.vGrayLine, "field 'vGrayLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentFactorAdapter.ViewNormal target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swCheck = null;
    target.tvAddOnName = null;
    target.tvPercent = null;
    target.tvAmount = null;
    target.rangeBar = null;
    target.tvLabel = null;
    target.ctContent = null;
    target.vGrayLine = null;
  }
}
