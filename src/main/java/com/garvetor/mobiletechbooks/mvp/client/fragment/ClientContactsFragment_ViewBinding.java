/*
 * Binds ClientContactsFragment's recycler view and empty view fields from the inflated layout, and
 * clears them in unbind. If an id is missing, the findRequired calls throw, naming the quoted
 * field in the message.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ClientContactsFragment_ViewBinding implements Unbinder {
  private ClientContactsFragment target;

  @UiThread
  public ClientContactsFragment_ViewBinding(ClientContactsFragment target, View source) {
    this.target = target;

    target.mRcvContact = Utils.findRequiredViewAsType(source, R.id.rcvContact, "field 'mRcvContact'", RecyclerView.class);
    target.mEmptyClientContact = Utils.findRequiredView(source, R.id.tvEmpty, "field 'mEmptyClientContact'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientContactsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContact = null;
    target.mEmptyClientContact = null;
  }
}
