/*
 * Binds the alert-detail fragment's views to its fields and its two click handlers. The
 * constructor looks up each required view in the source hierarchy by resource id, casts it to the
 * field's type and stores it on the target. The paste-time row and the done button also get click
 * listeners that call the target's onClickPasteTime and onClickDone. Those two views are kept here
 * as well, because unbind nulls the target's fields and still has to detach their listeners.
 * unbind works once: it clears every bound field and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingAlertDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SchedulingAlertDetailFragment target;

  /**
   * Kept so unbind can remove this view's click listener after target.pasteTimeLinear has been set
   * to null.
   */
  private View pasteTimeView;

  /**
   * The done button has no field on the target, so this reference is the only way unbind can reach
   * it.
   */
  private View doneView;

  @UiThread
  public SchedulingAlertDetailFragment_ViewBinding(SchedulingAlertDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is not a
    // Spinner. The quoted string names the field in that error message.
    target.alertTemplateSpinner = Utils.findRequiredViewAsType(source, R.id.alert_template_spinner, "field 'alertTemplateSpinner'", Spinner.class);
    target.templateMsgText = Utils.findRequiredViewAsType(source, R.id.text_frg_scheduling_alert_detail_template_msg, "field 'templateMsgText'", TextView.class);
    target.msgLinear = Utils.findRequiredViewAsType(source, R.id.linear_frg_scheduling_alert_detail_template_msg, "field 'msgLinear'", LinearLayout.class);
    target.titleMsgText = Utils.findRequiredViewAsType(source, R.id.text_frg_scheduling_alert_detail_template_title_msg, "field 'titleMsgText'", TextView.class);
    target.immediatelyRadio = Utils.findRequiredViewAsType(source, R.id.radio_frg_scheduling_alert_detail_immediately, "field 'immediatelyRadio'", RadioButton.class);
    // Looked up once and then cast separately, because this one view serves both the
    // pasteTimeLinear field and the onClickPasteTime handler.
    view = Utils.findRequiredView(source, R.id.linear_frg_scheduling_alert_detail_paste_time, "field 'pasteTimeLinear' and method 'onClickPasteTime'");
    target.pasteTimeLinear = Utils.castView(view, R.id.linear_frg_scheduling_alert_detail_paste_time, "field 'pasteTimeLinear'", LinearLayout.class);
    pasteTimeView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap calls onClickPasteTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPasteTime();
      }
    });
    target.customGroup = Utils.findRequiredViewAsType(source, R.id.group_frg_scheduling_alert_detail_custom, "field 'customGroup'", RadioGroup.class);
    target.startTimeEventText = Utils.findRequiredViewAsType(source, R.id.text_frg_scheduling_alert_detail_start_time, "field 'startTimeEventText'", TextView.class);
    target.typeAlertGroup = Utils.findRequiredViewAsType(source, R.id.group_frg_scheduling_alert_alert_type, "field 'typeAlertGroup'", RadioGroup.class);
    target.textRadio = Utils.findRequiredViewAsType(source, R.id.radio_frg_scheduling_alert_detail_text, "field 'textRadio'", RadioButton.class);
    target.emailRadio = Utils.findRequiredViewAsType(source, R.id.radio_frg_scheduling_alert_detail_email, "field 'emailRadio'", RadioButton.class);
    target.oneHourRadio = Utils.findRequiredViewAsType(source, R.id.radio_frg_scheduling_alert_detail_one_hour, "field 'oneHourRadio'", RadioButton.class);
    target.threeHourRadio = Utils.findRequiredViewAsType(source, R.id.radio_frg_scheduling_alert_detail_three_hour, "field 'threeHourRadio'", RadioButton.class);
    target.oneDayRadio = Utils.findRequiredViewAsType(source, R.id.radio_frg_scheduling_alert_detail_one_day, "field 'oneDayRadio'", RadioButton.class);
    target.titleTimeText = Utils.findRequiredViewAsType(source, R.id.text_frg_scheduling_alert_detail_start_title_time, "field 'titleTimeText'", TextView.class);
    target.customRadioLinear = Utils.findRequiredViewAsType(source, R.id.linear_frg_scheduling_alert_detail_custom_radio, "field 'customRadioLinear'", LinearLayout.class);
    target.customRadioText = Utils.findRequiredViewAsType(source, R.id.text_frg_scheduling_alert_detail_custom_radio, "field 'customRadioText'", TextView.class);
    target.customRadioImg = Utils.findRequiredViewAsType(source, R.id.img_scheduling_alert_detail_custom_radio, "field 'customRadioImg'", ImageView.class);
    // Looked up only for its click handler; it is never cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_frg_scheduling_alert_detail_done, "method 'onClickDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingAlertDetailFragment target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so that any later call hits the guard above.
    this.target = null;

    target.alertTemplateSpinner = null;
    target.templateMsgText = null;
    target.msgLinear = null;
    target.titleMsgText = null;
    target.immediatelyRadio = null;
    target.pasteTimeLinear = null;
    target.customGroup = null;
    target.startTimeEventText = null;
    target.typeAlertGroup = null;
    target.textRadio = null;
    target.emailRadio = null;
    target.oneHourRadio = null;
    target.threeHourRadio = null;
    target.oneDayRadio = null;
    target.titleTimeText = null;
    target.customRadioLinear = null;
    target.customRadioText = null;
    target.customRadioImg = null;

    // Detaching the listeners stops these views from keeping the anonymous listeners, and through
    // them the target, reachable.
    pasteTimeView.setOnClickListener(null);
    pasteTimeView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
