package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface HailContract {

    /**
     * Declares nothing beyond IPresenter. It only names the hail presenter type.
     */
    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
      void onRequestError(String message);

      /**
       * Results arrive as a raw JSON string that the view parses itself.
       */
      void onFetchDataDone(String json);

      void updateDataSuccess();

      void notifyDataListChange();

      void notifyDataVisualChange();

      void onGetDefaultMatrixIdSuccess(String matrixId);
    }
}
