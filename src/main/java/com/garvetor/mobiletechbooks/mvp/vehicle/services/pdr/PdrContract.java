package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;

public interface PdrContract {

    /**
     * Marker type for the PDR presenter; adds nothing to IPresenter.
     */
    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
      /**
       * Delivers the locally stored PDR, the pricing type and whether it was reloaded after a
       * clear.
       */
      void onGetPDRLocal(PDR pdr, PricingType pricingType, boolean isClear);

      void onClearDataLocalSuccess();

      void onUpdatePanelSuccess(PdrPanel panel, int position);

      void onRemoveCustomPanelSuccess(int position);

      /**
       * Reports the recalculated total.
       */
      void onCalculatorTotal(double total);
    }
}
