/*
 * Connects the picker dialog's close button, label, footer and Done button to its fields and click
 * methods, and undoes this on unbind. Both buttons get debouncing listeners that forward to
 * onClose and onClickDone. The button views are kept here so unbind can remove their listeners.
 */
package com.garvetor.mobiletechbooks.mvp.report.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CustomPickerDialogFragment_ViewBinding implements Unbinder {
  private CustomPickerDialogFragment target;

  /**
   * Kept so unbind can detach the close listener. viewDone plays the same role for the Done
   * button, which has no field in the fragment, so viewDone is its only reference.
   */
  private View viewClose;

  private View viewDone;

  @UiThread
  public CustomPickerDialogFragment_ViewBinding(final CustomPickerDialogFragment target,
      View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mClose' and method 'onClose'");
    target.mClose = Utils.castView(view, R.id.ib_close, "field 'mClose'", ImageButton.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
    target.llFooter = Utils.findRequiredView(source, R.id.llFooter, "field 'llFooter'");
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onClickDone'");
    viewDone = view;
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
    CustomPickerDialogFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mLabel = null;
    target.llFooter = null;

    // Removing the listeners stops late taps from calling into a fragment whose views are gone.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
