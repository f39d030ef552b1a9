/*
 * Fills a GlassAdapter.ViewHolder's button and text fields from its row view, and clears them on
 * unbind. Each lookup is required, so a row layout lacking either id throws while the holder is
 * built, not later on a null field.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GlassAdapter.ViewHolder target;

  @UiThread
  public GlassAdapter$ViewHolder_ViewBinding(GlassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivOpenWeb = Utils.findRequiredViewAsType(source, R.id.ivOpenWeb, "field 'ivOpenWeb'", AppCompatButton.class);
    target.tvGlass = Utils.findRequiredViewAsType(source, R.id.tvGlass, "field 'tvGlass'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassAdapter.ViewHolder target = this.target;
    // Nulling target first makes unbind one-shot; a repeat call throws instead of touching stale
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenWeb = null;
    target.tvGlass = null;
  }
}
