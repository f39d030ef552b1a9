/*
 * Wraps the three API calls the add-vehicle presenter needs, each returned as an Observable that
 * the presenter subscribes to and schedules itself.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.GetDataVinCode;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.DuplicateVin;
import com.garvetor.mobiletechbooks.model.vehicle.PaintVehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SchedulingAddVehicleModel extends BaseModel {


    @Inject
    public SchedulingAddVehicleModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<GetDataVinCode> decodeVin(String vinCode) {
        // Only this call passes the response through ResponseTransformer, which is given the
        // PreferManager. The other two unwrap getData() themselves.
        return getApiServices().getDataCodeVin(vinCode).compose(ResponseTransformer.create(getPreferManager()));
    }

    public Observable<List<DuplicateVin>> checkDuplicateVinCode(String vinCode) {
        // flatMap with Observable.just acts as a map here: each response yields exactly one list.
        return getApiServices().getDuplicateVin(vinCode).flatMap(duplicateVinResponse -> Observable.just(duplicateVinResponse.getData()));
    }


    public Observable<PaintVehicle> getPaintVehicle(String year, String make, String model) {
        // An exception thrown while reading getData().getVehicle() goes to the subscriber's error
        // callback instead of being thrown to the caller.
        return getApiServices().getImageVehicle(year, make, model).flatMap(paintVehicleResponse -> Observable.just(paintVehicleResponse.getData().getVehicle()));
    }
}
