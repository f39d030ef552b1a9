/*
 * View and presenter of PDF printing: the view gets a downloaded file's path or an error message.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface PrintPdfContract {
    interface View extends IView<Presenter> {
        void requestError(String errorRequest);
        void downloadEstimateSuccess(String path);
    }

    interface Presenter extends IPresenter {
    }
}
