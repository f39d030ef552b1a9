/*
 * Connects a LeadDetailAdapter row holder to its inflated item view. The constructor finds nine
 * views under the given source by id and stores them in the holder's fields, and unbind clears
 * them again. Each lookup is required, so the constructor throws if the item layout lacks any of
 * these ids or holds a view of a different type. No click listeners are attached here; the photo
 * link's listener is set in onBindData.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class LeadDetailAdapter$LeadDetailViewHolder_ViewBinding implements Unbinder {
  private LeadDetailAdapter.LeadDetailViewHolder target;

  @UiThread
  public LeadDetailAdapter$LeadDetailViewHolder_ViewBinding(LeadDetailAdapter.LeadDetailViewHolder target, View source) {
    this.target = target;

    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_item_lead_detail_price, "field 'priceText'", TextView.class);
    target.vehicleImage = Utils.findRequiredViewAsType(source, R.id.image_item_lead_detail_vehicle_image, "field 'vehicleImage'",
        ImageView.class);
    target.yearText = Utils.findRequiredViewAsType(source, R.id.text_item_lead_detail_year, "field 'yearText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_item_lead_detail_type, "field 'typeText'", TextView.class);
    target.servicesText = Utils.findRequiredViewAsType(source, R.id.text_item_lead_detail_service_content, "field 'servicesText'",
        TextView.class);
    target.vinText = Utils.findRequiredViewAsType(source, R.id.text_item_lead_detail_vin_content, "field 'vinText'", TextView.class);
    target.stockText = Utils.findRequiredViewAsType(source, R.id.text_item_lead_detail_stock_content, "field 'stockText'",
        TextView.class);
    target.damageDesText = Utils.findRequiredViewAsType(source, R.id.text_item_lead_detail_damage_des, "field 'damageDesText'",
        TextView.class);
    target.viewPhotoText = Utils.findRequiredViewAsType(source, R.id.text_item_lead_detail_view_photo, "field 'viewPhotoText'",
        TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LeadDetailAdapter.LeadDetailViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.priceText = null;
    target.vehicleImage = null;
    target.yearText = null;
    target.typeText = null;
    target.servicesText = null;
    target.vinText = null;
    target.stockText = null;
    target.damageDesText = null;
    target.viewPhotoText = null;
  }
}
