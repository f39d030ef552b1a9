package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;

import java.util.List;

public interface PriceADentDamageContract$View extends IView<PriceADentDamageContract$Presenter> {
    /**
     * panelTotal is boxed, so it can be null.
     */
    void getPriceADentValueSuccess(Double panelTotal);

    void updateAmount(double totalAmount);

    void mappingFactorDone(List<DentAddon> dentAddonList);
}
