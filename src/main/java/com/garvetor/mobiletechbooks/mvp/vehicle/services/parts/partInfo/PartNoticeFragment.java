/*
 * Shows a part's notices for core charge, discontinued status and local pickup only, hiding the
 * rows that do not apply. newInstance packs the three values into the arguments bundle; initData
 * reads them back and toggles visibility, formatting the core charge with the client's currency
 * unit from the injected PreferManager. The OK button goes back through the hosting activity.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.Objects;

import javax.inject.Inject;

public class PartNoticeFragment extends BaseFragment {
  private static final String IS_DISCONTINUED = "IS_DISCONTINUED";
  private static final String IS_LOCAL_PICKUP_ONLY = "IS_LOCAL_PICKUP_ONLY";
  private static final String CORE_CHARGE = "CORE_CHARGE";
  /**
   * Set by PartNoticeFragment_MembersInjector; initData uses it only when the core charge is
   * non-zero, so injection must happen before that.
   */
  @Inject
  PreferManager mPreferManager;
  @BindView(R.id.tvCoreChangeApplies)
  AppCompatTextView tvCoreChangeApplies;
  @BindView(R.id.tvCoreChangeAppliesContent)
  AppCompatTextView tvCoreChangeAppliesContent;
  @BindView(R.id.tvDiscontinued)
  AppCompatTextView tvDiscontinued;
  @BindView(R.id.tvDiscontinuedContent)
  AppCompatTextView tvDiscontinuedContent;
  @BindView(R.id.tvLocal)
  AppCompatTextView tvLocal;
  @BindView(R.id.tvLocalContent)
  AppCompatTextView tvLocalContent;
  @BindView(R.id.vLine1)
  View vLine1;
  @BindView(R.id.vLine2)
  View vLine2;

  public static PartNoticeFragment newInstance(boolean isDiscontinued, boolean isLocalPickupOnly, double coreCharge) {
    Bundle bundle = new Bundle();
    bundle.putBoolean(IS_DISCONTINUED, isDiscontinued);
    bundle.putBoolean(IS_LOCAL_PICKUP_ONLY, isLocalPickupOnly);
    bundle.putDouble(CORE_CHARGE, coreCharge);
    PartNoticeFragment fragment = new PartNoticeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initData() {
    // Missing keys read as false and 0.0, so an empty bundle hides every notice row.
    if (getArguments() != null) {
      boolean isDiscontinued = getArguments().getBoolean(IS_DISCONTINUED);
      boolean isLocalPickupOnly = getArguments().getBoolean(IS_LOCAL_PICKUP_ONLY);
      double coreCharge = getArguments().getDouble(CORE_CHARGE);

      // Together the two branches hide vLine2 whenever either flag is false, e.g. discontinued
      // true and local false reaches the second branch; it stays visible only when both are true.
      if (!isDiscontinued && !isLocalPickupOnly) {
        vLine2.setVisibility(View.GONE);
      } else if (!isDiscontinued || !isLocalPickupOnly) {
        vLine2.setVisibility(View.GONE);
      }

      if (!isDiscontinued) {
        tvDiscontinued.setVisibility(View.GONE);
        tvDiscontinuedContent.setVisibility(View.GONE);
      }
      if (!isLocalPickupOnly) {
        tvLocal.setVisibility(View.GONE);
        tvLocalContent.setVisibility(View.GONE);
      }
      // The test is exact, so any non-zero value, including a negative one, shows the core charge
      // row. For example 25.0 is formatted by CommonUtil with the currency unit and inserted into
      // the part_core_charge_applies_content string.
      if (coreCharge != 0) {
        String currencyUnit = mPreferManager.getClientCurrencyUnit(getActivity());
        String coreChangeAmount = CommonUtil.formatAmountToString(coreCharge, currencyUnit);
        tvCoreChangeAppliesContent.setText(getString(R.string.part_core_charge_applies_content, coreChangeAmount));
      } else {
        tvCoreChangeApplies.setVisibility(View.GONE);
        tvCoreChangeAppliesContent.setVisibility(View.GONE);
        vLine1.setVisibility(View.GONE);
      }
    }
  }

  @OnClick(R.id.btnOK)
  public void onOk() {
    FragmentActivity activity = getActivity();
    // Throws NullPointerException if the fragment is no longer attached to an activity.
    Objects.requireNonNull(activity).onBackPressed();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_part_notice;
  }
}
