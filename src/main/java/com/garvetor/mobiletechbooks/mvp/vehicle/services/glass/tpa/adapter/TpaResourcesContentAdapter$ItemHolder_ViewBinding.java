/*
 * Finds one content row's text view and its print and email buttons, and assigns them to a
 * TpaResourcesContentAdapter.ItemHolder. unbind clears the three fields again.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TpaResourcesContentAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TpaResourcesContentAdapter.ItemHolder target;

  @UiThread
  public TpaResourcesContentAdapter$ItemHolder_ViewBinding(TpaResourcesContentAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The text field is looked up under R.id.tvTpaResources, the same id the grid cell uses, here
    // within the content row layout.
    target.tvTpaResourcesContent = Utils.findRequiredViewAsType(source, R.id.tvTpaResources, "field 'tvTpaResourcesContent'", TextView.class);
    // Despite the iv prefix, both fields must be AppCompatButton instances, or the typed lookup
    // throws.
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.ivPrint, "field 'ivPrint'", AppCompatButton.class);
    target.ivSendEMail = Utils.findRequiredViewAsType(source, R.id.ivSendEMail, "field 'ivSendEMail'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TpaResourcesContentAdapter.ItemHolder target = this.target;
    // Throws on a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTpaResourcesContent = null;
    target.ivPrint = null;
    target.ivSendEMail = null;
  }
}
