/*
 * Finds the fragment's two RecyclerViews in its root view and stores them into its fields. unbind
 * nulls both fields and drops the fragment reference, so a second unbind throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class OemPositionFragment_ViewBinding implements Unbinder {
  private OemPositionFragment target;

  @UiThread
  public OemPositionFragment_ViewBinding(OemPositionFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or the view is not a RecyclerView. initData and every
    // show and hide method depend on both fields being set.
    target.rcvOemPosition = Utils.findRequiredViewAsType(source, R.id.rcvOemPosition, "field 'rcvOemPosition'", RecyclerView.class);
    target.rcvOemPositionContent = Utils.findRequiredViewAsType(source, R.id.rcvOemPositionContent, "field 'rcvOemPositionContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OemPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOemPosition = null;
    target.rcvOemPositionContent = null;
  }
}
