/*
 * Binds the name, amount and check box of a CalculationWoAdapter.SubHolder and clears them again
 * on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CalculationWoAdapter$SubHolder_ViewBinding implements Unbinder {
  private CalculationWoAdapter.SubHolder target;

  @UiThread
  public CalculationWoAdapter$SubHolder_ViewBinding(CalculationWoAdapter.SubHolder target,
      View source) {
    this.target = target;

    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
    target.tvSubAmount = Utils.findRequiredViewAsType(source, R.id.tv_sub_amount, "field 'tvSubAmount'", TextView.class);
    // Each lookup throws if the id is missing from the row layout.
    target.cbSubChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbSubChecked'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculationWoAdapter.SubHolder target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubName = null;
    target.tvSubAmount = null;
    target.cbSubChecked = null;
  }
}
