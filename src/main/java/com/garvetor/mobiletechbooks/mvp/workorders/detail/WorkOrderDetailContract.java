package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;

/**
 * Contract between the work order detail screen and its presenter.
 */
public interface WorkOrderDetailContract {
    /**
     * Adds nothing beyond IPresenter; it pairs the presenter with the detail view.
     */
    interface Presenter extends IPresenter {
    }

    /**
     * View side of the work order detail screen, tied to its presenter through the IView type
     * parameter.
     */
    interface View extends IView<Presenter> {
        /**
         * update workorder data done
         */
        void updateWorkOrderDataDone();
        /**
         * on request workorder success
         * @param workOrderDetail
         */
        void onRequestWorkOrderSuccess(WorkOrderDetail workOrderDetail);

        /**
         * on request get client detail success
         * @param client
         */
        void onGetClientDetailDone(Client client);
        /**
         * update data vehicle
         * @param hasData
         */
        void updateDataVehicleSuccess(boolean hasData);

        /**
         * on request create or update workorder success
         * @param workOrderDetail
         */
        void onCreateOrUpdateWorkOrderSuccess(WorkOrderDetail workOrderDetail);

        /**
         * on create workorder success
         * @param workOrderDetail
         */
        void onCreateWorkOrderSuccess(WorkOrderDetail workOrderDetail);

        /**
         * send email success
         */
        void onSendEmailSuccess();
        /**
         * delete workorder success
         */
        void onDeleteWorkOrderSuccess();

        /**
         * create or update workorder from checklist success
         * @param workOrderDetail
         */
        void onCreateOrUpdateWorkOrderFromCheckListSuccess(WorkOrderDetail workOrderDetail);

        /**
         * on get list invoice of client success
         */
        void onGetListInvoiceOfClientSuccess(int size);

        /**
         * request create invoice success
         */
        void requestCreateInvoiceSuccess(String invoiceId);

        /**
         * on add new workorder to invoice success
         */
        void onAddNewWorkOrderToInvoiceSuccess(String invoiceId);

        /**
         * get request fail
         */
        void onRequestError(String errorMessage);

        /**
         * on fail
         * @param errorMessage
         */
        void onFail(String errorMessage);
    }
}
