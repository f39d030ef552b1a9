package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;

public interface PaintBodyContract {

    interface Presenter extends IPresenter {
        void start();

        /**
         * Merges the saved paint/body panels into the vehicle's panels and hands the result to the
         * view; isRefresh goes back with it.
         */
        void fetchData(@NonNull Context context, boolean isRefresh);

        void save();

        void clearData();

        int getPricing();

        void setPricing(int pricing);

        void setAmount(double value);
    }

    interface View extends IView<Presenter> {
        void onFetchDataDone(PaintBody paintBody, boolean isRefresh);
    }
}
