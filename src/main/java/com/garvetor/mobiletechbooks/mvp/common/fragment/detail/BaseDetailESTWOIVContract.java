/*
 * Generic in the detail type E, the presenter takes requests on one detail (fetch by id, create,
 * update, apply an Intent's data, change and store a vehicle's services), and the view receives
 * each outcome through its callbacks, with onFail carrying an error message. Vehicle lists and
 * AssignService rows pass both ways between the two sides.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import java.util.List;

/**
 * Contract of the shared estimate / work order / invoice detail screen.
 */
public interface BaseDetailESTWOIVContract {

    interface BaseDetailESTWOIVPresenter<E extends BaseESTWOIVDetail> extends IPresenter {

        /**
         * Get detail by id
         **/
        void requestGetDetailById(String id);

        /**
         * Create new
         */
        void requestCreateNew(E e);

        /**
         * Update
         */
        void requestUpdateDetail(E e);

        /**
         * mContext is marked non-null, so callers must not pass null.
         */
        void updateDetailWithClient(@NonNull Context mContext, Intent data, E detail);

        void updateDataListVehicle(List<Vehicle> mListVehicle, AssignService assignService, String vehicleServiceId);

        void updateDataListVehicleAllService(List<Vehicle> mListVehicle, AssignService assignService, String vehicleServiceId);

        /**
         * Takes the same three values as the list updates above, plus the PreferManager it stores
         * through.
         */
        void saveServiceToLocal(List<Vehicle> mList, AssignService assignService, String vehicleServiceId, PreferManager preferManager);

        Vehicle getVehicleFromId(List<Vehicle> mList, String vehicleId);

        /**
         * Unlike saveServiceToLocal, it takes a non-null Context rather than a PreferManager, and
         * it returns a Vehicle.
         */
        Vehicle saveAllServiceToLocal(@NonNull Context context, List<Vehicle> mList, String vehicleId);
    }

    /**
     * The presenter type is given raw, so the view is not tied to a particular E.
     */
    interface BaseDetailESTWOIVView<E extends BaseESTWOIVDetail>
            extends IView<BaseDetailESTWOIVPresenter> {
        void onGetDetailSuccess(E e);

        void onFail(String message);

        void onUpdateDetailSuccess(E e);

        void requestOpenPhoto(Vehicle vehicle);

        void onUpdateDetailWithClientSuccess();

        void requestDeleteInvoiceSuccess();

        void requestOpenService(AssignService assignService);

        void updateServiceSuccess(List<Vehicle> mListVehicle);

    }
}
