/*
 * Connects the header fragment to its inflated view. The constructor finds each view inside source
 * by id, checks its class, assigns it to the matching fragment field, and then reads three strings
 * from source's resources. unbind reverses this by dropping the fragment reference and setting
 * every view field to null. The two calls must come in that order, once each.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail.header;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class BaseDetailHeaderESTWOIVFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that is how a second unbind is detected.
   */
  private BaseDetailHeaderESTWOIVFragment target;

  /**
   * Must run on the UI thread; an id that is absent from source, or that belongs to a view of
   * another class, stops the whole binding with an exception naming the field from the description
   * string.
   */
  @UiThread
  public BaseDetailHeaderESTWOIVFragment_ViewBinding(BaseDetailHeaderESTWOIVFragment target,
      View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_estimate_total, "field 'tvTotal'", TextView.class);
    target.tvTotalApproved = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_total_approved, "field 'tvTotalApproved'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_user_create_est, "field 'tvCreator'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_estimate_header_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_estimate_header_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_estimate_header_address, "field 'tvAddress'", TextView.class);
    target.llContentHeader = Utils.findRequiredViewAsType(source, R.id.ll_estimate_header, "field 'llContentHeader'", LinearLayout.class);
    target.llTotalApproved = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_total_approved, "field 'llTotalApproved'", LinearLayout.class);
    // rlTotal is found by the id ll_estimate_total and the view there must be a RelativeLayout.
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.ll_estimate_total, "field 'rlTotal'", RelativeLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvClientNameClose = Utils.findRequiredViewAsType(source, R.id.tv_close_estimate_client_name, "field 'tvClientNameClose'", TextView.class);
    target.tvUserCreateEstimate = Utils.findRequiredViewAsType(source, R.id.tv_close_estimate_user_create_estimate, "field 'tvUserCreateEstimate'", TextView.class);
    target.acbViewSignature = Utils.findRequiredViewAsType(source, R.id.acb_view_signature, "field 'acbViewSignature'", AppCompatButton.class);
    target.tvTextEst = Utils.findRequiredViewAsType(source, R.id.tv_text_est, "field 'tvTextEst'", TextView.class);
    target.llClientInfo = Utils.findRequiredViewAsType(source, R.id.ll_client_info, "field 'llClientInfo'", LinearLayout.class);
    target.tvPaidBy = Utils.findRequiredViewAsType(source, R.id.tv_paid_by, "field 'tvPaidBy'", TextView.class);
    target.rlClientNameNewInit = Utils.findRequiredViewAsType(source, R.id.rl_client_name_new_init, "field 'rlClientNameNewInit'", RelativeLayout.class);
    target.tvClientNameNewInit = Utils.findRequiredViewAsType(source, R.id.tv_client_name_new_init, "field 'tvClientNameNewInit'", TextView.class);

    // The strings are copied once from the view's context, so later resource changes do not reach
    // these fields.
    Resources res = source.getContext().getResources();
    target.discount = res.getString(R.string.discount);
    target.taxRateString = res.getString(R.string.tax_rate);
    target.estimatedBy = res.getString(R.string.filter_estimated_by);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDetailHeaderESTWOIVFragment target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the three strings stay on the fragment after unbinding.
    target.tvTotal = null;
    target.tvTotalApproved = null;
    target.tvPromotion = null;
    target.tvClientName = null;
    target.tvCreator = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.llContentHeader = null;
    target.llTotalApproved = null;
    target.rlTotal = null;
    target.llPrice = null;
    target.tvClientNameClose = null;
    target.tvUserCreateEstimate = null;
    target.acbViewSignature = null;
    target.tvTextEst = null;
    target.llClientInfo = null;
    target.tvPaidBy = null;
    target.rlClientNameNewInit = null;
    target.tvClientNameNewInit = null;
  }
}
