package com.garvetor.mobiletechbooks.mvp.common.fragment.detail;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;

import java.util.List;

/**
 * The presenter type here is raw, so its detail type is never checked against this view's E.
 */
public interface BaseDetailESTWOIVContract$BaseDetailESTWOIVView<E extends BaseESTWOIVDetail>
        extends IView<BaseDetailESTWOIVContract$BaseDetailESTWOIVPresenter> {
    void onGetDetailSuccess(E e);

    void onFail(String message);

    void onUpdateDetailSuccess(E e);

    void requestOpenPhoto(Vehicle vehicle);

    void onUpdateDetailWithClientSuccess();

    void requestDeleteInvoiceSuccess();

    void requestOpenService(AssignService assignService);

    void updateServiceSuccess(List<Vehicle> mListVehicle);

}
