package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;

import java.util.List;

public interface PriceADentContract {

    /**
     * What the panel list reads from the price-a-dent screen's presenter.
     */
    interface Presenter extends IPresenter {
        String getClientCurrencyUnit();

        PriceADentDefault getPriceADentMatrixDetail();
    }

    interface View extends IView<Presenter> {
        /**
         * The matrices the company may price with, as selection items (id and name).
         */
        void getPriceADentMatrixSuccess(List<ISelectionItemProperties> items);

        /**
         * The current PriceADent (saved dents merged into the default panels) is ready.
         */
        void mappingDataDone();
    }
}
