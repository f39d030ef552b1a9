package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import com.garvetor.mobiletechbooks.base.BaseView;

import java.util.List;

public interface IPhoneServiceView extends BaseView {
    /**
     * The currency unit is passed with the list because adapter rows use it as the amount prefix.
     */
    void initListServiceDone(List<ServiceDto> serviceDtoList, String currencyUnit);
}
