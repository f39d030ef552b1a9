/*
 * Binds the three text fields of GlassChildAdapter.GlassViewHolder to the views with matching ids
 * in the item view. unbind clears those fields. Because it nulls target first, only one unbind
 * call succeeds and a repeat throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlassChildAdapter$GlassViewHolder_ViewBinding implements Unbinder {
  private GlassChildAdapter.GlassViewHolder target;

  @UiThread
  public GlassChildAdapter$GlassViewHolder_ViewBinding(GlassChildAdapter.GlassViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassChildAdapter.GlassViewHolder target = this.target;
    // A null target means the bindings are already cleared, so the repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvAmount = null;
  }
}
