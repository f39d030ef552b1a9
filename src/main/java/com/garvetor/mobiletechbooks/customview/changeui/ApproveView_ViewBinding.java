/*
 * Sets the two rows and two radio buttons of `ApproveView` by id in a source view, and nulls them
 * on `unbind`. The one-argument constructor treats the target as its own source.
 */
package com.garvetor.mobiletechbooks.customview.changeui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ApproveView_ViewBinding implements Unbinder {
  private ApproveView target;

  @UiThread
  public ApproveView_ViewBinding(ApproveView target) {
    this(target, target);
  }

  @UiThread
  public ApproveView_ViewBinding(ApproveView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so every field is non-null once
    // construction succeeds.
    target.rlApprove = Utils.findRequiredViewAsType(source, R.id.rlApprove, "field 'rlApprove'", RelativeLayout.class);
    target.rlDeny = Utils.findRequiredViewAsType(source, R.id.rlDeny, "field 'rlDeny'", RelativeLayout.class);
    target.radApprove = Utils.findRequiredViewAsType(source, R.id.radApprove, "field 'radApprove'", RadioButton.class);
    target.radDeny = Utils.findRequiredViewAsType(source, R.id.radDeny, "field 'radDeny'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveView target = this.target;
    // `unbind` is one-shot; calling it again throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlApprove = null;
    target.rlDeny = null;
    target.radApprove = null;
    target.radDeny = null;
  }
}
