/*
 * Binds the four text views of the estimate list header layout onto an EstimateHeaderListFragment
 * and clears them again in unbind(), which can succeed only once per instance.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EstimateHeaderListFragment_ViewBinding implements Unbinder {
  private EstimateHeaderListFragment target;

  @UiThread
  public EstimateHeaderListFragment_ViewBinding(EstimateHeaderListFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or is not an AppCompatTextView, so the
    // layout must contain all four views.
    target.mTotalAmountView = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'mTotalAmountView'", AppCompatTextView.class);
    target.mTotalAmountApprovedView = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountApproved, "field 'mTotalAmountApprovedView'", AppCompatTextView.class);
    target.mSuffixView = Utils.findRequiredViewAsType(source, R.id.tvSuffix, "field 'mSuffixView'", AppCompatTextView.class);
    target.mtvAmountSuffixView = Utils.findRequiredViewAsType(source, R.id.tvAmountSuffix, "field 'mtvAmountSuffixView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateHeaderListFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalAmountView = null;
    target.mTotalAmountApprovedView = null;
    target.mSuffixView = null;
    target.mtvAmountSuffixView = null;
  }
}
