/*
 * Binds a ClientContactAdapter.ClientAddContactHolder. The constructor finds the add-contact
 * button by id and attaches a debounced click listener that calls onAddClientContact on the
 * holder; no holder fields are set. unbind detaches that listener and clears the target, and a
 * second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.client.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ClientContactAdapter$ClientAddContactHolder_ViewBinding implements Unbinder {
  private ClientContactAdapter.ClientAddContactHolder target;

  /**
   * Stored only so unbind can remove the add button's listener.
   */
  private View view7f0900d5;

  @UiThread
  public ClientContactAdapter$ClientAddContactHolder_ViewBinding(
      final ClientContactAdapter.ClientAddContactHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAddContact, "method 'onAddClientContact'");
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClientContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
