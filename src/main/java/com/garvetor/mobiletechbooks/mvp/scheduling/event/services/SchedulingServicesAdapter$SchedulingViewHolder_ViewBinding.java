/*
 * Binds the three views of one selectable service cell into the holder's fields and clears them
 * again. The constructor looks each view up by id in the given item view. unbind may run only
 * once, because a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingServicesAdapter$SchedulingViewHolder_ViewBinding implements Unbinder {
  private SchedulingServicesAdapter.SchedulingViewHolder target;

  @UiThread
  public SchedulingServicesAdapter$SchedulingViewHolder_ViewBinding(
      SchedulingServicesAdapter.SchedulingViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_item_scheduling_services_name, "field 'nameText'", TextView.class);
    target.imvService = Utils.findRequiredViewAsType(source, R.id.image_item_scheduling_services_icon, "field 'imvService'", ImageView.class);
    target.checkedImage = Utils.findRequiredViewAsType(source, R.id.image_item_scheduling_services_checked, "field 'checkedImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingServicesAdapter.SchedulingViewHolder target = this.target;
    // A null target means unbind has already run, so the repeat call ends in an exception rather
    // than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.imvService = null;
    target.checkedImage = null;
  }
}
