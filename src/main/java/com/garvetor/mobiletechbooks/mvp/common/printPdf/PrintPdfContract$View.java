package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import com.garvetor.mobiletechbooks.base.IView;

/**
 * Callbacks the presenter invokes on the main thread when a download finishes.
 */
public interface PrintPdfContract$View extends IView<PrintPdfContract$Presenter> {
    /**
     * Receives the throwable's message, which can be null.
     */
    void requestError(String errorRequest);
    /**
     * Gets the cached file path, or "" when saving returned null.
     */
    void downloadEstimateSuccess(String path);
}
