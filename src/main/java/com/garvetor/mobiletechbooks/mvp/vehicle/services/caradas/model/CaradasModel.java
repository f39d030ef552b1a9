package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.model;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.caradas.Caradas;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasVehicleInfo;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CaradasDocumentModel;

/**
 * The vehicle's CarADAS data: the company's default module and the vehicle's own copy, file
 * uploads as for documents, and the vehicle information, which is stored at once.
 */
public class CaradasModel extends CaradasDocumentModel {

    public CaradasModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * The vehicle's stored CarADAS data, or a new empty one.
     */
    public Caradas getStoredCaradas() {
        Caradas caradas = getPreferManager().getServiceCaradas();
        return caradas != null ? caradas : new Caradas();
    }

    public void saveVehicleInfo(CaradasVehicleInfo vehicleInfo) {
        Caradas caradas = getStoredCaradas();
        caradas.setVehicleInformation(vehicleInfo);
        getPreferManager().setServiceCaradas(caradas);
    }
}
