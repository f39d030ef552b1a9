package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;

import java.util.List;

/**
 * Contract between the work order detail screen and its presenter.
 */
public interface WorkOrderDetailContract {
    /**
     * The work order detail requests the screen makes of its presenter.
     */
    interface Presenter extends IPresenter {
        int getLimitedVehicle();

        void getClientDetail(@NonNull String clientId);

        List<CheckListDetail> getDefaultCheckList(EstimateClient clientData);

        void openVehicleInfo(@NonNull Context context, WorkOrderDetail workOrderDetail, boolean isOpenVehicle);

        void addWorkOrderToInvoice(String workOrderId, String invoiceId);

        void deleteWorkOrder(String workOrderId);

        void updateVehicle(Context context, Vehicle vehicle);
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
         * @param openVehicleInfoTab
         */
        void updateDataVehicleSuccess(boolean openVehicleInfoTab);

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
