/*
 * Binds the two views of the custom-item row holder by finding them by id in the row view and
 * assigning them to the holder's fields, and clears them again on unbind. The constructor fills
 * the fields, and unbind may run only once: a second call throws because the stored target has
 * already been set to null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class RemoveAndInstallAdapter$RemoveAndAddCustomItemViewHolder_ViewBinding implements Unbinder {
  private RemoveAndInstallAdapter.RemoveAndAddCustomItemViewHolder target;

  @UiThread
  public RemoveAndInstallAdapter$RemoveAndAddCustomItemViewHolder_ViewBinding(RemoveAndInstallAdapter.RemoveAndAddCustomItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the exception that ButterKnife raises when the id is not
    // found or the view has another type.
    target.llCustomItem = Utils.findRequiredViewAsType(source, R.id.lnCustomItem, "field 'llCustomItem'", LinearLayout.class);
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomTitle, "field 'tvCustomTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAndInstallAdapter.RemoveAndAddCustomItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCustomItem = null;
    target.tvCustomTitle = null;
  }
}
