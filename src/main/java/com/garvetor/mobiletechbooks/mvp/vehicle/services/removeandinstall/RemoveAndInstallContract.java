package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;

/**
 * One contract covers the host fragment and its child fragments; each registers as a View with the
 * shared presenter.
 */
public interface RemoveAndInstallContract {

    interface View extends IView<Presenter> {

        void loadDataLocalSuccess(RemoveInstall removeInstall);

        void onFail(String message);

        void updatePricingType(PricingType pricingType);
        void updateVisualUI();
        void updateTotalAmountAndHour();
        void notifyDataChange();
        void showDialogWarning(String text);
    }

    interface Presenter extends IPresenter {

    }
}
