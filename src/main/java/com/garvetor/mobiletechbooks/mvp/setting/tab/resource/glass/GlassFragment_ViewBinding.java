/*
 * Connects GlassFragment's RecyclerView field to its view in the inflated layout and releases it
 * again: the constructor looks the view up by id and stores it on the target, and unbind clears
 * that field.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlassFragment_ViewBinding implements Unbinder {
  private GlassFragment target;

  @UiThread
  public GlassFragment_ViewBinding(GlassFragment target, View source) {
    this.target = target;

    target.rcvGlassResource = Utils.findRequiredViewAsType(source, R.id.rcvGlassResource, "field 'rcvGlassResource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassFragment target = this.target;
    // Because target is nulled on the first call, a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGlassResource = null;
  }
}
