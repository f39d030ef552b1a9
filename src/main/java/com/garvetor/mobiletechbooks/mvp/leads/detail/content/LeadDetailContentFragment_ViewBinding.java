/*
 * Binds the fragment's RecyclerView from the inflated layout and clears that reference again on
 * unbind.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail.content;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class LeadDetailContentFragment_ViewBinding implements Unbinder {
  private LeadDetailContentFragment target;

  @UiThread
  public LeadDetailContentFragment_ViewBinding(LeadDetailContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // RecyclerView, so a layout without it fails at binding time.
    target.leadsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_lead_detail_lead_container, "field 'leadsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadDetailContentFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leadsRecycler = null;
  }
}
