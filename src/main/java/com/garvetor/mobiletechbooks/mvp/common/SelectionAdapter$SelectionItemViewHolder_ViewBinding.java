/*
 * Looks up the selection row's name text and root frame by id in the inflated row view and stores
 * them in the holder's fields. A missing view or a view of the wrong type makes the lookup fail.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SelectionAdapter$SelectionItemViewHolder_ViewBinding implements Unbinder {
  private SelectionAdapter.SelectionItemViewHolder target;

  @UiThread
  public SelectionAdapter$SelectionItemViewHolder_ViewBinding(
      SelectionAdapter.SelectionItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionAdapter.SelectionItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check above and
    // throws instead of silently running twice.
    this.target = null;

    target.tvName = null;
    target.flRoot = null;
  }
}
