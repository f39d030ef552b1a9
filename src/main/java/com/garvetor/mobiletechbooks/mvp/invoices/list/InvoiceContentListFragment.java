/*
 * Shows the invoice list inside the shared estimate/invoice list base, supplying its presenter,
 * item factory, filter param type and empty-state text. The injected presenter is attached in
 * initData and detached in onDestroyView, so it holds this view only between those calls. Item
 * taps forward the invoice id to the parent InvoiceListFragment, which opens the detail. The
 * parent's footer calls requestAddSignature or requestMarkPayment. Each stores the current
 * selection, validates it through the presenter, then either starts SignatureActivity (whose
 * result closes the stored invoices) or hands payment rows and a client to a listener. A
 * successful close or payment exits selection mode and reloads the list.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.model.PaymentInvoiceList;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.filter.InvoiceFilterParam;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseContentListESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.view.SignatureActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.InvoiceListPresenter;
import com.garvetor.mobiletechbooks.mvp.invoices.contract.InvoiceContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvoiceContentListFragment
        extends BaseContentListESTWOIVFragment<InvoiceList, InvoiceContract.Presenter,
        InvoiceFilterParam> implements InvoiceContract.View {

    /**
     * Injected by the members injector before initData runs; also read when the menu and filters
     * are built.
     */
    @Inject
    PreferManager mPreferManager;

    @Inject
    InvoiceListPresenter mInvoicePresenter;

    /**
     * Selection captured by the latest signature or payment request; it must stay set until
     * onActivityResult passes it to requestCloseInvoices after the signature screen returns.
     */
    private List<InvoiceList> mSelectedInvoices;

    public static InvoiceContentListFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceContentListFragment fragment = new InvoiceContentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Attaches this view before the base initialization runs, so the presenter already has its
     * view during that setup.
     */
    @Override
    protected void initData() {
        mInvoicePresenter.onAttachView(this);
        super.initData();
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.invoice);
    }

    @Override
    protected InvoiceContract.Presenter getPresenter() {
        return mInvoicePresenter;
    }

    @Override
    protected InvoiceList provideObjectInstance() {
        return new InvoiceList();
    }

    @Override
    protected InvoiceFilterParam getFilterParamTypeInstance() {
        return new InvoiceFilterParam(mPreferManager);
    }

    @Override
    public void onItemClickNormalMode(InvoiceList object, int position) {
        // Taps are ignored while a load is in progress.
        if (isLoadingData()) {
            return;
        }

        // The parent is expected to be an InvoiceListFragment; the detail opens only if that
        // parent is still added.
        InvoiceListFragment invoiceListFragment = ((InvoiceListFragment)getParentFragment());
        if (invoiceListFragment != null && invoiceListFragment.isAdded()) {
            invoiceListFragment.openInvoiceInDetail(object.get_id());
        }
    }

    @Override
    protected void handleFilterParam(InvoiceFilterParam filterParam, List<String> techIds,
                                     List<String> payments, Boolean unknownUnassigned) {
        // Payments and techs come from the user's filter choice; for BASIC permission the techs
        // are overwritten below.
        filterParam.setPayment(payments);
        filterParam.setTechs(techIds);

        // Permission 0: only the current user's invoices are shown
        if (mPreferManager.getPermission() == Permission.BASIC) {
            // Forces status to false and replaces any chosen techs with a single-id list, which is
            // also saved as the stored tech filter.
            filterParam.setStatus(Boolean.FALSE);
            List<String> filterTech = new ArrayList<String>() {
                {
                    add(mPreferManager.getUserId());
                }
            };

            filterParam.setTechs(filterTech);
            mPreferManager.setFilterTech(filterTech);
        }
    }

    public void onSavePaymentSuccess() {
        // Resets skip to 0 so the reload requests the list from its start instead of the current
        // offset.
        getSearchListRequest().setSkip(0);
        closedInvoicesSuccess();
    }

    @Override
    public void closedInvoicesSuccess() {
        // Leaves selection mode first, then shows the loader before fetching again.
        exitSelectionMode();
        showLoading();
        loadData();
    }

    @Override
    public void onDeleteItemsSuccess(int totalItems) {
        exitSelectionMode();
        // The format takes the count and a plural suffix. For example, 3 deleted gives (3, "s")
        // and 1 gives (1, "").
        String messageFormat = (totalItems > 1) ?
                String.format(getString(R.string.msg_delete_invoice_successfully), totalItems, "s") :
                String.format(getString(R.string.msg_delete_invoice_successfully), totalItems, "");
        showInformationDialog(getString(R.string.success_title), messageFormat);
    }

    public void requestAddSignature() {

        // Overwrites any earlier selection; this list is what onActivityResult later closes.
        mSelectedInvoices = mInvoicePresenter.getItemsSelected(getOriginalListData());

        // 1: nothing selected, 2: selected invoices belong to different clients
        int codeCheck = mInvoicePresenter
                .checkConditionEmptyListOrNotSameClient(mSelectedInvoices);

        if (codeCheck == 1) {
            showInformationDialog(getString(R.string.error_no_selected_invoice));
        } else if (codeCheck == 2) {
            showInformationDialog(getString(R.string.msg_add_signature_check_same_client));
        } else if (!mInvoicePresenter.checkAllDataOpenOrAssigned(mSelectedInvoices)) {
            showInformationDialog(getString(R.string.msg_multi_signal_has_invoice_close));
        } else {

            showSignatureScreen(mSelectedInvoices);
        }
    }

    /**
     * Runs the same two client checks as requestAddSignature. The selection must then be closed or
     * unassigned and contain no paid invoice before the listener is called.
     */
    public void requestMarkPayment(OnOpenPaymentDetailListener listener) {
        mSelectedInvoices = mInvoicePresenter.getItemsSelected(getOriginalListData());

        int codeCheck = mInvoicePresenter
                .checkConditionEmptyListOrNotSameClient(mSelectedInvoices);

        if (codeCheck == 1) {
            showInformationDialog(getString(R.string.error_no_selected_invoice));
        } else if (codeCheck == 2) {
            showInformationDialog(getString(R.string.msg_make_payment_check_same_client));
        } else if (!mInvoicePresenter.checkAllDataCloseOrUnAssign(mSelectedInvoices)) {
            showInformationDialog(getString(R.string.select_payment_not_status));
        } else if (checkPaidInvoiceInListSelected(mSelectedInvoices)) {
            showInformationDialog(getString(R.string.message_error_select_paid_invoice));
        } else {
            // The client is taken from the first invoice; the earlier check has already rejected
            // selections spanning different clients.
            listener.onOpenPaymentDetailListener(
                    mInvoicePresenter.getPaymentInvoiceList(mSelectedInvoices),
                    mSelectedInvoices.get(0).getClient()
            );
        }
    }

    /**
     * Returns true at the first invoice with a payment marked paid; a null payment counts as
     * unpaid, and an empty list gives false.
     */
    private boolean checkPaidInvoiceInListSelected(List<InvoiceList> invoices) {
        for (InvoiceList invoice : invoices) {
            if (invoice.getPayment() != null && invoice.getPayment().isPaid()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads currency from the first invoice, so the list must be non-empty; requestAddSignature
     * only calls this after its empty-selection check.
     */
    private void showSignatureScreen(@NonNull List<InvoiceList> invoices) {

        Intent callSignatureIntent = new Intent(getActivity(), SignatureActivity.class);
        callSignatureIntent
                .putExtra("SIGNATURE_INTRO_CONTENT_KEY", mInvoicePresenter.getSignatureIntro());

        callSignatureIntent
                .putExtra("SIGNATURE_TOTAL_KEY", mInvoicePresenter.getTotalForSignatureInvoice(invoices));

        callSignatureIntent
                .putExtra("SIGNATURE_CURRENCY_KEY", invoices.get(0).getCurrency());

        callSignatureIntent
                .putExtra("SIGNATURE_NUMBER", mInvoicePresenter.getSignatureInvoiceNumber(invoices));
        callSignatureIntent
                .putExtra("SIGNATURE_FROM", getString(R.string.invoice));
        // Request code 401 is matched in onActivityResult to recognize this screen's result.
        startActivityForResult(callSignatureIntent, 401);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the invoices stored in mSelectedInvoices, passing the signature string the
        // activity returned, only for an OK result carrying data.
        if (resultCode == Activity.RESULT_OK && requestCode == 401 && data != null) {
            mInvoicePresenter.requestCloseInvoices(mSelectedInvoices,
                    data.getStringExtra("KEY_SIGNATURE_S3"));
        }
    }

    @Override
    public void onResetFilter() {
        // This relies on the screen's filter param being an InvoiceFilterParam. Techs and
        // payments are cleared before the base reset runs.
        InvoiceFilterParam filterParam = getSearchListRequest().getFilterParam();
        filterParam.setTechs(null);
        filterParam.setPayment(null);
        super.onResetFilter();
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base teardown so the presenter stops holding this view.
        mInvoicePresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    protected int getEmptyStringRes() {
        return R.string.no_invoice;
    }

    @Override
    protected int getScreenNameStringID() {
        return R.string.invoice;
    }

    /**
     * Callback receiving the payment rows and the shared client; InvoiceListFragment supplies one
     * that opens the payment detail screen.
     */
    public interface OnOpenPaymentDetailListener {

        void onOpenPaymentDetailListener(List<PaymentInvoiceList> listPaymentInvoices, EstimateClient client);
    }
}
