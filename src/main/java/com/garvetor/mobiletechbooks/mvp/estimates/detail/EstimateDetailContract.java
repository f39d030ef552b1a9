package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.content.Intent;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.ExportHistory;
import java.util.List;

/**
 * Contract between the estimate detail screen and its presenter.
 */
public interface EstimateDetailContract {
    /**
     * Callbacks the presenter drives on the estimate detail screen. Most operations come as a success
     * method plus an error or fail method carrying a message, and requestError covers the generic
     * case. The before-print and before-open-vehicle callbacks run after an estimate update finishes,
     * so the next step works on saved data. requestUpdateClientSuccess passes on the email request and
     * destination so sending can continue after the client is saved. showLoading and hideLoading
     * restate IView's methods.
     */
    interface View extends IView<IPresenter> {
        /**Add vehicle success.*/
        void addVehicleSuccess();

        /**On Update Vehicle success.*/
        void onUpdateVehicleSuccess(EstimateDetail result, boolean isShouldAddNew);

        /**Action when Request Get EST success.*/
        void requestGetEstimateSuccess(EstimateDetail result);

        /**Action when Request Create EST success.*/
        void requestCreateEstimateSuccess(EstimateDetail result);

        /**Action when Request Update EST success.*/
        void requestUpdateEstimateSuccess();

        /**Action when Request Update EST Error.*/
        void requestUpdateEstimateError(String error);

        /**Request before update EST data done, continue to print.*/
        void requestUpdateEstimateBeforePrintSuccess();

        /**Request before update EST data done, continue to open specific vehicle.*/
        void requestUpdateEstimateBeforeOpenVehicleSuccess(Intent intent, int requestCode);

        /**Action when Request Delete EST success.*/
        void requestDeleteEstimateSuccess();

        /**Action when Request Create Work Order success.*/
        void requestCreateWorkOrderSuccess(int numberApproved, boolean isShouldUpdateEstimateNumber);

        /**Action when Request Get Client success.*/
        void requestGetClientSuccess(Client result);

        /**Action when Request Update Client success.*/
        void requestUpdateClientSuccess(SendEmailRequest sendEmailRequest, String langCode);

        /**Action when Request Send Email success.*/
        void requestSendEmailSuccess();

        /**Get Company info success.*/
        void onGetCompanySuccess(CompanyData response);

        /**Estimate detail data update done.*/
        void updateEstimateDataDone();

        /**Action when Request EST Error.*/
        void requestError(String error);

        /**Show progress bar.*/
        @Override
        void showLoading();

        /**Hide progress bar.*/
        @Override
        void hideLoading();

        /**Update Estimate Supplement.*/
        void requestUpdateEstimateSupplementSuccess();

        /**On exporting estimate successfully.*/
        void exportSuccess();

        /**On exporting estimate is failed.*/
        void exportEstimateFail(String errorMsg);

        /**Get export history success.*/
        void getExportHistorySuccess(List<ExportHistory> exportHistoryList);

        /**Get export history fail.*/
        void getExportHistoryFail(String errorMsg);
    }
}
