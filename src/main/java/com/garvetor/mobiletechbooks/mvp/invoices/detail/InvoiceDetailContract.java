/*
 * Specializes the shared detail contract to InvoiceDetail and adds the invoice screen's extra
 * callbacks. Some hand back an updated InvoiceDetail or Payable. Others ask the view to open the
 * work order picker, print, send email or show the new work order dialog.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.BaseDetailESTWOIVContract;

/**
 * Contract between the invoice detail screen and its presenter.
 */
public interface InvoiceDetailContract {
    interface Presenter extends BaseDetailESTWOIVContract.BaseDetailESTWOIVPresenter<InvoiceDetail> {

    }

    interface View extends BaseDetailESTWOIVContract.BaseDetailESTWOIVView<InvoiceDetail> {
        void onGetTotalWithTaxSuccess(InvoiceDetail invoiceDetail);
        void onOpenFragmentSelectWorkOrder();
        void onSendEmailSuccess();
        void onShowDialogNewWorkOrder();
        /**
         * Receives the invoice as returned once the close request succeeds.
         */
        void requestCloseInvoiceSuccess(InvoiceDetail invoiceDetail);
        void requestPrint();
        void requestResetPayableSuccess(Payable payable);
        void requestSendEmail();
        void updateDataVehicleSuccess();
    }
}
