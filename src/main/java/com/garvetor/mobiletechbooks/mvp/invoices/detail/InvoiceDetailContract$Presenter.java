package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.BaseDetailESTWOIVContract$BaseDetailESTWOIVPresenter;

/**
 * Detail presenter typed to InvoiceDetail; adds nothing beyond the base detail contract.
 */
public interface InvoiceDetailContract$Presenter extends BaseDetailESTWOIVContract$BaseDetailESTWOIVPresenter<InvoiceDetail> {

}
