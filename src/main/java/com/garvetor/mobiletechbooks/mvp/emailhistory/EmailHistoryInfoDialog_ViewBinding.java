/*
 * Sends clicks on the close icon of EmailHistoryInfoDialog's layout to its onClose method and
 * removes that listener again in unbind. No view is stored on the dialog itself, only the icon
 * kept here for unbinding.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EmailHistoryInfoDialog_ViewBinding implements Unbinder {
  private EmailHistoryInfoDialog target;

  private View viewIvCloseDialog;

  @UiThread
  public EmailHistoryInfoDialog_ViewBinding(final EmailHistoryInfoDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks iv_close_dialog; the message names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClose'");
    viewIvCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailHistoryInfoDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvCloseDialog.setOnClickListener(null);
    viewIvCloseDialog = null;
  }
}
