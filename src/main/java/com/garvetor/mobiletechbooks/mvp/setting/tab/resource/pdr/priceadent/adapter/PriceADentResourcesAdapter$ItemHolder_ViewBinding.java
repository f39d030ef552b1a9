/*
 * Connects a Price-A-Dent row's title text and its print and email buttons to the ItemHolder
 * fields, looking up each one by id in the row view. A missing view, or one of another class,
 * makes the constructor throw.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PriceADentResourcesAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PriceADentResourcesAdapter.ItemHolder target;

  @UiThread
  public PriceADentResourcesAdapter$ItemHolder_ViewBinding(PriceADentResourcesAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvPriceADent = Utils.findRequiredViewAsType(source, R.id.tvPriceADent, "field 'tvPriceADent'", TextView.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.ivPrint, "field 'ivPrint'", AppCompatButton.class);
    target.ivSendEMail = Utils.findRequiredViewAsType(source, R.id.ivSendEMail, "field 'ivSendEMail'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentResourcesAdapter.ItemHolder target = this.target;
    // After the first unbind the target is null, so a repeat call throws rather than clearing
    // nothing. The holder's fields are then nulled so the row views are no longer referenced
    // through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceADent = null;
    target.ivPrint = null;
    target.ivSendEMail = null;
  }
}
