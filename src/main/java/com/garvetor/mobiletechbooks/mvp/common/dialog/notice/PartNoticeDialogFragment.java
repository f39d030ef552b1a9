/*
 * Displays a product notice whose three sections (local pickup only, discontinued, core charge)
 * are shown or hidden from flags and an amount in the arguments. initData sets the visibility and
 * texts, and the core charge amount is formatted with the stored vehicle's currency. The OK button
 * only dismisses the dialog.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.notice;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.MtbStorage;

public class PartNoticeDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_top_notice)
    TextView tvTop;
    @BindView(R.id.ll_local_pickup_only)
    LinearLayout llLocalPickUpOnly;
    @BindView(R.id.ll_item_discontinued)
    LinearLayout llItemDiscontinued;
    @BindView(R.id.ll_core_charge_applies)
    LinearLayout llCoreChargeApplies;
    @BindView(R.id.tv_amount_core_charge)
    TextView tvAmountCoreCharge;
    @BindView(R.id.tv_local_pickup_only)
    TextView tvLocalPickupOnly;
    @BindView(R.id.tv_item_discontinued)
    TextView tvItemContinued;
    @BindView(R.id.tv_core_charge_applies)
    TextView tvCoreChargeApplies;
    @BindView(R.id.btn_ok_notice)
    Button btnOk;

    @Override
    protected int layoutID() {
        return R.layout.dialog_part_product_notice;
    }

    @Override
    protected void initData() {
        // Assumes the arguments were set; a missing key reads as false or 0.0, which hides the
        // matching section.
        boolean isDiscontinued = getArguments().getBoolean("IS_DISCONTINUED");
        boolean isRePickUp = getArguments().getBoolean("IS_LOCAL_PICKUP_ONLY");
        double coreCharge = getArguments().getDouble("CORE_CHARGE");

        llItemDiscontinued.setVisibility(isDiscontinued ? View.VISIBLE : View.GONE);
        llLocalPickUpOnly.setVisibility(isRePickUp ? View.VISIBLE : View.GONE);
        // Any nonzero charge, including a negative one, shows the section.
        llCoreChargeApplies.setVisibility(coreCharge != 0 ? View.VISIBLE : View.GONE);
        // The strings go through Html.fromHtml so the resources can carry inline markup.
        tvLocalPickupOnly.setText(Html.fromHtml(getString(R.string.part_local_pickup_only)));
        tvItemContinued.setText(Html.fromHtml(getString(R.string.part_item_is_discontinued)));
        tvCoreChargeApplies.setText(Html.fromHtml(getString(R.string.part_core_charge_applies)));
        String currency = MtbStorage.getInstance().getVehicle().getCurrency();
        // The formatted amount is set even when the core charge section is hidden.
        tvAmountCoreCharge.setText(getString(R.string.part_core_charge_applies_content, CommonUtil.showTotal(getActivity(), currency, coreCharge)));
    }

    @Override
    protected void initListener() {
        // OK dismisses without reporting any result to the caller.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
