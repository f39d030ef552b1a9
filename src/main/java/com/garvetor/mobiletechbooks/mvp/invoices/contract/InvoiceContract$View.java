package com.garvetor.mobiletechbooks.mvp.invoices.contract;

import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract$BaseESTWOIVView;

/**
 * List view typed to InvoiceList; adds only a close-success callback.
 */
public interface InvoiceContract$View extends BaseESTWOIVContract$BaseESTWOIVView<InvoiceList> {
    void closedInvoicesSuccess();
}
