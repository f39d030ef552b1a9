/*
 * Connects a PdrSettingFragment to its layout by finding rcvPdr and contentPdr in the given root
 * view and storing them in its fields, failing if either view is missing or of the wrong type.
 * unbind clears both fields.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PdrSettingFragment_ViewBinding implements Unbinder {
  private PdrSettingFragment target;

  @UiThread
  public PdrSettingFragment_ViewBinding(PdrSettingFragment target, View source) {
    this.target = target;

    target.rcvPdr = Utils.findRequiredViewAsType(source, R.id.rcvPdr, "field 'rcvPdr'", RecyclerView.class);
    target.contentPdr = Utils.findRequiredViewAsType(source, R.id.contentPdr, "field 'contentPdr'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdrSettingFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views it no longer owns.
    target.rcvPdr = null;
    target.contentPdr = null;
  }
}
