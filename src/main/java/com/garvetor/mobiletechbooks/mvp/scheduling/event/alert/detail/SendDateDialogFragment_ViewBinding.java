/*
 * Binds the send-date dialog's two labels and two pickers to its fields by resource id and clears
 * them on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type. A
 * second unbind throws IllegalStateException, because the first one sets target to null.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SendDateDialogFragment_ViewBinding implements Unbinder {
  private SendDateDialogFragment target;

  @UiThread
  public SendDateDialogFragment_ViewBinding(SendDateDialogFragment target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'timeTv'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.timeTv = null;
    target.datePicker = null;
    target.timePicker = null;
  }
}
