package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;

/**
 * Interior screen contract. The screen and its visual and list children are all views of the one
 * presenter, which tells each of them when the interior is loaded or changed.
 */
public interface InteriorContract {
    interface View extends IView<Presenter> {
        void onDataDefaultLoadFinished(Interior interior);

        void onDataLoadFinished(Interior interior, boolean isLoadDefault);

        void onUpdatePanel(Interior interior);
    }

    interface Presenter extends IPresenter {
        String getCurrencyUnit(@NonNull Context context);

        void addChildViews(View view);

        void loadData(@NonNull Context context);

        boolean isAllChildViewsReady();

        double getAmount();

        void setAmount(double amount);

        boolean hasData();

        Interior getCurrentInterior();

        InteriorPanel getDefaultPanelDetail();

        void mapDataToDefault();

        InteriorPanel getPanelFromName(String name);

        void saveDataToLocal();

        PricingType getPricingType();

        void setPricingType(PricingType pricingType);

        void clearLocalData();

        void updateTotal();

        void loadDataVisual();
    }
}
