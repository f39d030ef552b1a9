/*
 * Binds the eight views of a ViewOversizeDent row holder to their layout IDs and clears them
 * again: its switch, its name and amount labels, the up and down arrows, the count and unit-price
 * fields and the per-unit caption. Each lookup is made under the root view passed in and checked
 * against the field's widget class, and it fails with the field name in its message if the ID is
 * missing from the layout. unbind nulls every field and the target, and a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class PriceADentFactorAdapter$ViewOversizeDent_ViewBinding implements Unbinder {
  private PriceADentFactorAdapter.ViewOversizeDent target;

  @UiThread
  public PriceADentFactorAdapter$ViewOversizeDent_ViewBinding(PriceADentFactorAdapter.ViewOversizeDent target,
      View source) {
    this.target = target;

    target.swCheckOverSize = Utils.findRequiredViewAsType(source, R.id.sw_check_oversize, "field 'swCheckOverSize'", SwitchCompat.class);
    // The ed_name_oversize view is bound as a plain TextView, so any TextView subclass in the
    // layout passes the check.
    target.tvNameOverSide = Utils.findRequiredViewAsType(source, R.id.ed_name_oversize, "field 'tvNameOverSide'", TextView.class);
    target.tvAmountOverSize = Utils.findRequiredViewAsType(source, R.id.tv_amount_oversize, "field 'tvAmountOverSize'", TextView.class);
    // tvDown and tvUp hold ImageView arrows; the holder uses them only as click targets.
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.turn_down, "field 'tvDown'", ImageView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.turn_up, "field 'tvUp'", ImageView.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditTextWithClearIcon.class);
    target.edtEachAmount = Utils.findRequiredViewAsType(source, R.id.ed_each_oversize, "field 'edtEachAmount'", PrefixEditText.class);
    target.tvEach = Utils.findRequiredViewAsType(source, R.id.tv_each, "field 'tvEach'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentFactorAdapter.ViewOversizeDent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swCheckOverSize = null;
    target.tvNameOverSide = null;
    target.tvAmountOverSize = null;
    target.tvDown = null;
    target.tvUp = null;
    target.edNum = null;
    target.edtEachAmount = null;
    target.tvEach = null;
  }
}
