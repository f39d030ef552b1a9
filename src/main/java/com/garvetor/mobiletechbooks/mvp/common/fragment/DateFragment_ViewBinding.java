/*
 * Connects DateFragment's year, month and day wheel fields to the views in its layout, and clears
 * them on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.wheelmonth.WheelMonthPicker;

public class DateFragment_ViewBinding implements Unbinder {
  private DateFragment target;

  @UiThread
  public DateFragment_ViewBinding(DateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, so all three
    // wheel fields are set once this constructor returns.
    target.mPickerYear = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker_year, "field 'mPickerYear'", WheelYearPicker.class);
    target.mPickerMonth = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker_month, "field 'mPickerMonth'", WheelMonthPicker.class);
    target.mPickerDay = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker_day, "field 'mPickerDay'", WheelDayPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateFragment target = this.target;
    // Cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickerYear = null;
    target.mPickerMonth = null;
    target.mPickerDay = null;
  }
}
