/*
 * Wires DetailVehicleTypeItemView's bound fields to views found in a source view and attaches the
 * remove-icon click to the row's onClick; unbind reverses both. ButterKnife.bind(target, source)
 * reaches the two-argument constructor, and the one-argument form uses the row as its own source.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;

public class DetailVehicleTypeItemView_ViewBinding implements Unbinder {
  private DetailVehicleTypeItemView target;

  /**
   * Kept so unbind can detach the click listener from the remove icon.
   */
  private View view2131297411;

  @UiThread
  public DetailVehicleTypeItemView_ViewBinding(DetailVehicleTypeItemView target) {
    this(target, target);
  }

  @UiThread
  public DetailVehicleTypeItemView_ViewBinding(final DetailVehicleTypeItemView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so a layout mismatch
    // surfaces at bind time instead of as a later null field.
    target.cbPricingVehicleName = Utils.findRequiredViewAsType(source, R.id.cbPricingVehicle, "field 'cbPricingVehicleName'", AppCompatCheckBox.class);
    target.tvPricingVehicleName = Utils.findRequiredViewAsType(source, R.id.tvPricingVehicle, "field 'tvPricingVehicleName'", AppCompatTextView.class);
    target.tvPricingVehiclePrice = Utils.findRequiredViewAsType(source, R.id.tvPricingVehiclePrice, "field 'tvPricingVehiclePrice'", InputNumberWithClearIcon.class);
    target.pricingVehicleTypeView = Utils.findRequiredViewAsType(source, R.id.pricingVehicleTypeView, "field 'pricingVehicleTypeView'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", AppCompatImageView.class);
    view2131297411 = view;
    // The debouncing listener filters a click that arrives before it re-enables after the previous
    // one, then forwards to the row's onClick.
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
    DetailVehicleTypeItemView target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPricingVehicleName = null;
    target.tvPricingVehicleName = null;
    target.tvPricingVehiclePrice = null;
    target.pricingVehicleTypeView = null;
    target.ivRemove = null;

    // Removing the listener drops the anonymous listener's reference to the target row.
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
  }
}
