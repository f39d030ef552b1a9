/*
 * Hosts the payment receipt screen and acts as the payment view for PaymentPresenter. initData
 * attaches the presenter, sets up the back-only navigation bar and passes the invoice and payment
 * from the arguments to setData. setData stores the payment id, embeds ViewReceiptContentFragment
 * as a child and fills the invoice header, adding date, order and client fields on tablets. The
 * child's email and delete taps come back here through IViewReceiptListener. A confirmed delete
 * goes to the presenter, whose success callback notifies OnReceiptListener and leaves the screen.
 * The presenter is detached in onDestroyView.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.payment.PaymentClient;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentContract;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentLandscapeActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import javax.inject.Inject;

public class ViewReceiptFragment extends BaseFragment implements PaymentContract.View, IViewReceiptListener {
    @Inject PaymentPresenter mPaymentPresenter;
    @BindView(R.id.topNaviBar) NormalTopNavigationBar mTopNavigationBar;
    @BindView(R.id.tv_amount_label)
    AppCompatTextView tvAmountLabel;
    @BindView(R.id.tv_payment_amount)
    AppCompatTextView tvPaymentAmount;
    @BindView(R.id.tv_invoice_number)
    AppCompatTextView tvInvoiceNumber;
    @Nullable
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @Nullable
    @BindView(R.id.tv_po)
    AppCompatTextView tvPO;
    @Nullable
    @BindView(R.id.tv_client_name)
    AppCompatTextView tvClientName;
    @Nullable
    @BindView(R.id.tv_client_phone)
    AppCompatTextView tvClientPhone;
    @Nullable
    @BindView(R.id.tv_client_email)
    AppCompatTextView tvClientEmail;

    /**
     * Set from the payment in setData. Both the email screen and the delete request use this id.
     */
    private String mPaymentId;

    /**
     * Optional listener that is told about a successful delete. It may remain null.
     */
    private OnReceiptListener mOnReceiptListener;

    /**
     * Both objects travel as Serializable arguments under the keys that initData reads back.
     */
    public static ViewReceiptFragment newInstance(InvoiceDetail detail, PaymentClient paymentClient) {
        Bundle args = new Bundle();
        args.putSerializable("ext_invoice_detail", detail);
        args.putSerializable("ext_payment_detail", paymentClient);
        ViewReceiptFragment fragment = new ViewReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_receipt;
    }

    @Override
    protected void initData() {
        // Attaching here and detaching in onDestroyView ties the presenter callbacks to the
        // lifetime of this view.
        mPaymentPresenter.onAttachView(this);
        mTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        mTopNavigationBar.setTopTitle(R.string.payment_details);
        mTopNavigationBar.setTopTitleColor(R.color.black_color);
        mTopNavigationBar.setTitleAllCaps(true);
        mTopNavigationBar.setShowOptionMenu(false);

        mTopNavigationBar.setOnTopNavigationBarListener(new OnTopNavigationBarListener() {
            @Override
            public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType naviIconType) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType optionMenuType) {

            }
        });

        // Both arguments are passed on to setData, which dereferences them without a null check.
        if (getArguments() != null) {
            InvoiceDetail invoiceDetail = (InvoiceDetail) getArguments().getSerializable("ext_invoice_detail");
            PaymentClient paymentClient = (PaymentClient) getArguments().getSerializable("ext_payment_detail");
            setData(invoiceDetail, paymentClient);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so later presenter results do
        // not reach views that are being released.
        mPaymentPresenter.onDetachView();
        super.onDestroyView();
    }

    private void setData(InvoiceDetail invoiceDetail, PaymentClient paymentClient) {
        mPaymentId = paymentClient.getId();
        ViewReceiptContentFragment fragment = ViewReceiptContentFragment.newInstance(
                invoiceDetail.getNumber(), paymentClient, mPaymentPresenter.getCurrencyUnit());
        // The content fragment is placed in this fragment's child manager, which lets its onAttach
        // find this fragment as its parent listener.
        ActivityUtils.replaceFragment(R.id.fl_receipt_content_container, getChildFragmentManager(), fragment, false);

        // Set Total value of invoice
        tvPaymentAmount.setText(
                CommonUtil.formatAmountToString(invoiceDetail.getTotal(),
                        CommonUtil.getCurrencyUnitSymbol(tvPaymentAmount.getContext(), mPaymentPresenter.getCurrencyUnit())));
        // Set label "Invoice Total".
        tvAmountLabel.setText(getString(R.string.invoice_total));

        //region: Tablet UI
        String invoiceDate = DateUtils.formatDate(invoiceDetail.getDateCreated());
        // On phones, the invoice number and the date share one label. The tablet branch replaces
        // this text with the number only and puts the date in its own view.
        String invoiceNumberText = getString(R.string.placeholder_invoice_date,
                invoiceDetail.getNumber(),
                invoiceDate);

        if (isTablet()) {
            invoiceNumberText = getString(R.string.placeholder_invoice, invoiceDetail.getNumber());

            if (tvDate != null) {
                tvDate.setText(invoiceDate);
            }

            if (tvPO != null) {
                tvPO.setText(getString(R.string.placeholder_purchase_order, invoiceDetail.getPurchaseOrder()));
            }

            EstimateClient client = invoiceDetail.getClient();
            if (client != null) {
                String clientName = client.getName();
                String clientEmail = client.getEmail();
                String clientPhone = client.getPhone();

                if (tvClientName != null) {
                    // INVISIBLE rather than GONE keeps the row's space when a client value is
                    // empty.
                    tvClientName.setVisibility(TextUtils.isEmpty(clientName) ? View.INVISIBLE : View.VISIBLE);
                    tvClientName.setText(clientName);
                }

                if (tvClientEmail != null) {
                    tvClientEmail.setVisibility(TextUtils.isEmpty(clientEmail) ? View.INVISIBLE : View.VISIBLE);
                    tvClientEmail.setText(clientEmail);
                }

                if (tvClientPhone != null) {
                    tvClientPhone.setVisibility(TextUtils.isEmpty(clientPhone) ? View.INVISIBLE : View.VISIBLE);
                    // The separator passed for client phones differs from the plain hyphen
                    // separator used for the company phone in the content fragment.
                    tvClientPhone.setText(CommonUtil.getPaymentPhoneFormation(clientPhone, " \u2022\u00a0"));
                }
            }
        }
        //endregion

        tvInvoiceNumber.setText(invoiceNumberText);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Opens PaymentLandscapeActivity with the stored payment id and false for the next-screen
     * extra. The email argument is not forwarded.
     */
    @Override
    public void emailReceipt(String email) {
        Intent emailIntent = new Intent(getActivity(), PaymentLandscapeActivity.class);
        emailIntent.putExtra("ext_payment_id", mPaymentId);
        emailIntent.putExtra("ext_receipt_next_screen", false);
        startActivity(emailIntent);
    }

    @Override
    public void deletePayment() {
        // Without a payment id no dialog is shown, and nothing is deleted.
        if (!TextUtils.isEmpty(mPaymentId)) {
            String confirmMsg = getString(R.string.msg_delete_payment_confirmation);
            showYesNoConfirmDialog(confirmMsg, type -> {
                // Only the YES button starts the delete. Any other choice closes the dialog with
                // no request.
                if (type == EstimateDialog.TypeButtonDialog.YES) {
                    mPaymentPresenter.deletePayment(mPaymentId);
                }
            });
        }
    }

    @Override
    public void onDeletePaymentSuccess() {
        // The listener is notified before the back press, so it runs while this fragment is still
        // attached.
        if (mOnReceiptListener != null) {
            mOnReceiptListener.onDeleteSuccess();
        }

        // Need back to previous screen
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDeletePaymentFail(String message) {
        // The presenter's failure message is shown unchanged in an information dialog.
        showInformationDialog(message);
    }

    public void setOnReceiptListener(OnReceiptListener receiptListener) {
        mOnReceiptListener = receiptListener;
    }

    /**
     * Implemented by a caller that needs to react when this screen deletes its payment, for
     * example to refresh a list.
     */
    public interface OnReceiptListener {
        void onDeleteSuccess();
    }

}// End of ViewReceiptFragment class
