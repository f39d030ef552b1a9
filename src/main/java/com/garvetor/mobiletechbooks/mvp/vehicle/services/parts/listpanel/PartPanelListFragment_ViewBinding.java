/*
 * Finds the fragment's required RecyclerView by id in the inflated view and assigns it to the
 * fragment. unbind clears that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartPanelListFragment_ViewBinding implements Unbinder {
  private PartPanelListFragment target;

  @UiThread
  public PartPanelListFragment_ViewBinding(PartPanelListFragment target, View source) {
    this.target = target;

    target.mListPartPanelView = Utils.findRequiredViewAsType(source, R.id.rcv_part_panels, "field 'mListPartPanelView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartPanelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPartPanelView = null;
  }
}
