/*
 * The constructor looks up three required views by id under the given root and assigns them to
 * SupplementFragment's fields. unbind sets those fields and its own target to null, so it can run
 * only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Binds SupplementFragment's views and click handlers under one root view; unbind() undoes it.
 */
public class SupplementFragment_ViewBinding implements Unbinder {
  private SupplementFragment target;


  @UiThread
  public SupplementFragment_ViewBinding(final SupplementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that exception's message.
    target.mEdtInputInsurance = Utils.findRequiredViewAsType(source, R.id.ed_insurance_paid, "field 'mEdtInputInsurance'", PrefixEditText.class);
    target.mSwitchSupplement = Utils.findRequiredViewAsType(source, R.id.sw_active_supplement, "field 'mSwitchSupplement'", SwitchCompat.class);
    target.mTvSupplementAmount = Utils.findRequiredViewAsType(source, R.id.tv_supp_amount, "field 'mTvSupplementAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, so they can be garbage
    // collected after the view is destroyed.
    target.mEdtInputInsurance = null;
    target.mSwitchSupplement = null;
    target.mTvSupplementAmount = null;

  }
}
