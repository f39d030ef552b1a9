package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor;

import com.garvetor.mobiletechbooks.base.BaseModel;

import java.util.Currency;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The factor screens work on the catalogue and choices they are handed, so this model reaches no
 * server and no stored data. Amounts show in the currency of the device's locale.
 */
public class FactorModel extends BaseModel {

    @Inject
    public FactorModel() {
        super(null, null);
    }

    @Override
    public String getClientCurrencyUnit() {
        try {
            return Currency.getInstance(Locale.getDefault()).getSymbol();
        } catch (IllegalArgumentException e) {
            return "$";
        }
    }
}
