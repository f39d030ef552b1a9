/*
 * Header fragment for estimate and invoice lists that shows a total amount, a second amount and a
 * count with a suffix label. initData runs after the views and mPreferManager are in place and
 * hides the total under limited permissions, reading the invoice-header flag from the arguments
 * first. The update methods format amounts with the client's currency unit and so need an attached
 * activity.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.Objects;

import javax.inject.Inject;

public class EstimateHeaderListFragment extends BaseFragment {

  /**
   * This stays false unless the arguments carry the invoice-header key; it is read only in
   * initData.
   */
  private boolean mIsInvoiceListHeader = false;

  @Inject
  PreferManager mPreferManager;

  @BindView(R.id.tvTotalAmount)
  AppCompatTextView mTotalAmountView;

  @BindView(R.id.tvTotalAmountApproved)
  AppCompatTextView mTotalAmountApprovedView;

  @BindView(R.id.tvSuffix)
  AppCompatTextView mSuffixView;

  @BindView(R.id.tvAmountSuffix)
  AppCompatTextView mtvAmountSuffixView;

  public EstimateHeaderListFragment() {
  }

  /**
   * new instance
   */
  public static EstimateHeaderListFragment newInstance() {
    Bundle args = new Bundle();
    EstimateHeaderListFragment fragment = new EstimateHeaderListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * new instance
   */
  public static EstimateHeaderListFragment newInstance(boolean isInvoiceListHeader) {
    Bundle args = new Bundle();
    EstimateHeaderListFragment fragment = new EstimateHeaderListFragment();
    // Only this factory sets the flag; the no-argument factory leaves the key absent, so the
    // header defaults to non-invoice.
    args.putBoolean("IS_INVOICE_LIST_HEADER", isInvoiceListHeader);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_estitmate_list_header;
  }

  @Override
  protected void initData() {
    // INVISIBLE hides the total and its suffix but keeps their layout space, so the rest of the
    // header does not shift.
    mTotalAmountView.setVisibility(mPreferManager.isLimitedPermissions() ? View.INVISIBLE : View.VISIBLE);
    mtvAmountSuffixView.setVisibility(mPreferManager.isLimitedPermissions() ? View.INVISIBLE : View.VISIBLE);
    if (getArguments() != null && getArguments()
        .containsKey("IS_INVOICE_LIST_HEADER")) {
      mIsInvoiceListHeader = getArguments().getBoolean("IS_INVOICE_LIST_HEADER", false);
    }

    // This second rule can only hide, never show: with V2 limited permissions the invoice header
    // hides the total even when the first rule left it visible.
    if (mPreferManager.isLimitedPermissionsV2() && mIsInvoiceListHeader) {
      mTotalAmountView.setVisibility(View.INVISIBLE);
      mtvAmountSuffixView.setVisibility(View.INVISIBLE);
    }
  }

  public void updateAmount(double amount) {
    // requireNonNull throws if the fragment is not attached to an activity when the amount
    // arrives.
    mTotalAmountView.setText(CommonUtil.formatAmountToString(amount, mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity()))));
  }

  public void updateApprovedAmount(double amount) {
    mTotalAmountApprovedView.setText(CommonUtil.formatAmountToString(amount, mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity()))));
  }

  public void updateCountItem(int size, String suffix) {
    // The block runs only when the suffix is not the estimate label, compared without case; for
    // estimates nothing changes. Example: size 2 with suffix "Invoice" shows "Invoices", and the
    // approved-amount view shows the count "2" in white.
    if (suffix == null || !getString(R.string.estimate).equalsIgnoreCase(suffix)) {
      int color = ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white);
      mSuffixView.setTextColor(color);
      mTotalAmountApprovedView.setTextColor(color);
      // GONE rather than INVISIBLE removes the amount suffix from the layout while the count is
      // shown.
      mtvAmountSuffixView.setVisibility(View.GONE);
      if (size > 1) {
        suffix += "s";
      }
      mSuffixView.setText(suffix);
      mTotalAmountApprovedView.setText(String.valueOf(size));
    }
  }
}
