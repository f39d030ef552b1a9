/*
 * ButterKnife binding for HorizontalPickerView. It looks up the list, title and unit views in the
 * inflated layout and assigns them to the target's fields, and unbind clears them again. No
 * listeners are set here.
 */
package com.garvetor.mobiletechbooks.customview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class HorizontalPickerView_ViewBinding implements Unbinder {
  private HorizontalPickerView target;

  @UiThread
  public HorizontalPickerView_ViewBinding(HorizontalPickerView target) {
    this(target, target);
  }

  @UiThread
  public HorizontalPickerView_ViewBinding(HorizontalPickerView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if layout_horizontal_picker lacks the id or the view
    // found has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mUnitString = Utils.findRequiredViewAsType(source, R.id.tvUnitString, "field 'mUnitString'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalPickerView target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.mUnitString = null;
  }
}
