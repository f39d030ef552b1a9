/*
 * Connects ShopContentFragment to its layout by finding the rcvContentShop RecyclerView in the
 * given root view and assigning it to the fragment's field; unbind later drops both references.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ShopContentFragment_ViewBinding implements Unbinder {
  private ShopContentFragment target;

  @UiThread
  public ShopContentFragment_ViewBinding(ShopContentFragment target, View source) {
    this.target = target;

    target.rcvContentShop = Utils.findRequiredViewAsType(source, R.id.rcvContentShop, "field 'rcvContentShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopContentFragment target = this.target;
    // Clearing target here makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContentShop = null;
  }
}
