/*
 * Binds the small-ding row holder's checkbox, quantity field, per-item amount field, total label
 * and two step views by id, and throws if any is missing from the layout. No listeners are wired
 * here, because the holder attaches its own on every bind. For that reason unbind only nulls the
 * holder fields and marks the binding as cleared.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class PriceADentDamageAdapter$SmallDingHolder_ViewBinding implements Unbinder {
  private PriceADentDamageAdapter.SmallDingHolder target;

  @UiThread
  public PriceADentDamageAdapter$SmallDingHolder_ViewBinding(PriceADentDamageAdapter.SmallDingHolder target,
      View source) {
    this.target = target;

    target.cbSelection = Utils.findRequiredViewAsType(source, R.id.cb_smallding_selected, "field 'cbSelection'", CheckBox.class);
    target.edtSmalldingQuantity = Utils.findRequiredViewAsType(source, R.id.edt_smallding_quantity, "field 'edtSmalldingQuantity'", EditTextWithClearIcon.class);
    target.edtEachAmount = Utils.findRequiredViewAsType(source, R.id.edt_each_amount, "field 'edtEachAmount'", PrefixEditText.class);
    target.tvSmalldingAmount = Utils.findRequiredViewAsType(source, R.id.tv_smallding_amount, "field 'tvSmalldingAmount'", AppCompatTextView.class);
    // The step views are plain Views, so they are not cast to a widget type.
    target.viewTurnUp = Utils.findRequiredView(source, R.id.turn_up, "field 'viewTurnUp'");
    target.viewTurnDown = Utils.findRequiredView(source, R.id.turn_down, "field 'viewTurnDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentDamageAdapter.SmallDingHolder target = this.target;
    // Clearing an already cleared binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelection = null;
    target.edtSmalldingQuantity = null;
    target.edtEachAmount = null;
    target.tvSmalldingAmount = null;
    target.viewTurnUp = null;
    target.viewTurnDown = null;
  }
}
