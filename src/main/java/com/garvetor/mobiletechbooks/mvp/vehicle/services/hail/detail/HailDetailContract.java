/*
 * An MVP contract for the hail detail screen. The view is told about request errors, a finished
 * dent-amount load and a finished photo save; the presenter supplies the hail matrix, the currency
 * unit and the quantity index, loads the amount or hours for a quantity index, and builds a custom
 * add-on.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.content.Context;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrixAddOn;

public interface HailDetailContract {
    
    interface View extends IView<Presenter> {
        void onRequestError(String mess);

        void onGetDentAmountSuccess();

        void savePhotoDone();
    }

    interface Presenter extends IPresenter {

        HailMatrix getHailMatrixData();

        void getDataDentAmountOrHour(int quantityIndex);

        boolean isMarkupOsDent();

        String getClientCurrencyUnit(Context context);

        int getQuantityIndex(boolean isUK);

        HailMatrixAddOn createCustomAddon();
    }
}
