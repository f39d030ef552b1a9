/*
 * Looks up the package row's icon, name, off label, completed count and amount views in a row
 * layout and assigns them to a PackageHolder, then clears those fields on unbind. Each lookup
 * requires the view to exist with the stated type, and unbind may run only once per binding.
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

public class ServiceAdapter$PackageHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.PackageHolder target;

  @UiThread
  public ServiceAdapter$PackageHolder_ViewBinding(ServiceAdapter.PackageHolder target,
      View source) {
    this.target = target;

    // The icon, name and amount ids are the same ones the plain service row binds, so both row
    // layouts share them.
    target.imvService = Utils.findRequiredViewAsType(source, R.id.imv_service, "field 'imvService'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvOff'", TextView.class);
    target.tvNumberCompleted = Utils.findRequiredViewAsType(source, R.id.tv_number_completed, "field 'tvNumberCompleted'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", PrefixTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.PackageHolder target = this.target;
    // A second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imvService = null;
    target.tvName = null;
    target.tvOff = null;
    target.tvNumberCompleted = null;
    target.tvAmount = null;
  }
}
