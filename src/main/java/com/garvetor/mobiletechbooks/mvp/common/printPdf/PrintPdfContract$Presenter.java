package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import com.garvetor.mobiletechbooks.base.IPresenter;

/**
 * Presenter contract with nothing beyond IPresenter. PrintPdfModule binds PrintPdfPresenter to it.
 */
public interface PrintPdfContract$Presenter extends IPresenter {
}
