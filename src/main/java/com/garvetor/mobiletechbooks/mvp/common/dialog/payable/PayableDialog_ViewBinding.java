/*
 * Binds PayableDialog's tab layout and its three clickable views from a root view, and sends
 * clicks on reset, cancel and done to the dialog's single onClick. It keeps the clickable views so
 * that unbind can detach their listeners and clear every bound field.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.payable;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class PayableDialog_ViewBinding implements Unbinder {
  private PayableDialog target;

  private View resetClickable;
  private View cancelClickable;
  private View doneClickable;

  @UiThread
  public PayableDialog_ViewBinding(final PayableDialog target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_tech, "field 'mTabLayout'", SwipeTabLayout.class);
    View tvReset;
    // findRequiredView throws if the id is missing, and castView then checks the view's type. The
    // description strings name the field and method in the error message.
    target.btnReset = Utils.castView(tvReset = Utils.findRequiredView(source, R.id.tvReset, "field 'btnReset' and method 'onClick'"), R.id.tvReset, "field 'btnReset'", AppCompatTextView.class);
    resetClickable = tvReset;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a quick double tap does not call onClick twice.
    tvReset.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View tvCancel;
    target.tvCancel = Utils.castView(tvCancel = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'"), R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    cancelClickable = tvCancel;
    tvCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View btnDone;
    target.btnDone = Utils.castView(btnDone = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClick'"), R.id.btnDone, "field 'btnDone'", Button.class);
    doneClickable = btnDone;
    btnDone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayableDialog target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.btnReset = null;
    target.tvCancel = null;
    target.btnDone = null;

    // Removing the listeners stops the views from holding onto the dialog through the anonymous
    // listener classes.
    resetClickable.setOnClickListener(null);
    resetClickable = null;
    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
    doneClickable.setOnClickListener(null);
    doneClickable = null;
  }
}
