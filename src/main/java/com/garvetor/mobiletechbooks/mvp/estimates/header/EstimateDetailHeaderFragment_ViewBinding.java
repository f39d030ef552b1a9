/*
 * Wires views from an inflated layout into the fields of an EstimateDetailHeaderFragment, and
 * later clears them. The constructor looks up each view by resource id inside the given source
 * view and assigns it to the matching fragment field. unbind sets every one of those fields back
 * to null and drops its own reference to the fragment, so a binding can be unbound only once. The
 * fragment's layout must already be inflated when the constructor runs, since every lookup
 * searches the source view.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Implements Unbinder so the owner can release every bound view reference through a single unbind
 * call when the fragment's view goes away.
 */
public class EstimateDetailHeaderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It is nulled by unbind and also serves as the marker that the
   * bindings are still active.
   */
  private EstimateDetailHeaderFragment target;

  /**
   * Each lookup uses a required-view helper. The helper throws, naming the field from the quoted
   * description, when the id is missing from source or the view has another type. A layout change
   * that drops or retypes one of these views therefore fails here, not later as a null field.
   */
  @UiThread
  public EstimateDetailHeaderFragment_ViewBinding(EstimateDetailHeaderFragment target,
      View source) {
    this.target = target;

    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_estimate_total, "field 'mTvTotal'", TextView.class);
    target.mTvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'mTvPromotion'", TextView.class);
    target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTvClientName'", TextView.class);
    target.mTvCreator = Utils.findRequiredViewAsType(source, R.id.tv_user_create_est, "field 'mTvCreator'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_estimate_header_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_estimate_header_email, "field 'mTvEmail'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_estimate_header_address, "field 'mTvAddress'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayoutCompat.class);
    target.mTvClientNameClose = Utils.findRequiredViewAsType(source, R.id.tv_close_estimate_client_name, "field 'mTvClientNameClose'", TextView.class);
    target.mTvEstByCloseCase = Utils.findRequiredViewAsType(source, R.id.tv_close_est_by, "field 'mTvEstByCloseCase'", TextView.class);
    target.mTvUserCreateEstimate = Utils.findRequiredViewAsType(source, R.id.tv_close_estimate_user_create_estimate, "field 'mTvUserCreateEstimate'", TextView.class);
    target.mTvTotalApproved = Utils.findRequiredViewAsType(source, R.id.tv_total_approved, "field 'mTvTotalApproved'", TextView.class);
    // These lookups do no cast and yield a plain View, so no type check is made for them.
    target.mViewPriceApproved = Utils.findRequiredView(source, R.id.view_price_approved, "field 'mViewPriceApproved'");
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mViewClientInfo = Utils.findRequiredView(source, R.id.view_client_info, "field 'mViewClientInfo'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLine'");
    target.mIvTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'mIvTick'", ImageView.class);
    target.rlClientNameNewInit = Utils.findRequiredViewAsType(source, R.id.rl_client_name_new_init, "field 'rlClientNameNewInit'", RelativeLayout.class);
    target.mTvClientNameNewInit = Utils.findRequiredViewAsType(source, R.id.tv_client_name_new_init, "field 'mTvClientNameNewInit'", TextView.class);
    target.mLeadFromWebsiteText = Utils.findRequiredViewAsType(source, R.id.text_estimate_header_lead_from_website, "field 'mLeadFromWebsiteText'", TextView.class);
  }

  /**
   * The target is read into a local and the field is nulled first. A second call then sees null
   * and throws, instead of repeating the work on a fragment that was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    EstimateDetailHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without keeping the
    // destroyed views alive. Any field added to the constructor needs a matching line here.
    target.mTvTotal = null;
    target.mTvPromotion = null;
    target.mTvClientName = null;
    target.mTvCreator = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAddress = null;
    target.mLlPrice = null;
    target.mTvClientNameClose = null;
    target.mTvEstByCloseCase = null;
    target.mTvUserCreateEstimate = null;
    target.mTvTotalApproved = null;
    target.mViewPriceApproved = null;
    target.mTvClose = null;
    target.mViewClientInfo = null;
    target.viewLine = null;
    target.mIvTick = null;
    target.rlClientNameNewInit = null;
    target.mTvClientNameNewInit = null;
    target.mLeadFromWebsiteText = null;
  }
}
