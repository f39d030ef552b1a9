/*
 * Attaches PhoneCallConfirmDialog's phone-number field and both button listeners from a view tree,
 * and detaches them in unbind. Each lookup throws if its id is missing. Each listener passes the
 * clicked view, so one handler serves both buttons.
 */
package com.garvetor.mobiletechbooks.mvp.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Binds the call dialog's phone number and routes its Cancel and Call buttons to onClick, which
 * tells them apart by view id.
 */
public class PhoneCallConfirmDialog_ViewBinding implements Unbinder {
  private PhoneCallConfirmDialog target;

  private View viewBtnCancel;

  private View viewBtnCall;

  @UiThread
  public PhoneCallConfirmDialog_ViewBinding(PhoneCallConfirmDialog target) {
    // The dialog's window decor view is the lookup root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCallConfirmDialog_ViewBinding(final PhoneCallConfirmDialog target, View source) {
    this.target = target;

    // view is reused for each lookup; the button fields keep the references that unbind needs.
    View view;
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "method 'onClick'");
    viewBtnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCallConfirmDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;

    // Removing the listeners stops the buttons from calling back into the dialog.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnCall.setOnClickListener(null);
    viewBtnCall = null;
  }
}
