/*
 * Finds the title, message, description and three button views of an ExitDialog. It stores the
 * texts and exit button in the dialog and wires each button's click to onExit, onCancel or
 * onClose. It keeps the clickable views so unbind can detach their listeners.
 */
package com.garvetor.mobiletechbooks.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f090250;

  private View view7f09024b;

  private View view7f09024e;

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'tvMessage'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'tvDesc'", TextView.class);
    View view;
    // One lookup serves both the mBtnOk field and the onExit click. The message names both for the
    // error.
    view = Utils.findRequiredView(source, R.id.dialog_exit, "field 'mBtnOk' and method 'onExit'");
    target.mBtnOk = Utils.castView(view, R.id.dialog_exit, "field 'mBtnOk'", Button.class);
    view7f090250 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onExit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExit();
      }
    });
    // Cancel and close have no field in ExitDialog. Only their click handlers are wired.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onCancel'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onClose'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvDesc = null;
    target.mBtnOk = null;

    // Removing the listeners stops old views from calling into the dialog after unbind.
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
