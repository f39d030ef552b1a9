/*
 * Binds the update-progress dialog's seek bar and percentage label from its root view, and clears
 * both fields on unbind. The dialog's updateProcess checks for null, so it tolerates being called
 * before the constructor has run or after unbind.
 */
package com.garvetor.mobiletechbooks.stripe.dialog;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SoftwareUpdateProcessDialog_ViewBinding implements Unbinder {
  private SoftwareUpdateProcessDialog target;

  @UiThread
  public SoftwareUpdateProcessDialog_ViewBinding(SoftwareUpdateProcessDialog target, View source) {
    this.target = target;

    target.sbUpdateStatus = Utils.findRequiredViewAsType(source, R.id.sb_update_status, "field 'sbUpdateStatus'", SeekBar.class);
    target.tvCompletedPercent = Utils.findRequiredViewAsType(source, R.id.tv_completed_percent, "field 'tvCompletedPercent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftwareUpdateProcessDialog target = this.target;
    // Only the first unbind call succeeds, because that call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, updateProcess quietly skips its view updates.
    target.sbUpdateStatus = null;
    target.tvCompletedPercent = null;
  }
}
