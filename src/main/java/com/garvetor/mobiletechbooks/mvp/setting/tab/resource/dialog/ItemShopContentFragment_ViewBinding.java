/*
 * Binds ItemShopContentFragment's image and text fields to views found by id in its layout, and
 * nulls them again on unbind. The fragment has no click handlers, so only these two fields are set
 * and cleared.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ItemShopContentFragment_ViewBinding implements Unbinder {
  private ItemShopContentFragment target;

  @UiThread
  public ItemShopContentFragment_ViewBinding(ItemShopContentFragment target, View source) {
    this.target = target;

    target.imgItemShop = Utils.findRequiredViewAsType(source, R.id.imgItemShop, "field 'imgItemShop'", ImageView.class);
    target.tvItemShop = Utils.findRequiredViewAsType(source, R.id.tvItemShop, "field 'tvItemShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemShopContentFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemShop = null;
    target.tvItemShop = null;
  }
}
