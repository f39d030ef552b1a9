/*
 * Binds each view field of a LeadListViewHolder to the matching child of its row by resource ID,
 * and clears those fields again on unbind. The constructor must run before the holder reads any of
 * its views. Unbind works once; a second call throws because the stored target is already null.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list.content;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class LeadListAdapter$LeadListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LeadListAdapter.LeadListViewHolder target;

  @UiThread
  public LeadListAdapter$LeadListViewHolder_ViewBinding(LeadListAdapter.LeadListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another type fails here, naming the quoted
    // field, instead of leaving a null field for the holder to hit later.
    target.mainConstraint = Utils.findRequiredViewAsType(source, R.id.constraint_item_row_lead_main, "field 'mainConstraint'", ConstraintLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_item_row_item_lead_name, "field 'nameText'", TextView.class);
    target.newLeadText = Utils.findRequiredViewAsType(source, R.id.text_item_row_lead_new_lead, "field 'newLeadText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.text_item_row_lead_address, "field 'addressText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_item_row_lead_price, "field 'priceText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_item_row_lead_date, "field 'dateText'", TextView.class);
    target.totalVehicleText = Utils.findRequiredViewAsType(source, R.id.text_item_row_lead_total_vehicle, "field 'totalVehicleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListAdapter.LeadListViewHolder target = this.target;
    // Clearing the target before nulling the fields means a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainConstraint = null;
    target.nameText = null;
    target.newLeadText = null;
    target.addressText = null;
    target.priceText = null;
    target.dateText = null;
    target.totalVehicleText = null;
  }
}
