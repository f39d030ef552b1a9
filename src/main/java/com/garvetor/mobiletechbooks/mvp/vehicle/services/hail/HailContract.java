package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import android.content.Context;
import androidx.annotation.NonNull;
import com.garvetor.mobiletechbooks.model.matrixs.HailAddon;
import com.garvetor.mobiletechbooks.model.matrixs.HailPanelDefault;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.pricing.HailPricing;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import java.util.List;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * Pairs the hail presenter with its view. The presenter covers matrix choice, panel lookup, rates
 * and totals, local saving and clearing. The view gets fetch results, errors and change notices.
 * Several presenter methods return void and have a matching view callback, such as
 * getDefaultMatrixId with onGetDefaultMatrixIdSuccess and fetchData with onFetchDataDone.
 */
public interface HailContract {

    /**
     * What the hail screens ask of the shared hail presenter.
     */
    interface Presenter extends IPresenter {
        void initRateDefaultForUKVersion();

        boolean isShowConfirmChangeHailMatrixDialog();

        void setShowConfirmChangeHailMatrixDialog(boolean showConfirmChangeHailMatrixDialog);

        double getTotalAmount();

        List<HailMatrix> getHailPanel();

        /**
         * Looks up a single panel by name; the overload without arguments returns the whole panel
         * list.
         */
        HailMatrix getHailPanel(String panelName);

        void setHailMatrix(List<HailMatrix> hailMatrix);

        void getDefaultMatrixId(@NonNull Context context, boolean showLoading);

        /**
         * showLoading lets callers choose whether the load shows the loading state; panelId names
         * the matrix to fetch.
         */
        void fetchData(@NonNull Context context, String panelId, boolean showLoading);

        void updateHailAmount(@NonNull Context context);

        Matrix getMatrix();

        String getTag();

        boolean isMarkupOSDent();

        void changeMatrixAndUpdateValue(@NonNull Context context, String panelId);

        HailPanelDefault getCustomHailPanelDefault();

        List<HailAddon> getAddOnList();

        String getUrl();

        void updateRateAndRecalculate(@NonNull Context context, double rate);

        void onCalculateMatrix(@NonNull Context context);

        void updateHailLocal(@NonNull Context context);

        void saveData(HailMatrix hailMatrix);

        void deleteData(HailMatrix hailMatrix);

        HailMatrix findHailMatrix(String matrixName);

        double getLaborRate();

        double getTotalHours();

        void updateRate(double rate);

        void clearAllData(@NonNull Context context);

        void clearHailServiceData();

        void notifyDataVisualChange();

        void notifyDataListChange();

        /**
         * Takes the UK flag and the list to check as arguments instead of reading the presenter's
         * own state.
         */
        boolean hasData(boolean isUKVersion, List<HailMatrix> dt);

        void updateMarkUpOSDent(boolean enable);

        HailPricing getDefaultHailPricing();
    }

    /**
     * Its notifyDataListChange and notifyDataVisualChange share their names with the presenter
     * methods of the same name.
     */
    interface View extends IView<Presenter> {
      void onRequestError(String message);

      /**
       * Results arrive with the loaded matrix's name, which the view shows in its matrix selector.
       */
      void onFetchDataDone(String matrixName);

      void updateDataSuccess();

      void notifyDataListChange();

      void notifyDataVisualChange();

      /**
       * Receives the id that getDefaultMatrixId looked up.
       */
      void onGetDefaultMatrixIdSuccess(String matrixId);
    }
}
