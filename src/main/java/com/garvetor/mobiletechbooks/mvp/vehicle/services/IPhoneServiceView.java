package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import com.garvetor.mobiletechbooks.base.BaseView;

import java.util.List;

public interface IPhoneServiceView extends BaseView {
    /**
     * The original total, formatted with the client currency unit, is passed with the list.
     */
    void initListServiceDone(List<ServiceDto> serviceDtoList, String formattedTotal);
}
