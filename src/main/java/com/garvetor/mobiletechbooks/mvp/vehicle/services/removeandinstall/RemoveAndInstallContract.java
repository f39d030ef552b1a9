/*
 * Defines the contract between the remove-and-install screen views and the presenter they share.
 * The presenter holds the RemoveInstall data, pricing type, labor rate and panel list. Views
 * register through addChildViews, and once isAllChildViewsReady reports true the host calls
 * initData. The presenter then pushes results back through loadDataLocalSuccess, the update
 * callbacks and onFail.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall;

import android.content.Context;
import androidx.annotation.NonNull;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallItem;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanelItem;
import java.util.List;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;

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
        void start();

        void initData(@NonNull Context applicationContext);

        void updatePanel(int currentPositionPanel, RemoveInstallItem dataPanel);

        double getTotal();

        void saveDataToLocal();

        /**
         * Takes a context and an isReset flag. The fragment passes true after the user confirms a
         * pricing switch over existing data, and false when it re-applies the current type after
         * Clear All.
         */
        void updatePricingType(@NonNull Context applicationContext, PricingType pricingType, boolean isReset);

        /**
         * The fragment uses this overload when no remove-and-install data exists, so no
         * confirmation or reset is involved.
         */
        void updatePricingType(PricingType pricingType);

        boolean hasRemoveAndInstallData();

        PricingType getCurrentPricingType();

        String getCurrency();

        void updateRating(double currentRating);

        void onAddCustomPanelItem(int itemPosition, String currentPanel, String currentPanelSide);

        void onAddCustomPanel(@NonNull Context applicationContext);

        double getCurrentLaborRate();

        void onDeletePanel(int currentPositionDeletePanel);

        int getPositionByPanelName(String panelName);

        RemoveInstall getRemoveInstall();

        boolean isNameBlank();

        boolean checkMakeYearModel();

        /**
         * Children register here through onChildAdded, and the host calls initData when
         * isAllChildViewsReady returns true.
         */
        void addChildViews(View child);

        boolean isAllChildViewsReady();

        void mapRemoveInstallItem();

        void updatePanelItem(int itemPosition, String fullName, String panelSide, RemoveInstallPanelItem removeInstallPanelItem);

        PricingType getLocalPricingType();

        void onDeletePanelItem(int deleteItemPosition);

        void getNewRateFromServer(@NonNull Context applicationContext);

        List<RemoveInstallItem> getListRemoveInstallItem();

        void onChangeVehicleType(@NonNull Context applicationContext);

        void clearLaborRate();
    }
}
