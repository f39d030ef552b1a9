package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import com.garvetor.mobiletechbooks.base.IView;

public interface HailContract$View extends IView<HailContract$Presenter> {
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
