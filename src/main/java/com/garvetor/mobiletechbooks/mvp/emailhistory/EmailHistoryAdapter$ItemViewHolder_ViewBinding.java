/*
 * Attaches the six text views of one email history row to an EmailHistoryAdapter.ItemViewHolder
 * and detaches them again. The constructor finds each view by id inside the row's root view and
 * stores it in the matching holder field, and unbind clears the same fields and drops the holder
 * reference.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EmailHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private EmailHistoryAdapter.ItemViewHolder target;

  @UiThread
  public EmailHistoryAdapter$ItemViewHolder_ViewBinding(EmailHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view is not a TextView,
    // so the row layout must keep all six ids.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvSendBy = Utils.findRequiredViewAsType(source, R.id.tv_send_by, "field 'tvSendBy'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailHistoryAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.tvOpen = null;
    target.tvSendBy = null;
    target.tvSubject = null;
    target.tvStatus = null;
    target.tvDate = null;
  }
}
