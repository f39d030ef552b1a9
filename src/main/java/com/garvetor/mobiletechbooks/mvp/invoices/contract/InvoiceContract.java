/*
 * Specializes the shared estimate, work order and invoice list contract to InvoiceList items.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.contract;

import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract;

/**
 * Contract between the invoice list screen and its presenter.
 */
public interface InvoiceContract {
    interface Presenter extends BaseESTWOIVContract.BaseESTWOIVPresenter<InvoiceList> {

    }

    interface View extends BaseESTWOIVContract.BaseESTWOIVView<InvoiceList> {
        /**
         * Success callback for closing invoices; it hands no data back to the view.
         */
        void closedInvoicesSuccess();
    }
}
