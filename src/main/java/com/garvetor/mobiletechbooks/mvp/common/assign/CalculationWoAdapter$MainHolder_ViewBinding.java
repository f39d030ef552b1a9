/*
 * Binds the name, amount, check box and three fraction frames of a CalculationWoAdapter.MainHolder
 * to its fields. unbind sets them to null and throws if the bindings were already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CalculationWoAdapter$MainHolder_ViewBinding implements Unbinder {
  private CalculationWoAdapter.MainHolder target;

  @UiThread
  public CalculationWoAdapter$MainHolder_ViewBinding(CalculationWoAdapter.MainHolder target,
      View source) {
    this.target = target;

    target.tvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'tvMainName'", TextView.class);
    // These frames are the quarter, third and half choices whose selected state
    // MainHolder.onBindData sets from the item's fixed value.
    target.frAQuarter = Utils.findRequiredViewAsType(source, R.id.fr_a_quarter, "field 'frAQuarter'", FrameLayout.class);
    target.frOneThird = Utils.findRequiredViewAsType(source, R.id.fr_one_third, "field 'frOneThird'", FrameLayout.class);
    target.frAHalf = Utils.findRequiredViewAsType(source, R.id.fr_a_half, "field 'frAHalf'", FrameLayout.class);
    target.tvMainAmount = Utils.findRequiredViewAsType(source, R.id.tv_main_amount, "field 'tvMainAmount'", TextView.class);
    // The box is looked up by cb_checked, the same id the sub row and BodyHolder use in their own
    // layouts.
    target.cbMainChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbMainChecked'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculationWoAdapter.MainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainName = null;
    target.frAQuarter = null;
    target.frOneThird = null;
    target.frAHalf = null;
    target.tvMainAmount = null;
    target.cbMainChecked = null;
  }
}
