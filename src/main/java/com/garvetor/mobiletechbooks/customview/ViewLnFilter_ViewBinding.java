/*
 * Sets the three tab fields of `ViewLnFilter` from a source view, and nulls them on `unbind`. The
 * one-argument form uses the target as the source.
 */
package com.garvetor.mobiletechbooks.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ViewLnFilter_ViewBinding implements Unbinder {
  private ViewLnFilter target;

  @UiThread
  public ViewLnFilter_ViewBinding(ViewLnFilter target) {
    this(target, target);
  }

  @UiThread
  public ViewLnFilter_ViewBinding(ViewLnFilter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a `TextView`, so a layout without a tab
    // fails at bind time.
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvTabOne'", TextView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTabTwo'", TextView.class);
    target.tvTabThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvTabThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLnFilter target = this.target;
    // A second `unbind` call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabOne = null;
    target.tvTabTwo = null;
    target.tvTabThree = null;
  }
}
