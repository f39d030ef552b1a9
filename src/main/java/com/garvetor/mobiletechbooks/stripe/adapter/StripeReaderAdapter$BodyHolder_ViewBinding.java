/*
 * Binds a reader row's holder to its layout. The constructor looks up the device-name text view in
 * the row view and stores it on the holder, and unbind clears that field again. Binding has to
 * happen before the holder writes the serial number into the field.
 */
package com.garvetor.mobiletechbooks.stripe.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class StripeReaderAdapter$BodyHolder_ViewBinding implements Unbinder {
  private StripeReaderAdapter.BodyHolder target;

  @UiThread
  public StripeReaderAdapter$BodyHolder_ViewBinding(StripeReaderAdapter.BodyHolder target,
      View source) {
    this.target = target;

    target.txtDeviceName = Utils.findRequiredViewAsType(source, R.id.stripe_device_name, "field 'txtDeviceName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StripeReaderAdapter.BodyHolder target = this.target;
    // Only the first unbind call works, because that call sets target to null and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceName = null;
  }
}
