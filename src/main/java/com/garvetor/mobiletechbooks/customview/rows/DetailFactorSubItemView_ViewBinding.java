/*
 * Binds the four annotated fields of `DetailFactorSubItemView` to views found under a source view.
 * No listeners are attached, so `unbind` only clears the target and nulls the fields, and it may
 * run once.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;

public class DetailFactorSubItemView_ViewBinding implements Unbinder {
  private DetailFactorSubItemView target;

  @UiThread
  public DetailFactorSubItemView_ViewBinding(DetailFactorSubItemView target) {
    // Lookups search the view's own inflated children.
    this(target, target);
  }

  @UiThread
  public DetailFactorSubItemView_ViewBinding(DetailFactorSubItemView target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong type.
    target.tvSubLabel = Utils.findRequiredViewAsType(source, R.id.tv_sub_label, "field 'tvSubLabel'", AppCompatTextView.class);
    target.tvSubValue = Utils.findRequiredViewAsType(source, R.id.tv_sub_value, "field 'tvSubValue'", AppCompatTextView.class);
    target.edtSubValue = Utils.findRequiredViewAsType(source, R.id.edt_sub_value, "field 'edtSubValue'", InputNumberWithClearIcon.class);
    target.rootSubView = Utils.findRequiredViewAsType(source, R.id.rootSubView, "field 'rootSubView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFactorSubItemView target = this.target;
    // A repeated unbind throws, because `target` was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubLabel = null;
    target.tvSubValue = null;
    target.edtSubValue = null;
    target.rootSubView = null;
  }
}
