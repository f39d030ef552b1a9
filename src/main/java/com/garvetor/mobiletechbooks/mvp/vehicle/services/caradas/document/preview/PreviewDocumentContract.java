/*
 * Declares the preview screen's presenter and view pair; the view adds one callback that receives
 * the local path of a downloaded document.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface PreviewDocumentContract {

  interface Presenter extends IPresenter {

  }

  interface View extends IView<Presenter> {

    /**
     * @param filePath file path of the downloaded file.
     */
    void downloadDocumentDone(String filePath);

  }
}
