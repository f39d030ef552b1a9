/*
 * Fills the row holder's name text and root frame from its item view when the holder is
 * constructed, which happens through ButterKnife.bind in its constructor. unbind nulls both fields
 * and detaches the target. A second unbind call throws IllegalStateException because the target is
 * already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GroupClientSelectionAdapter$GroupClientDataSelectionItemViewHolder_ViewBinding implements Unbinder {
  private GroupClientSelectionAdapter.GroupClientDataSelectionItemViewHolder target;

  @UiThread
  public GroupClientSelectionAdapter$GroupClientDataSelectionItemViewHolder_ViewBinding(
      GroupClientSelectionAdapter.GroupClientDataSelectionItemViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if row_layout lacks the id, and the quoted text names the field in that
    // error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupClientSelectionAdapter.GroupClientDataSelectionItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.flRoot = null;
  }
}
