/*
 * Connects the view fields of NewReminderFragment to the views in its layout by id, and clears
 * them again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class NewReminderFragment_ViewBinding implements Unbinder {
  private NewReminderFragment target;

  /**
   * Looks up each of the seven views under source by id with the expected type; a missing or
   * mistyped view makes the lookup fail instead of leaving a null field, and the quoted field name
   * is used in that error.
   */
  @UiThread
  public NewReminderFragment_ViewBinding(NewReminderFragment target, View source) {
    this.target = target;

    target.sendDateEdt = Utils.findRequiredViewAsType(source, R.id.send_date_edt, "field 'sendDateEdt'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.alertTemplateSpinner = Utils.findRequiredViewAsType(source, R.id.alert_template_spinner, "field 'alertTemplateSpinner'", Spinner.class);
    target.messageEdt = Utils.findRequiredViewAsType(source, R.id.message_edt, "field 'messageEdt'", EditTextWithClearIcon.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditTextWithClearIcon.class);
    target.regardingVehicleEdt = Utils.findRequiredViewAsType(source, R.id.regarding_vehicle_edt, "field 'regardingVehicleEdt'", Spinner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  /**
   * Clears the target reference first so a second call throws, then nulls every view field so the
   * fragment no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewReminderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendDateEdt = null;
    target.btnDone = null;
    target.alertTemplateSpinner = null;
    target.messageEdt = null;
    target.phoneEdt = null;
    target.regardingVehicleEdt = null;
    target.tvTitle = null;
  }
}
