/*
 * Binds a ClientAdapter.ItemViewHolder to its row view. The constructor finds the client name text
 * and three package layouts by id, typed as TextView and LinearLayout, and writes them into the
 * holder's fields, failing if any id is missing. unbind nulls those fields and the stored target,
 * and throws if it is called again.
 */
package com.garvetor.mobiletechbooks.mvp.client.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ClientAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ClientAdapter.ItemViewHolder target;

  @UiThread
  public ClientAdapter$ItemViewHolder_ViewBinding(ClientAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_name_client, "field 'textView'", TextView.class);
    target.clientPackageGroup = Utils.findRequiredViewAsType(source, R.id.clientPackageGroup, "field 'clientPackageGroup'", LinearLayout.class);
    target.clientPackageGroup1 = Utils.findRequiredViewAsType(source, R.id.clientPackageGroup1, "field 'clientPackageGroup1'", LinearLayout.class);
    target.clientPackageGroup2 = Utils.findRequiredViewAsType(source, R.id.clientPackageGroup2, "field 'clientPackageGroup2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAdapter.ItemViewHolder target = this.target;
    // target is cleared just below, so a second unbind throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.clientPackageGroup = null;
    target.clientPackageGroup1 = null;
    target.clientPackageGroup2 = null;
  }
}
