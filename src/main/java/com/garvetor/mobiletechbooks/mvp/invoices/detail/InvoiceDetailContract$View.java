package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.BaseDetailESTWOIVContract$BaseDetailESTWOIVView;

/**
 * Detail view callbacks; requestResetPayableSuccess receives only the updated Payable, not the
 * whole invoice.
 */
public interface InvoiceDetailContract$View extends BaseDetailESTWOIVContract$BaseDetailESTWOIVView<InvoiceDetail> {
    void onGetTotalWithTaxSuccess(InvoiceDetail invoiceDetail);
    void onOpenFragmentSelectWorkOrder();
    void onSendEmailSuccess();
    void onShowDialogNewWorkOrder();
    void requestCloseInvoiceSuccess(InvoiceDetail invoiceDetail);
    void requestPrint();
    void requestResetPayableSuccess(Payable payable);
    void requestSendEmail();
    void updateDataVehicleSuccess();
}
