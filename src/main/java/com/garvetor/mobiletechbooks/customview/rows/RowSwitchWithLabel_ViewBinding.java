/*
 * Assigns RowSwitchWithLabel's label, switch, value text and SwitchCustom fields from a source
 * view and nulls them in unbind; the one-argument constructor uses the row as its own source.
 * Every lookup throws on a missing id or wrong type, and a second unbind throws. No click
 * listeners are attached, so unbind has nothing else to release.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class RowSwitchWithLabel_ViewBinding implements Unbinder {
  private RowSwitchWithLabel target;

  @UiThread
  public RowSwitchWithLabel_ViewBinding(RowSwitchWithLabel target) {
    this(target, target);
  }

  @UiThread
  public RowSwitchWithLabel_ViewBinding(RowSwitchWithLabel target, View source) {
    this.target = target;

    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'mLabelView'", AppCompatTextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mSwitch'", Switch.class);
    target.mSelectionValue = Utils.findRequiredViewAsType(source, R.id.tvSelectionValue, "field 'mSelectionValue'", AppCompatTextView.class);
    target.mSwitcherText = Utils.findRequiredViewAsType(source, R.id.switcherText, "field 'mSwitcherText'", SwitchCustom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RowSwitchWithLabel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelView = null;
    target.mSwitch = null;
    target.mSelectionValue = null;
    target.mSwitcherText = null;
  }
}
