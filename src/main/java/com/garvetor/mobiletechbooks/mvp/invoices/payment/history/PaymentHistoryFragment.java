/*
 * Shows the payment history of one invoice: its number, the client's contact details and a paged
 * list of payments, with pull-to-refresh and a receipt screen for each payment. The invoice
 * arrives serialized in the arguments from newInstance. initData reads it, sets up the list and
 * asks the injected presenter for page 0, and the presenter answers through the
 * PaymentContract.View callbacks. Tapping a row opens a ViewReceiptFragment, which reports
 * deletions back here, and a deletion reloads the list from page 0. On leaving the screen, the
 * reload listener is told when the presenter recorded a deletion.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.payment.PaymentClient;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentContract;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.ViewReceiptFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

import javax.inject.Inject;

public class PaymentHistoryFragment
        extends FragmentWithNavigationBar
        implements PaymentContract.View, ILoadMoreListener<PaymentClient>, ViewReceiptFragment.OnReceiptListener {
    @BindView(R.id.tv_invoice_number)
    AppCompatTextView tvInvoiceNumber;
    @BindView(R.id.tv_client_name)
    AppCompatTextView tvClientName;
    @BindView(R.id.tv_client_phone)
    AppCompatTextView tvClientPhone;
    @BindView(R.id.tv_client_email)
    AppCompatTextView tvClientEmail;
    @BindView(R.id.tv_no_data)
    AppCompatTextView tvNoData;
    @BindView(R.id.rcv_payment_history)
    RecyclerView rcvPaymentHistory;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * This must be injected before onCreate runs, since onCreate already calls it.
     */
    @Inject
    PaymentPresenter mPresenter;

    /**
     * This stays null until initData reads the arguments; the refresh, load-more, item-click and
     * delete paths all read it, so they depend on initData having found an invoice.
     */
    private InvoiceDetail mInvoiceDetail;

    private PaymentHistoryAdapter mPaymentHistoryAdapter;

    /**
     * The invoice travels as a Serializable under the key that initData reads back, so both places
     * must use the same key.
     */
    public static PaymentHistoryFragment newInstance(InvoiceDetail invoiceDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ext_invoice_detail", invoiceDetail);
        PaymentHistoryFragment fragment = new PaymentHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar mTopNavigationBar) {
        mTopNavigationBar.setTopTitle(R.string.payment_history);
        mTopNavigationBar.setTopTitleColor(R.color.black);
        mTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_payment_history;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.onAttachView(this);
        // The adapter starts with no data and this fragment as listener, so row clicks and
        // load-more requests come back to onItemClick and onLoadMore.
        mPaymentHistoryAdapter = new PaymentHistoryAdapter(null, this);
        mPaymentHistoryAdapter.setCurrencyUnit(mPresenter.getCurrencyUnit());

        // Tablets get two columns of payments and phones get a single column.
        if (isTablet()) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            rcvPaymentHistory.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rcvPaymentHistory.setLayoutManager(layoutManager);
        }
        rcvPaymentHistory.setAdapter(mPaymentHistoryAdapter);

        if (getArguments() != null) {
            mInvoiceDetail = (InvoiceDetail) getArguments().getSerializable("ext_invoice_detail");
            if (mInvoiceDetail != null) {
                // Page 0 is requested first, and the header text is filled in the same pass
                // without waiting for the request to return.
                mPresenter.getPaymentHistoryByInvoiceId(mInvoiceDetail.get_id(), 0);
                tvInvoiceNumber.setText(getString(R.string.placeholder_invoice, mInvoiceDetail.getNumber()));
                setClientInfo(mInvoiceDetail.getClient());
            }
        }
    }

    /**
     * The phone and email views are made visible only when they have a value, and the phone is
     * reformatted for display first. Empty values leave those views as the layout declared them.
     */
    private void setClientInfo(EstimateClient client) {
        tvClientName.setText(client.getName());

        if (!TextUtils.isEmpty(client.getPhone())) {
            tvClientPhone.setVisibility(View.VISIBLE);
            tvClientPhone.setText(CommonUtil.getPhoneWithNewFormat(client.getPhone()));
        }
        if (!TextUtils.isEmpty(client.getEmail())) {
            tvClientEmail.setVisibility(View.VISIBLE);
            tvClientEmail.setText(client.getEmail());
        }
    }

    @Override
    protected void initListener() {
        // A pull reloads from page 0, which the presenter reports back to
        // getPaymentHistoryByInvoiceIdSuccess.
        refreshLayout.setOnRefreshListener(() -> {
            mPresenter.getPaymentHistoryByInvoiceId(mInvoiceDetail.get_id(), 0);
        });
    }

    @Override
    protected void onBack() {
        // The caller is asked to reload the invoice only when the presenter has recorded a deleted
        // payment.
        if (mPresenter.isDeletedPayment()) {
            mOnPaymentReloadInvoiceListener.onReloadInvoice();
        }
        super.onBack();
    }

    @Override
    public void showLoading() {
        // isAdded skips the spinner change when the callback arrives while the fragment is not
        // attached to its activity.
        if (isAdded()) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (isAdded()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getPaymentHistoryByInvoiceIdSuccess(List<PaymentClient> paymentHistory, boolean isLoadMore) {
        // A full page of 20 items means more may follow
        mPaymentHistoryAdapter.setEnableLoadMoreWithOutNotify(paymentHistory.size() == 20);
        // A non-load-more result switches between the list and the empty message. A non-empty
        // result replaces the adapter's data, while an empty one leaves the old rows in the
        // adapter but hides them.
        if (!isLoadMore) {
            rcvPaymentHistory.setVisibility(paymentHistory != null && !paymentHistory.isEmpty() ? View.VISIBLE : View.GONE);
            tvNoData.setVisibility(paymentHistory != null && !paymentHistory.isEmpty() ? View.GONE : View.VISIBLE);

            if (paymentHistory != null && !paymentHistory.isEmpty()) {
                mPaymentHistoryAdapter.setDataList(paymentHistory);
            }
        } else {
            // A later page is appended in place to the adapter's list and the whole list is
            // redrawn. For example, 20 rows plus a page of 7 gives 27 rows, and load-more turns
            // off because 7 is not 20.
            if (mPaymentHistoryAdapter.getDataList() != null) {
                mPaymentHistoryAdapter.getDataList().addAll(paymentHistory);
            }
            mPaymentHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPaymentHistoryByInvoiceIdFail(String message) {
        showInformationDialog(message);
    }

    @Override
    public void onLoadMore(int nextPage) {
        // The page passed on is one above the adapter's value, so an adapter value of 0 asks for
        // page 1, the page after the initial page 0.
        mPresenter.getPaymentHistoryByInvoiceId(mInvoiceDetail.get_id(), nextPage + 1);
    }

    @Override
    public void onItemClick(PaymentClient item, int pos) {
        // The receipt screen gets both the invoice and the tapped payment, reports back through
        // this fragment as its OnReceiptListener, and is shown in flContainer.
        ViewReceiptFragment reviewReceiptFragment = ViewReceiptFragment.newInstance(mInvoiceDetail, item);
        reviewReceiptFragment.setOnReceiptListener(this);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), reviewReceiptFragment, true);
    }

    @Override
    public void onDeleteSuccess() {
        // The presenter records the deletion first, which onBack checks later. The history is then
        // reloaded from page 0 so the list reflects the deletion.
        mPresenter.onDeleteSuccess();
        mPresenter.getPaymentHistoryByInvoiceId(mInvoiceDetail.get_id(), 0);
    }

    /**
     * This is supplied by whoever opens this screen and is used only from onBack.
     */
    private PaymentDetailFragment.OnPaymentReloadInvoiceListener mOnPaymentReloadInvoiceListener;

    public void setOnPaymentReloadInvoiceListener(PaymentDetailFragment.OnPaymentReloadInvoiceListener onPaymentReloadInvoiceListener) {
        mOnPaymentReloadInvoiceListener = onPaymentReloadInvoiceListener;
    }
}
