package com.garvetor.mobiletechbooks.mvp.invoices.contract;

import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract$BaseESTWOIVPresenter;

/**
 * Presenter for the invoice list; all behaviour comes from the InvoiceList-typed base contract.
 */
public interface InvoiceContract$Presenter extends BaseESTWOIVContract$BaseESTWOIVPresenter<InvoiceList> {

}
