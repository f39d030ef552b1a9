/*
 * Binds the fragment's eight @BindView fields to views looked up by id in the given root view, and
 * unbind sets them all back to null so the fragment no longer holds the views. The constructor
 * must run before unbind, and unbind may be called only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.HorizontalPickerView;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class PriceADentSizeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private PriceADentSizeFragment target;

  @UiThread
  public PriceADentSizeFragment_ViewBinding(PriceADentSizeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.mHorizontalPickerView = Utils.findRequiredViewAsType(source, R.id.h_pick_view, "field 'mHorizontalPickerView'", HorizontalPickerView.class);
    target.mTabDent = Utils.findRequiredViewAsType(source, R.id.tab_dent, "field 'mTabDent'", TabLayout.class);
    target.mTabDepth = Utils.findRequiredViewAsType(source, R.id.tab_depth, "field 'mTabDepth'", TabLayout.class);
    target.mInputWidth = Utils.findRequiredViewAsType(source, R.id.edt_width, "field 'mInputWidth'", EditTextWithClearIcon.class);
    target.mInputHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'mInputHeight'", EditTextWithClearIcon.class);
    // These three are bound as plain View with no type check, since the fragment only changes
    // their visibility.
    target.mDentSizeView = Utils.findRequiredView(source, R.id.tv_dent_size, "field 'mDentSizeView'");
    target.mDentInchView = Utils.findRequiredView(source, R.id.tv_dent_inch, "field 'mDentInchView'");
    target.mSize10x10View = Utils.findRequiredView(source, R.id.rl_size10x10, "field 'mSize10x10View'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentSizeFragment target = this.target;
    // A second unbind throws. The target is cleared before its fields, so the instance is marked
    // as unbound before the views are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalPickerView = null;
    target.mTabDent = null;
    target.mTabDepth = null;
    target.mInputWidth = null;
    target.mInputHeight = null;
    target.mDentSizeView = null;
    target.mDentInchView = null;
    target.mSize10x10View = null;
  }
}
