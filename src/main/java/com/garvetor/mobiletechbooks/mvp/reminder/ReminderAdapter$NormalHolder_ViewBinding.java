/*
 * Links the title, info and delete icon views of a reminder row to the holder's fields by id,
 * using typed lookups that fail on a missing view, and nulls them on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ReminderAdapter$NormalHolder_ViewBinding implements Unbinder {
  private ReminderAdapter.NormalHolder target;

  @UiThread
  public ReminderAdapter$NormalHolder_ViewBinding(ReminderAdapter.NormalHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    target.imvDeleted = Utils.findRequiredViewAsType(source, R.id.imv_deleted, "field 'imvDeleted'", ImageView.class);
  }

  /**
   * Drops the target first so that repeat calls throw, then nulls all three view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReminderAdapter.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.infoTv = null;
    target.imvDeleted = null;
  }
}
