/*
 * Binds and clears the four view fields of DialogCustomDate: the two wheel date pickers and the
 * cancel and save controls. The one-argument constructor searches the dialog window's decor view,
 * so the window must exist and its content must be set first. unbind nulls the fields and rejects
 * a second call.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.garvetor.mobiletechbooks.R;

public class DialogCustomDate_ViewBinding implements Unbinder {
  private DialogCustomDate target;

  @UiThread
  public DialogCustomDate_ViewBinding(DialogCustomDate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCustomDate_ViewBinding(DialogCustomDate target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has
    // another type.
    target.viewStartDate = Utils.findRequiredViewAsType(source, R.id.view_start_date, "field 'viewStartDate'", WheelDatePicker.class);
    target.viewEndDate = Utils.findRequiredViewAsType(source, R.id.view_end_date, "field 'viewEndDate'", WheelDatePicker.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCustomDate target = this.target;
    // target is nulled on the first unbind, so calling it again ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStartDate = null;
    target.viewEndDate = null;
    target.tvCancel = null;
    target.btnSave = null;
  }
}
