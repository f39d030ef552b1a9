package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;

import java.util.List;

public interface GlassContract {
    interface Presenter extends IPresenter {

    }

    interface View extends IView<Presenter> {
        /**
         * Called after the image file has been uploaded and before the name is recorded.
         */
        void uploadAWSSuccess();

        /**
         * Called after the certificate name is recorded or cleared.
         */
        void uploadCertificateSucess();

        void onFetchDataDone(List<GlassPanel> glassPanels);
    }
}
