/*
 * Drives an invoice list screen: it loads pages of invoices, emails them either through the server
 * or as locally downloaded PDFs, deletes them, closes them with a signature and works out totals.
 * Each server call is an RxJava chain that works on the io scheduler, delivers results on the main
 * thread and is registered through addSubscription. Errors first go through isExpiredSession, and
 * the view callbacks run only if that returns false. The local email path shares state between
 * requestSendEmail and downloadInvoicePDF: the URI list and mLoopInvoicePosition, which steps
 * through the invoices one per call.
 */
package com.garvetor.mobiletechbooks.mvp.invoices;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.ExpireException;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.model.PaymentInvoiceList;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.company.CompanySignature;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVPresenter;
import com.garvetor.mobiletechbooks.mvp.invoices.contract.InvoiceContract;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoiceListPresenter extends BaseESTWOIVPresenter<InvoiceList, InvoiceContract.View, InvoiceListModel>
        implements InvoiceContract.Presenter {

    /**
     * Index of the invoice that downloadInvoicePDF is handling. A value of -1 means no walk has
     * started; each call adds one before use, so the first call looks at index 0. It is set back
     * to -1 once the walk passes the last invoice.
     */
    private int mLoopInvoicePosition = -1;

    @Inject
    public InvoiceListPresenter(InvoiceListModel model) {
        super(model);
    }

    @Override
    public void getDataFromServer(@NonNull SearchListRequest request, boolean isCheckAllItems) {
        // The loading indicator is shown only for the first page (skip 0), so later pages load
        // without it.
        if (request.getSkip() == 0) {
            getView().showLoading();
        }

        addSubscription(getModel().getInvoiceList(request).
                flatMap(invoiceLists -> {
                    // With select-all on, items in a newly loaded page are marked selected too, so
                    // they match the items already shown.
                    if (isCheckAllItems && invoiceLists != null) {
                        for (InvoiceList invoiceList : invoiceLists) {
                            invoiceList.setSelected(true);
                        }
                    }
                    if (invoiceLists != null) {
                        // Each invoice's own tax is copied onto its client object, so the client
                        // carries the tax of the invoice it came with.
                        invoiceLists.forEach(invoiceList -> {
                            if (invoiceList.getClient() != null) {
                                invoiceList.getClient().setTax(invoiceList.getTax());
                            }
                        });
                    }
                    return Observable.just(invoiceLists);
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(invoices -> {
                            getView().getDataListSuccess(invoices);
                            getView().hideLoading();
                        },
                        throwable -> {
                            // When the error is an expired session, isExpiredSession returns true
                            // and neither onFail nor hideLoading is called here.
                            if (!isExpiredSession(throwable)) {
                                getView().onFail(getErrorMessage(throwable));
                                getView().hideLoading();
                            }
                        }));
    }

    @Override
    public void requestSendEmail(@NonNull Context context, @NonNull SendEmailRequest request,
                                 @NonNull List<InvoiceList> invoiceLists, String langCode) {
        getView().showLoading();
        // For a local send, the PDFs are downloaded and attached on the device; otherwise the
        // server sends the email.
        if (request.isLocalSend()) {
            // downloadInvoicePDF appends to getUriPDFList, so the URIs from an earlier send must
            // be cleared first or they would be attached again.
            clearUriList();
            List<PhotoItem> photoItems = new ArrayList<>();
            for (InvoiceList invoiceList : invoiceLists) {
                if (invoiceList.isSelected()) {
                    List<PhotoItem> photoItemList = invoiceList.getPhotoItems();
                    if (photoItemList != null && !photoItemList.isEmpty()) {
                        photoItems.addAll(photoItemList);
                    }
                }
            }
            // Photos are gathered before the walk starts, because the walk clears each invoice's
            // selected flag, and collecting them afterwards would find nothing selected.
            downloadInvoicePDF(context, request, invoiceLists, photoItems, langCode);
        } else {
            addSubscription(getModel().sendEmailInvoice(request, langCode).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(aBoolean -> {
                                getView().onSendEmailSuccess();
                                getView().hideLoading();
                            }
                            , throwable -> {
                                if (!isExpiredSession(throwable)) {
                                    getView().onSendEmailFail();
                                }
                            }));
        }
    }

    @Override
    public void deleteDataList(@NonNull List<String> ids) {
        getView().showLoading();
        addSubscription(getModel().deleteInvoiceList(ids).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(aBoolean -> {
                            // Reports the number of ids that were requested for deletion.
                            getView().onDeleteItemsSuccess(ids.size());
                            getView().hideLoading();
                        },
                        throwable -> {
                            if (!isExpiredSession(throwable)) {
                                getView().onFail(getErrorMessage(throwable));
                            }
                        }));
    }

    @Override
    public void getAmountData(List<InvoiceList> invoiceLists) {
        addSubscription(Observable.fromCallable(() -> {
            double totalDollars = 0;
            for (InvoiceList item : invoiceLists) {
                totalDollars += item.getTotal();

            }
            // The count is size minus one, floored at 0. For example, invoices totalling 10, 20
            // and 5 give {35.0, 2.0}, while one invoice or an empty list gives a count of 0. The
            // view receives the array as [total, count].
            int totalInvoice = invoiceLists.size() - 1;
            return new double[]{totalDollars, (totalInvoice >= 0) ? totalInvoice : 0};
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(doubles -> getView().updateAmount(doubles), Throwable::printStackTrace));
    }

    /**
     * Walks the invoice list by recursion, one index per call. A selected invoice has its PDF
     * downloaded, then its selected flag is cleared and the next call is made; an unselected one
     * is skipped at once. When the index passes the end, the email is sent. A null or empty list
     * makes the call do nothing.
     */
    private void downloadInvoicePDF(@NonNull final Context context, final SendEmailRequest request,
                                    final List<InvoiceList> invoiceLists, final List<PhotoItem> photoItems, final String langCode) {
        if (invoiceLists != null && !invoiceLists.isEmpty()) {
            mLoopInvoicePosition += 1;
            if (mLoopInvoicePosition >= invoiceLists.size()) {
                mLoopInvoicePosition = -1;
                // With no photos, or photo attachment turned off, the email goes out straight away
                // with the collected PDF URIs and the company's contacts. Otherwise the photos and
                // contacts are handed on to downloadPhoto.
                if (photoItems.isEmpty() || !request.isAttachPhotos()) {
                    CommonUtil.sendLocalEmailNotReport(context, getUriPDFList(), request,
                            getModel().getCompanyFromLocal().getContacts());
                    getView().hideLoading();
                    getView().exitSelectionMode();
                } else {
                    downloadPhoto(context, photoItems, request, getModel().getCompanyFromLocal().getContacts());
                }
                return;
            }

            final InvoiceList invoiceList = invoiceLists.get(mLoopInvoicePosition);
            if (invoiceList.isSelected()) {
                // The file name is the localized invoice tag followed by the invoice number.
                final String fileName = context.getString(R.string.invoice_has_tag) + invoiceList.getNumber();
                addSubscription(getModel().downloadInvoicePdf(context, fileName, invoiceList.get_id(), langCode).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        subscribe(uri -> {
                                    invoiceList.setSelected(false);
                                    // Null or empty URIs are skipped, so only real files are
                                    // attached.
                                    if (uri != null && !Uri.EMPTY.equals(uri)) {
                                        getUriPDFList().add(uri);
                                    }
                                    downloadInvoicePDF(context, request, invoiceLists, photoItems, langCode);
                                },
                                throwable -> {
                                    // An expired session stops the walk: loading is hidden, the
                                    // view is told, and no further download is started.
                                    if (throwable instanceof ExpireException) {
                                        getView().hideLoading();
                                        getView().handleExpiredSession(throwable.getMessage());
                                    } else {
                                        // Any other error skips this invoice and carries on with
                                        // the next one, so one failed PDF does not stop the send.
                                        invoiceList.setSelected(false);
                                        downloadInvoicePDF(context, request, invoiceLists, photoItems, langCode);
                                    }
                                }));
            } else {
                downloadInvoicePDF(context, request, invoiceLists, photoItems, langCode);
            }
        }
    }

    /**
     * For each invoice, this fetches its detail, sets the signature and closes it. toList waits
     * until every close has finished, so success is reported once. Because the chain is a single
     * stream, the first error ends it and goes to the error handler.
     */
    public void requestCloseInvoices(@NonNull final List<InvoiceList> invoices, String signature) {
        getView().showLoading();
        addSubscription(Observable
                .from(invoices)
                .flatMap(invoiceList -> getModel().getInvoiceDetailById(invoiceList.get_id()))
                .flatMap(invoiceDetail -> {
                    invoiceDetail.setSignature(signature);
                    return getModel().closeInvoice(invoiceDetail);
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invoiceDetails -> {
                            getView().hideLoading();
                            getView().closedInvoicesSuccess();
                        }, throwable -> {
                            if (!isExpiredSession(throwable)) {
                                getView().onFail(getErrorMessage(throwable));
                                getView().hideLoading();
                            }
                        }
                ));
    }

    /**
     * Uses the company's invoice-specific signature text, or the default invoice text when that is
     * empty. It returns an empty string when the company has no signature at all.
     */
    public String getSignatureIntro() {
        final CompanySignature signature = getModel().getCompanyFromLocal().getSignature();
        if (signature != null) {
            return (TextUtils.isEmpty(signature.getInvoice())) ? signature.getDefaultInvoice() :
                    signature.getInvoice();
        } else {
            return "";
        }
    }

    /**
     * Plain sum of getTotal over the given invoices; an empty list gives 0.0.
     */
    public double getTotalForSignatureInvoice(@NonNull List<InvoiceList> invoices) {
        double amount = 0.0;

        for (InvoiceList invoice : invoices) {
            amount += invoice.getTotal();
        }

        return amount;
    }

    public ArrayList<String> getSignatureInvoiceNumber(@NonNull List<InvoiceList> invoices) {
        ArrayList<String> numbers = new ArrayList<>();

        for (InvoiceList invoice : invoices) {
            // Each invoice number is turned into text with String.valueOf, in list order.
            numbers.add(String.valueOf(invoice.getNumber()));
        }

        return numbers;
    }

    public List<PaymentInvoiceList> getPaymentInvoiceList(@NonNull List<InvoiceList> invoices) {
        List<PaymentInvoiceList> invoiceLists = new ArrayList<>();
        for (int i = 0; i < invoices.size(); i++) {
            invoiceLists.add(invoices.get(i).getPaymentInvoiceList());
        }
        return invoiceLists;
    }

    /**
     * True when every invoice is open or assigned to a tech: what may be signed together.
     */
    public boolean checkAllDataOpenOrAssigned(@NonNull List<InvoiceList> invoices) {
        for (InvoiceList invoice : invoices) {
            // Returns false at the first invoice that is neither isStatus nor assigned. An empty
            // list returns true.
            if (!invoice.isStatus() && !isAssigned(invoice)) return false;
        }
        return true;
    }

    /**
     * True when every invoice is closed or assigned to no tech: what may be paid together.
     */
    public boolean checkAllDataCloseOrUnAssign(@NonNull List<InvoiceList> invoices) {
        for (InvoiceList invoice : invoices) {
            // Returns false at the first invoice that is both isStatus and assigned. An empty list
            // returns true.
            if (invoice.isStatus() && isAssigned(invoice)) return false;
        }
        return true;
    }

    private boolean isAssigned(InvoiceList invoice) {
        // Counts as assigned only when the vehicle exists and its assignedTo value is non-null and
        // non-empty.
        return invoice.getVehicle() != null && invoice.getVehicle().getAssignedTo() != null
                && !invoice.getVehicle().getAssignedTo().isEmpty();
    }

    @Override
    public InvoiceContract.View createDummyView() {
        // Every callback body here is empty, so any call routed to this view has no effect.
        return new InvoiceContract.View() {
            @Override
            public void onFail(String message) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void getDataListSuccess(final List<InvoiceList> invoiceList) {

            }

            @Override
            public void getSuccessDetailClient(Client client) {

            }

            @Override
            public void onSuccessUpdateClient(SendEmailRequest request, String langCode) {

            }

            @Override
            public void onSendEmailSuccess() {

            }

            @Override
            public void onSendEmailFail() {

            }

            @Override
            public void onDeleteItemsSuccess(int size) {

            }

            @Override
            public void updateAmount(double[] amount) {

            }

            @Override
            public void exitSelectionMode() {

            }

            @Override
            public void closedInvoicesSuccess() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }
        };
    }
}
