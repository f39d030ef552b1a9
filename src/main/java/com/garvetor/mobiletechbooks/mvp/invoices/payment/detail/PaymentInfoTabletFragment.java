/*
 * Shows the amount, invoice, date, purchase order, amount paid, discount and client details on a
 * tablet payment screen, for either one invoice or a batch of invoices for one client. The
 * newInstance factories put the data into the fragment arguments, and initData attaches the
 * presenter and then picks the single or multi-invoice path from those arguments. In the single
 * path every field comes from the stored InvoiceDetail. In the multi path the client details
 * arrive later, through getDetailClientSuccess, after the presenter's client lookup. Public
 * methods let callers change the amount with tips, the reader-state icon and the icon's visibility
 * after setup.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.PaymentInvoiceList;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentContract;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;
import com.garvetor.mobiletechbooks.stripe.StripeHelper;
import com.garvetor.mobiletechbooks.stripe.callBack.OnStripeReaderStatusDialog;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PaymentInfoTabletFragment extends FragmentWithNavigationBar implements PaymentContract.View, OnStripeReaderStatusDialog {
    @BindView(R.id.tvAmount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tvInvoice)
    AppCompatTextView tvInvoice;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.tvPO)
    AppCompatTextView tvPO;
    @BindView(R.id.tvDiscountInfo)
    AppCompatTextView tvDiscountInfo;
    @BindView(R.id.tvTotalPaid)
    AppCompatTextView tvTotalPaid;
    @BindView(R.id.tv_client_name)
    AppCompatTextView tvClientName;
    @BindView(R.id.tv_client_phone)
    AppCompatTextView tvClientPhone;
    @BindView(R.id.tv_client_email)
    AppCompatTextView tvClientEmail;

    @Inject
    PaymentPresenter mPresenter;
    @Inject
    PreferManager mPreferManager;

    /**
     * Set only in single-invoice mode by setInfoSinglePayment. It stays null in multi-invoice
     * mode, which makes updateAmountWithTips do nothing there.
     */
    private InvoiceDetail mInvoiceDetail;
    /**
     * Set only by the newInstance factories, not stored in the arguments. initData also treats
     * arguments that hold an invoice list as multi-invoice mode, so a recreated instance keeps it.
     */
    private boolean isMultiplePayment = false;

    /**
     * Single-invoice factory. showSettingIcon decides whether the top bar's option menu is shown,
     * and initData reads it back from the arguments.
     */
    public static PaymentInfoTabletFragment newInstance(InvoiceDetail model, boolean showSettingIcon) {
        Bundle args = new Bundle();
        args.putSerializable("Ext_InvoiceDetail", model);
        args.putBoolean("card_reader_setting", showSettingIcon);
        PaymentInfoTabletFragment fragment = new PaymentInfoTabletFragment();
        fragment.setArguments(args);
        fragment.isMultiplePayment = false;
        return fragment;
    }

    /**
     * Multi-invoice factory. The list is copied into an ArrayList so it can be stored as a
     * Serializable. The setting flag is always false here, and initData does not read it in this
     * mode.
     */
    public static PaymentInfoTabletFragment newInstance(List<PaymentInvoiceList> invoices, EstimateClient client) {
        Bundle args = new Bundle();
        args.putSerializable("Ext_Invoices", new ArrayList<>(invoices));
        args.putSerializable("Ext_Client", client);
        args.putBoolean("card_reader_setting", false);
        PaymentInfoTabletFragment fragment = new PaymentInfoTabletFragment();
        fragment.setArguments(args);
        fragment.isMultiplePayment = true;
        return fragment;
    }
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_payment_info_tablet;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar bar) {
        bar.setTopTitle(R.string.payment_method);
        bar.setTopTitleColor(R.color.black);
        bar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        bar.setNaviBackground(R.drawable.bg_transparent);
        // Starts with the not-connected icon. In single-invoice mode initData replaces it through
        // updateSettingIcon.
        bar.setOptionMenuIcon(R.drawable.ic_setting_on);
    }

    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType menuType) {
        // Forwards menu clicks only when this fragment is nested in a PaymentDetailFragment;
        // otherwise the click is dropped.
        if (getParentFragment() instanceof PaymentDetailFragment) {
            ((PaymentDetailFragment) getParentFragment()).onOptionMenuClicked(menuType);
        }
    }

    @Override
    protected void initData() {
        // Attached before either path runs, so the client lookup started in the multi path can
        // report back to this view.
        mPresenter.onAttachView(this);
        if (isMultiplePayment || getArguments().containsKey("Ext_Invoices")) {
            setInfoMultiplePayment();
        } else {
            setInfoSinglePayment();
            getNormalTopNavigationBar().setShowOptionMenu(getArguments().getBoolean("card_reader_setting", false));
            updateSettingIcon(StripeHelper.isConnectedReader());
        }
    }

    /**
     * Does nothing when getNormalTopNavigationBar returns null. A connected reader shows
     * ic_setting_off; otherwise it shows ic_setting_on.
     */
    public void updateSettingIcon(boolean isConnected) {
        if (getNormalTopNavigationBar() != null) {
            getNormalTopNavigationBar()
                    .setOptionMenuIcon(isConnected ? R.drawable.ic_setting_off : R.drawable.ic_setting_on);
        }
    }

    public void showSettingIcon(boolean show) {
        if (getNormalTopNavigationBar() != null) {
            getNormalTopNavigationBar().setShowOptionMenu(show);
        }
    }

    /**
     * Reader status dialog callbacks have no effect on this screen, and neither does
     * onEnterCardManually below.
     */
    @Override
    public void onRetryPayment() {
        // Do nothing
    }

    @Override
    public void onEnterCardManually() {
        // Do nothing
    }

    private void setInfoSinglePayment() {
        mInvoiceDetail = (InvoiceDetail) getArguments().getSerializable("Ext_InvoiceDetail");
        String currencyUnit = mPresenter.getCurrencyUnit();
        if (mInvoiceDetail != null) {
            // The amount due is the total minus the amount already paid, so a total of 120.00 with
            // 45.00 paid shows 75.00. getPayment must not return null here.
            tvAmount.setText(CommonUtil.formatAmountToString(mInvoiceDetail.getTotal() - mInvoiceDetail.getPayment().getAmount(), currencyUnit));
            tvInvoice.setText(getString(R.string.placeholder_invoice, mInvoiceDetail.getNumber()));
            tvDate.setText(DateUtils.formatDate(mInvoiceDetail.getDateCreated()));
            tvPO.setText(getString(R.string.placeholder_purchase_order, mInvoiceDetail.getPurchaseOrder()));
            tvTotalPaid.setText(getString(R.string.placeholder_total_paid, CommonUtil.formatAmountToString(mInvoiceDetail.getPayment().getAmount(), currencyUnit)));
            // The promotion text also depends on the company data kept in preferences.
            tvDiscountInfo.setText(CommonUtil.generateTextPromotionWithDiscount(tvAmount.getContext(), mInvoiceDetail, currencyUnit, mPreferManager.getCompanyData()));

            //view detail client
            EstimateClient estimateClient = mInvoiceDetail.getClient();
            // The client block is filled only when the invoice has a client. Even then,
            // setClientInfo shows only the non-empty fields.
            if (estimateClient != null) {
                setClientInfo(estimateClient.getName(), estimateClient.getPhone(), estimateClient.getEmail());
            }
        }
    }

    private void setInfoMultiplePayment() {

        // The cast is unchecked and requires Ext_Invoices to hold the list stored by the
        // multi-invoice factory.
        List<PaymentInvoiceList> invoices = (List<PaymentInvoiceList>) getArguments().getSerializable("Ext_Invoices");
        EstimateClient client = (EstimateClient) getArguments().getSerializable("Ext_Client");
        // The currency is read once for all amounts below. The client lookup that follows throws
        // NullPointerException if Ext_Client is absent, and its name, phone and email arrive later
        // through getDetailClientSuccess.
        String currencyUnit = mPresenter.getCurrencyUnit();
        //call api detail client
        mPresenter.getClientDetail(Objects.requireNonNull(client).get_id());

        tvInvoice.setText(PaymentDetailFragment.getStringMultiInvoiceId(tvInvoice.getContext(), invoices));
        // Sums each invoice's total with nothing subtracted, so totals of 50.00 and 30.25 show
        // 80.25. The total paid is then shown as zero.
        double totalInvoice = 0;
        for (PaymentInvoiceList item : invoices) {
            totalInvoice += item.getTotal();
        }
        tvAmount.setText(CommonUtil.formatAmountToString(totalInvoice, currencyUnit));
        // The date, purchase order and discount belong to a single invoice, so they are hidden for
        // a batch.
        tvDate.setVisibility(View.GONE);
        tvPO.setVisibility(View.GONE);
        tvTotalPaid.setText(getString(R.string.placeholder_total_paid, CommonUtil.formatAmountToString(0.0, currencyUnit)));
        tvDiscountInfo.setVisibility(View.GONE);
    }

    /**
     * Each view is made visible and filled only when its value is non-empty. An empty or null
     * value leaves that view's visibility and text untouched.
     */
    private void setClientInfo(String name, String phone, String email) {
        if (!TextUtils.isEmpty(name)) {
            tvClientName.setVisibility(View.VISIBLE);
            tvClientName.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            tvClientPhone.setVisibility(View.VISIBLE);
            tvClientPhone.setText(CommonUtil.getPhoneWithNewFormat(phone));
        }
        if (!TextUtils.isEmpty(email)) {
            tvClientEmail.setVisibility(View.VISIBLE);
            tvClientEmail.setText(email);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void getDetailClientSuccess(String name, String phone, String email) {
        setClientInfo(name, phone, email);
    }

    @Override
    public void getDetailClientFail(String message) {
        showToast(message);
    }

    /**
     * Detaches the presenter before the superclass teardown, pairing with the attach in initData.
     */
    @Override
    public void onDestroyView() {
        mPresenter.onDetachView();
        super.onDestroyView();
    }

    /**
     * Recomputes the amount due plus tips from the stored invoice, so repeated calls replace the
     * text rather than add to it: 75.00 due with 5.00 tips shows 80.00. It has no effect in
     * multi-invoice mode.
     */
    public void updateAmountWithTips(double tips) {
        if (mInvoiceDetail != null) {
            tvAmount.setText(CommonUtil.formatAmountToString(mInvoiceDetail.getTotal() - mInvoiceDetail.getPayment().getAmount() + tips, mPresenter.getCurrencyUnit()));
        }
    }
}
