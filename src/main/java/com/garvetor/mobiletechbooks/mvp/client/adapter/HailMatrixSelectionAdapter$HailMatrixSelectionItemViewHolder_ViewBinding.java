/*
 * ButterKnife-style binder for the matrix selection row holder: the constructor looks up the name
 * text and root frame by id in the row view and writes them into the holder's fields, failing if
 * either is absent. unbind() nulls those fields and drops the holder reference, so it may run only
 * once per binder.
 */
package com.garvetor.mobiletechbooks.mvp.client.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class HailMatrixSelectionAdapter$HailMatrixSelectionItemViewHolder_ViewBinding implements Unbinder {
  private HailMatrixSelectionAdapter.HailMatrixSelectionItemViewHolder target;

  @UiThread
  public HailMatrixSelectionAdapter$HailMatrixSelectionItemViewHolder_ViewBinding(
      HailMatrixSelectionAdapter.HailMatrixSelectionItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HailMatrixSelectionAdapter.HailMatrixSelectionItemViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.flRoot = null;
  }
}
