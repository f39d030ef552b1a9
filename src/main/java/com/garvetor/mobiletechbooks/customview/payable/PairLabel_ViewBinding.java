/*
 * Assigns a PairLabel's captionView and valueView fields from the R.id.caption and R.id.value
 * views found under a source view, and clears them again on unbind.
 */
package com.garvetor.mobiletechbooks.customview.payable;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PairLabel_ViewBinding implements Unbinder {
  private PairLabel target;

  @UiThread
  public PairLabel_ViewBinding(PairLabel target) {
    // The one-argument form searches the PairLabel itself for the two views.
    this(target, target);
  }

  @UiThread
  public PairLabel_ViewBinding(PairLabel target, View source) {
    this.target = target;

    target.captionView = Utils.findRequiredViewAsType(source, R.id.caption, "field 'captionView'", AppCompatTextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.value, "field 'valueView'", AppCompatTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PairLabel target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captionView = null;
    target.valueView = null;
  }
}
