/*
 * Binds the reader list's header holder to its layout. The constructor looks up the connect action
 * and status text views and the update button in the header view and stores them on the holder.
 * unbind clears all three fields, and it fails if called twice.
 */
package com.garvetor.mobiletechbooks.stripe.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class StripeReaderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private StripeReaderAdapter.HeaderHolder target;

  @UiThread
  public StripeReaderAdapter$HeaderHolder_ViewBinding(StripeReaderAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.tvConnectAction = Utils.findRequiredViewAsType(source, R.id.header_reader_connect_action, "field 'tvConnectAction'", AppCompatTextView.class);
    target.tvReaderStatus = Utils.findRequiredViewAsType(source, R.id.tv_reader_status, "field 'tvReaderStatus'", AppCompatTextView.class);
    // The update button is looked up as a plain View with no type check, which matches the
    // holder's field type. The holder uses it only for visibility and a click listener.
    target.btUpdate = Utils.findRequiredView(source, R.id.btn_update, "field 'btUpdate'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StripeReaderAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnectAction = null;
    target.tvReaderStatus = null;
    target.btUpdate = null;
  }
}
