package com.garvetor.mobiletechbooks.mvp.workorders;

import com.garvetor.mobiletechbooks.model.InvoiceOfClient;
import com.garvetor.mobiletechbooks.model.WorkOrderList;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract;

import java.util.List;

/**
 * Contract for the work order list screen: the shared ESTWOIV contract typed to WorkOrderList,
 * plus the bulk-invoicing and checklist callbacks.
 */
public interface WorkOrderContract {

    interface View extends BaseESTWOIVContract.BaseESTWOIVView<WorkOrderList> {
        void onGetListInvoiceOfClientSuccess(List<InvoiceOfClient> invoices);

        void onCreateInvoiceSuccess(String invoiceId);

        void onUpdateCheckListSuccess(WorkOrderList workOrderList, int position, boolean pressDoneButton, String action);
    }

    interface Presenter extends BaseESTWOIVContract.BaseESTWOIVPresenter<WorkOrderList> {
    }
}
