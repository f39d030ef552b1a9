/*
 * Fills the invoice header with the total, the promotion text, the client name and a payment badge
 * reading paid, partially paid or unpaid, plus the balance due for partial payments. Company data
 * is read from the injected PreferManager in onAttach, so injection has to be complete by then,
 * and it is later used to build the promotion text. Limited permissions (V1 or V2) hide the totals
 * and promotion text, the balance due and the long-press price toggle. isShowPrice is flipped by a
 * long press on the price area and re-applied on every updateDetail.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail.header;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.header.BaseDetailHeaderESTWOIVFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import javax.inject.Inject;

public class InvoiceDetailHeaderFragment extends BaseDetailHeaderESTWOIVFragment<InvoiceDetail> implements View.OnLongClickListener {
    /**
     * Filled in by InvoiceDetailHeaderFragment_MembersInjector and used without a null check in
     * onAttach, initViewDetail and showPrice.
     */
    @Inject PreferManager mPreferManager;

    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_balance_due)
    TextView balanceDueTv;

    /**
     * Read once per attach and passed to the promotion text builder.
     */
    private CompanyData mCompanyData;
    /**
     * Defaults to true, flips on each long press of the price area, and is re-applied in
     * updateDetail so a refresh keeps the user's choice.
     */
    private boolean isShowPrice = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_invoice_header;
    }

    public static InvoiceDetailHeaderFragment newInstance() {
        Bundle args = new Bundle();

        InvoiceDetailHeaderFragment fragment = new InvoiceDetailHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCompanyData = mPreferManager.getCompanyData();
    }

    @Override
    protected void createUI() {
        // Hides four base header views; nothing in this class makes them visible again.
        getLlTotalApproved().setVisibility(View.GONE);
        getTvTextEst().setVisibility(View.GONE);
        getTvUserCreateEstimate().setVisibility(View.GONE);
        getAcbViewSignature().setVisibility(View.GONE);
    }

    @Override
    protected void initViewDetail() {
        // INVISIBLE keeps the layout space while hiding amounts from limited users.
        getRlTotal().setVisibility(mPreferManager.isLimitedPermissions() || mPreferManager.isLimitedPermissionsV2() ? View.INVISIBLE : View.VISIBLE);
        getTvPromotion().setVisibility(mPreferManager.isLimitedPermissions() || mPreferManager.isLimitedPermissionsV2() ? View.INVISIBLE : View.VISIBLE);

        getLlClientInfo().setVisibility(View.VISIBLE);
        getLlPrice().setOnLongClickListener(this);
        getAcbViewSignature().setOnClickListener(this);
    }

    @Override
    protected void initViewNew() {
        // A new invoice has no total, promotion text or client info to show yet.
        getRlTotal().setVisibility(View.INVISIBLE);
        getTvPromotion().setVisibility(View.INVISIBLE);

        getLlClientInfo().setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateDetail(InvoiceDetail invoiceDetail) {
        // The same currency symbol is used for the promotion text, the total and the balance due.
        String currencyUnitSymbol = CommonUtil.getCurrencyUnitSymbol(getContext(), invoiceDetail.getCurrency());
        getTvPromotion().setText(CommonUtil.generateTextPromotionWithDiscount(getContext(),
                invoiceDetail, currencyUnitSymbol, mCompanyData));
        getTvTotal().setText(CommonUtil.formatAmountToString(invoiceDetail.getTotal(), currencyUnitSymbol));

        // A missing client or a blank name shows the client-picker row; otherwise the name and the
        // bottom line are shown.
        if (invoiceDetail.getClient() == null || TextUtils.isEmpty(invoiceDetail.getClient().getName())) {
            getRlClientNameNewInit().setVisibility(View.VISIBLE);
        } else {
            getRlClientNameNewInit().setVisibility(View.GONE);
            getTvClientNameClose().setVisibility(View.VISIBLE);
            getTvClientNameClose().setText(invoiceDetail.getClient().getName());
            viewLineBottom.setVisibility(View.VISIBLE);
        }
        showPrice(isShowPrice);

        // Reset on every update so it is shown only in the partially-paid branch.
        balanceDueTv.setVisibility(View.GONE);
        // Paid and partially paid share the tick icon and the padding below; only the background,
        // the text and the balance due differ.
        if (invoiceDetail.isPaid() || invoiceDetail.isPartialPaid()) {
            getTvPaidBy().setVisibility(View.VISIBLE);
            getTvPaidBy().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_20dp, 0);

            if (invoiceDetail.isPartialPaid()) {
                getTvPaidBy().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_partial_payment));
                getTvPaidBy().setText(R.string.partially_paid);

                balanceDueTv.setVisibility(View.VISIBLE);
                Payment payment = mDetail.getPayment();
                // The balance comes from CommonUtil using the total and the payment amount, and is
                // formatted with the invoice's currency symbol.
                String amountText = CommonUtil.formatAmountToString(
                        CommonUtil.getBalanceDueOfInvoice(mDetail.getTotal(), payment.getAmount()),
                        currencyUnitSymbol);
                balanceDueTv.setText(getString(R.string.invoice_balance_due, amountText));
            } else {
                getTvPaidBy().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_paid_payment));
                getTvPaidBy().setText(R.string.paid);
            }

            // Start padding is large_50dp and the other sides small_5dp, which leaves room for the
            // end icon; the unpaid badge uses large_50dp on both sides and has no icon.
            getTvPaidBy().setPadding(getResources().getDimensionPixelOffset(R.dimen.large_50dp),
                    getResources().getDimensionPixelOffset(R.dimen.small_5dp),
                    getResources().getDimensionPixelOffset(R.dimen.small_5dp),
                    getResources().getDimensionPixelOffset(R.dimen.small_5dp));
        } else {
            // An unpaid invoice with a false status shows the unpaid badge; with a true status the
            // badge is hidden.
            if (!invoiceDetail.isStatus()) {
                getTvPaidBy().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_estimate_select_client));
                getTvPaidBy().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                getTvPaidBy().setPadding(getResources().getDimensionPixelOffset(R.dimen.large_50dp),
                        getResources().getDimensionPixelOffset(R.dimen.small_5dp),
                        getResources().getDimensionPixelOffset(R.dimen.large_50dp),
                        getResources().getDimensionPixelOffset(R.dimen.small_5dp));
                getTvPaidBy().setText(R.string.text_unpaid);
                getTvPaidBy().setVisibility(View.VISIBLE);
            } else {
                getTvPaidBy().setVisibility(View.GONE);
            }
        }

        // Limited permissions (V1 or V2)
        if (mPreferManager != null && (mPreferManager.isLimitedPermissions() || mPreferManager.isLimitedPermissionsV2())) {
            // Runs last, so it overrides the partially-paid branch above.
            balanceDueTv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Only the price area toggles; returning false reports the long click as not consumed.
        if (view.getId() == R.id.ll_price) {
            isShowPrice = !isShowPrice;
            showPrice(isShowPrice);
        }
        return false;
    }

    public void showPrice(boolean isShowPrice) {
        // For limited users the views keep the INVISIBLE state set in initViewDetail, although
        // onLongClick has already flipped the field.
        if (mPreferManager.isLimitedPermissions() || mPreferManager.isLimitedPermissionsV2())
            return;
        getRlTotal().setVisibility(isShowPrice ? View.VISIBLE : View.INVISIBLE);
        getTvPromotion().setVisibility(isShowPrice ? View.VISIBLE : View.INVISIBLE);
        // Stored only on this path so that isShowPrice() reports what is on screen.
        this.isShowPrice = isShowPrice;
    }

    public boolean isShowPrice() {
        return this.isShowPrice;
    }

}
