/*
 * Connects ShopFragment to its layout by finding the rcvShop RecyclerView and the
 * containerContentShop FrameLayout in the root view and assigning them to the fragment's fields.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.rcvShop = Utils.findRequiredViewAsType(source, R.id.rcvShop, "field 'rcvShop'", RecyclerView.class);
    target.containerContentShop = Utils.findRequiredViewAsType(source, R.id.containerContentShop, "field 'containerContentShop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second call throws because target is cleared here; both view fields are then nulled so the
    // fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvShop = null;
    target.containerContentShop = null;
  }
}
