/*
 * Edits the insurance supplement of the hail matrix held by the parent HailDetailFragment's
 * presenter. The supplement amount is the matrix total from getAmount minus the insurance paid. It
 * is written straight into the shared matrix object when the switch is toggled, when the insurance
 * field is submitted, or when update runs. Field edits and update clamp the amount at 0; turning
 * the switch on does not. onClear resets only the views, while bindData and update choose between
 * showing saved values and clearing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.Objects;

public class SupplementFragment extends BaseFragment {
    @Nullable
    private HailDetailContract.Presenter mPresenter;
    /**
     * The presenter's matrix, edited in place and refreshed by update.
     */
    @Nullable
    private HailMatrix mDamaged;
    @BindView(R.id.ed_insurance_paid)
    PrefixEditText mEdtInputInsurance;
    @BindView(R.id.sw_active_supplement)
    SwitchCompat mSwitchSupplement;
    @BindView(R.id.tv_supp_amount)
    TextView mTvSupplementAmount;

    /**
     * Currency unit from the presenter, used as the input prefix and in every formatted amount.
     */
    private String mVehicleCurrency;

    public static SupplementFragment newInstance() {
        Bundle args = new Bundle();
        SupplementFragment fragment = new SupplementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplement;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof HailDetailFragment) {
            mPresenter = ((HailDetailFragment) getParentFragment()).getPresenter();
        }
    }

    @Override
    protected void initData() {
        if (mPresenter != null) {
            // requireNonNull throws if the fragment has no activity at this point.
            mVehicleCurrency = mPresenter.getClientCurrencyUnit(Objects.requireNonNull(getActivity()));
            mEdtInputInsurance.setPrefix(mVehicleCurrency);
            mDamaged = mPresenter.getHailMatrixData();
            bindData();
        }
    }

    public void onClear() {
        if (getContext() != null) {
            // Puts only the views into a disabled, zero state; the matrix's supplement is left
            // unchanged.
            mEdtInputInsurance.setBackgroundColor(getContext().getColor(R.color.switch_gray));
            mSwitchSupplement.setChecked(false);
            mEdtInputInsurance.setEnabled(false);
            mEdtInputInsurance.setText(CommonUtil.double2Str(0));
            mTvSupplementAmount.setText(CommonUtil.formatAmountToString(0, mVehicleCurrency));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        boolean ukVersion = CommonUtil.isUKVersion(getActivity());
        mSwitchSupplement.setOnClickListener(v -> {
            if (mPresenter != null && mDamaged != null) {
                // Turning on creates a supplement if missing and sets its amount to the total
                // minus insurance paid, without the floor at 0. It then unlocks the input.
                if (mSwitchSupplement.isChecked()) {
                    if (mDamaged.getSupplement() == null) {
                        mDamaged.setSupplement(new Supplement());
                    }
                    mDamaged.getSupplement().setActive(true);
                    double suppAmount = mDamaged.getAmount(ukVersion, mPresenter.isMarkupOsDent()) - mDamaged.getSupplement().getInsurancePaid();
                    mDamaged.getSupplement().setAmount(suppAmount);

                    mEdtInputInsurance.setEnabled(true);
                    mEdtInputInsurance.setSelected(true);
                    mEdtInputInsurance.requestFocus();
                    mEdtInputInsurance.setBackgroundColor(ContextCompat.getColor(mEdtInputInsurance.getContext(), R.color.base_blue));

                } else {
                    // Turning off replaces the supplement with a new one, so the amount shown
                    // below comes from that new object.
                    mDamaged.setSupplement(new Supplement());
                    mSwitchSupplement.setChecked(false);
                    mEdtInputInsurance.setText(CommonUtil.double2Str(0));
                    mEdtInputInsurance.setEnabled(false);
                    mEdtInputInsurance.setSelected(false);
                    mEdtInputInsurance.setBackgroundColor(ContextCompat.getColor(mEdtInputInsurance.getContext(), R.color.switch_gray));
                }
                mTvSupplementAmount.setText(CommonUtil.formatAmountToString(mDamaged.getSupplement().getAmount(), mVehicleCurrency));
            }
        });

        mEdtInputInsurance.setOnKeyboardListener((data) -> {
            if (mPresenter != null && mDamaged != null) {
                // On keyboard submit, the typed value without the currency prefix becomes the
                // insurance paid and is written back formatted. Example: a total of 500 with 200
                // paid gives 300, and 600 paid gives 0.
                double insurancePaid = CommonUtil.convertStringToDouble(mEdtInputInsurance.getValueNotPrefix());
                mDamaged.getSupplement().setInsurancePaid(insurancePaid);
                mEdtInputInsurance.setText(CommonUtil.double2Str(insurancePaid));
                double amount = mDamaged.getAmount(ukVersion, mPresenter.isMarkupOsDent()) - insurancePaid;
                if (amount < 0) {
                    amount = 0;
                }
                mDamaged.getSupplement().setAmount(amount);
                mTvSupplementAmount.setText(CommonUtil.formatAmountToString(amount, mVehicleCurrency));
            }
        });
    }

    /**
     * Reloads the matrix from the presenter and recomputes the amount when the supplement is
     * active, so a changed total is reflected. An inactive supplement only clears the views.
     */
    public void update() {
        if (mPresenter != null) {
            mDamaged = mPresenter.getHailMatrixData();
            if (mDamaged != null) {
                if (mDamaged.getSupplement().isActive()) {
                    double amount = mDamaged.getAmount(CommonUtil.isUKVersion(getActivity()), mPresenter.isMarkupOsDent()) - mDamaged.getSupplement().getInsurancePaid();
                    amount = amount < 0 ? 0 : amount;
                    mDamaged.getSupplement().setAmount(amount);
                    mTvSupplementAmount.setText(CommonUtil.formatAmountToString(amount, mVehicleCurrency));
                } else {
                    onClear();
                }
            }
        }
    }

    /**
     * Restores the switch, the insurance paid and the stored amount from an active supplement; an
     * inactive one clears the views. The stored amount is shown as it is, not recomputed.
     */
    private void bindData() {
        if (mDamaged != null) {
            Supplement supplement = mDamaged.getSupplement();
            if (supplement.isActive()) {
                mSwitchSupplement.setChecked(true);
                mEdtInputInsurance.setText(CommonUtil.double2Str(supplement.getInsurancePaid()));
                mTvSupplementAmount.setText(CommonUtil.formatAmountToString(supplement.getAmount(), mVehicleCurrency));
                mEdtInputInsurance.setEnabled(true);
            } else {
                onClear();
            }
        }
    }
}
