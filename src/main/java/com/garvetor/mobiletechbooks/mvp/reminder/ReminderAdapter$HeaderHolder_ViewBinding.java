/*
 * Links the clear-all container of the reminder list header to its field by id, and nulls it on
 * unbind.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ReminderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ReminderAdapter.HeaderHolder target;

  @UiThread
  public ReminderAdapter$HeaderHolder_ViewBinding(ReminderAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.clearAllView = Utils.findRequiredViewAsType(source, R.id.clear_all_view, "field 'clearAllView'", LinearLayout.class);
  }

  /**
   * Can run once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReminderAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearAllView = null;
  }
}
