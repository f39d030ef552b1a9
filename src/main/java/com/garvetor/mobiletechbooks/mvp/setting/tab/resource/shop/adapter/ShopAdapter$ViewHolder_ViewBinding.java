/*
 * Looks up the shop row holder's image and text views by id in the row view and stores them on the
 * holder. Unbind nulls both fields and the stored holder, so it can run only once; a repeat call
 * throws IllegalStateException.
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

public class ShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ViewHolder target;

  @UiThread
  public ShopAdapter$ViewHolder_ViewBinding(ShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the row layout lacks one of these ids, or the view there is not the expected AppCompat
    // type, this lookup throws.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.imgShop, "field 'imgShop'", AppCompatImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShop = null;
    target.tvShop = null;
  }
}
