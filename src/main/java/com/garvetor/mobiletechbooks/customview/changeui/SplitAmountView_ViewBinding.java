/*
 * Sets the three fraction views of `SplitAmountView` by id in a source view, and nulls them on
 * `unbind`. The one-argument form uses the target itself as the source.
 */
package com.garvetor.mobiletechbooks.customview.changeui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SplitAmountView_ViewBinding implements Unbinder {
  private SplitAmountView target;

  @UiThread
  public SplitAmountView_ViewBinding(SplitAmountView target) {
    this(target, target);
  }

  @UiThread
  public SplitAmountView_ViewBinding(SplitAmountView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an `AppCompatTextView`.
    target.tv_1_4 = Utils.findRequiredViewAsType(source, R.id.tv_1_4, "field 'tv_1_4'", AppCompatTextView.class);
    target.tv_1_3 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv_1_3'", AppCompatTextView.class);
    target.tv_1_2 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv_1_2'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitAmountView target = this.target;
    // A second `unbind` call throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1_4 = null;
    target.tv_1_3 = null;
    target.tv_1_2 = null;
  }
}
