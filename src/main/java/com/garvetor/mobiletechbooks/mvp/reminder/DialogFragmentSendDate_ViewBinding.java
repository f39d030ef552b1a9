/*
 * Fills the dialog fragment's two labels and two pickers from views under the given root, and sets
 * them to null in unbind. The hour_tv id feeds the timeTv field.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DialogFragmentSendDate_ViewBinding implements Unbinder {
  private DialogFragmentSendDate target;

  @UiThread
  public DialogFragmentSendDate_ViewBinding(DialogFragmentSendDate target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, if an id is missing or the view has
    // another class.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'timeTv'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentSendDate target = this.target;
    // A binding can be cleared once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.timeTv = null;
    target.datePicker = null;
    target.timePicker = null;
  }
}
