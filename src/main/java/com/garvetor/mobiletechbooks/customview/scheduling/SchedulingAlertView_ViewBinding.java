/*
 * Looks up SchedulingAlertView's title, date-time and content text views by id when bound, and
 * nulls them on unbind. A second unbind throws IllegalStateException, because the target reference
 * has already been cleared.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingAlertView_ViewBinding implements Unbinder {
  private SchedulingAlertView target;

  @UiThread
  public SchedulingAlertView_ViewBinding(SchedulingAlertView target) {
    // With one argument, the alert view is both the target and the tree searched for ids.
    this(target, target);
  }

  @UiThread
  public SchedulingAlertView_ViewBinding(SchedulingAlertView target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", AppCompatTextView.class);
    target.dateTimeText = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'dateTimeText'", AppCompatTextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingAlertView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.dateTimeText = null;
    target.contentText = null;
  }
}
