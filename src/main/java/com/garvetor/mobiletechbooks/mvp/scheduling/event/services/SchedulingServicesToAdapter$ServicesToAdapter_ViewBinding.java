/*
 * Looks up the name label and icon of one service row by id and stores them in the holder's
 * fields. unbind clears them, and throws if it runs a second time.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingServicesToAdapter$ServicesToAdapter_ViewBinding implements Unbinder {
  private SchedulingServicesToAdapter.ServicesToAdapter target;

  @UiThread
  public SchedulingServicesToAdapter$ServicesToAdapter_ViewBinding(
      SchedulingServicesToAdapter.ServicesToAdapter target, View source) {
    this.target = target;

    // If the id is absent or the view is not an AppCompatTextView, the lookup throws at once
    // instead of leaving a null field.
    target.tvNameServices = Utils.findRequiredViewAsType(source, R.id.tv_name_service, "field 'tvNameServices'", AppCompatTextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iconImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingServicesToAdapter.ServicesToAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameServices = null;
    target.iconImage = null;
  }
}
