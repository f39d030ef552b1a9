/*
 * Binds the view holder's tvName field to the TextView with id tv_name_retail_matrix inside the
 * row view. unbind later sets that field back to null.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PopupCurrencyAdapter$ViewHolderCurrency_ViewBinding implements Unbinder {
  private PopupCurrencyAdapter.ViewHolderCurrency target;

  @UiThread
  public PopupCurrencyAdapter$ViewHolderCurrency_ViewBinding(PopupCurrencyAdapter.ViewHolderCurrency target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_retail_matrix, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupCurrencyAdapter.ViewHolderCurrency target = this.target;
    // unbind may run only once per binding. The target is cleared first, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
