/*
 * ButterKnife binder for ResourcesFragment. The constructor assigns the required RecyclerView to
 * rcvResource, and unbind sets it back to null. After that, only the fragment's null-checked close
 * methods can safely touch the grid. A second unbind throws.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ResourcesFragment_ViewBinding implements Unbinder {
  private ResourcesFragment target;

  @UiThread
  public ResourcesFragment_ViewBinding(ResourcesFragment target, View source) {
    this.target = target;

    target.rcvResource = Utils.findRequiredViewAsType(source, R.id.rcvResource, "field 'rcvResource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvResource = null;
  }
}
