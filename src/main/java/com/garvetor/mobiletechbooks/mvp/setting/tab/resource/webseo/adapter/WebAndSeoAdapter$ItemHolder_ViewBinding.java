/*
 * Connects a WebAndSeoAdapter.ItemHolder to the text and image views in its row layout, and later
 * clears those references. The constructor looks up each required view by id and assigns it to the
 * holder. unbind may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WebAndSeoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private WebAndSeoAdapter.ItemHolder target;

  @UiThread
  public WebAndSeoAdapter$ItemHolder_ViewBinding(WebAndSeoAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvWebAndSeo = Utils.findRequiredViewAsType(source, R.id.tvWebAndSeo, "field 'tvWebAndSeo'", TextView.class);
    target.imgWebAndSeo = Utils.findRequiredViewAsType(source, R.id.imgWebAndSeo, "field 'imgWebAndSeo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAndSeoAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebAndSeo = null;
    target.imgWebAndSeo = null;
  }
}
