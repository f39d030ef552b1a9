/*
 * Looks up the plain service row's icon, name and amount views and assigns them to a
 * ServiceHolder, then clears them on unbind. Each view must exist with the stated type, and unbind
 * may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;

public class ServiceAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ServiceHolder target;

  @UiThread
  public ServiceAdapter$ServiceHolder_ViewBinding(ServiceAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    // A missing view or a view of another class makes the lookup fail, naming the quoted field.
    target.imvService = Utils.findRequiredViewAsType(source, R.id.imv_service, "field 'imvService'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", PrefixTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ServiceHolder target = this.target;
    // The nulled target is what turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvService = null;
    target.tvName = null;
    target.tvAmount = null;
  }
}
