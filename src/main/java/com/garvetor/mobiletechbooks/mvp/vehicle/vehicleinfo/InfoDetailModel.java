/*
 * Builds the two VIN requests without subscribing to them. decodeVin passes the API response
 * through ResponseTransformer with the preferences, and checkDuplicateVinCode unwraps the
 * response's data list.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.response.workorder.GetDataVinCode;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.DuplicateVin;

import java.util.List;

import rx.Observable;

/**
 * The VIN calls of the vehicle info form: decode and the duplicate check. Threads are the
 * presenter's choice.
 */
public class InfoDetailModel extends BaseModel {

    public InfoDetailModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * The VIN goes to the API as given; nothing here checks it.
     */
    public Observable<GetDataVinCode> decodeVin(String vinCode) {
        return getApiServices().getDataCodeVin(vinCode).compose(ResponseTransformer.create(getPreferManager()));
    }

    public Observable<List<DuplicateVin>> checkDuplicateVinCode(String vinCode) {
        // Unlike decodeVin, no ResponseTransformer is applied. The flatMap to Observable.just
        // works as a plain map from each response to its data list.
        return getApiServices().getDuplicateVin(vinCode).flatMap(duplicateVinResponse -> Observable.just(duplicateVinResponse.getData()));
    }
}
