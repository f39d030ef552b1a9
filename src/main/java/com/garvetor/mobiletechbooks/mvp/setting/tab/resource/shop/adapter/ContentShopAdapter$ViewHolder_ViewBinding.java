/*
 * Binds a content-shop row holder's image and text fields to views looked up by id in the row
 * view, and clears them again on unbind. The constructor must run first. Unbind works only once,
 * because it nulls the stored holder and a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ContentShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContentShopAdapter.ViewHolder target;

  @UiThread
  public ContentShopAdapter$ViewHolder_ViewBinding(ContentShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgContentShop = Utils.findRequiredViewAsType(source, R.id.imgContentShop, "field 'imgContentShop'", AppCompatImageView.class);
    target.tvContentShop = Utils.findRequiredViewAsType(source, R.id.tvContentShop, "field 'tvContentShop'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentShopAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already null and fails here rather than silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContentShop = null;
    target.tvContentShop = null;
  }
}
