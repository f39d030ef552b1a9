/*
 * Drives the download for the view: shows loading, runs the model call on the io scheduler and
 * delivers results on the main thread. Success and failure both call downloadDocumentDone, with
 * null on error, and then hideLoading. The subscription is handed to addSubscription.
 * createDummyView supplies a view whose methods all do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreviewDocumentPresenter extends BaseIPresenter<PreviewDocumentModel, PreviewDocumentContract.View>
  implements PreviewDocumentContract.Presenter {

  @Inject
  protected PreviewDocumentPresenter(PreviewDocumentModel iModel) {
    super(iModel);
  }

  public void downloadDocumentFile(String fileURL, String fileName) {
    // Shown before subscribing so the indicator covers the whole download.
    getView().showLoading();
    addSubscription(
      getModel().downloadDocumentFilePdf(getContext(), fileURL, fileName)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(filePath -> {
          getView().downloadDocumentDone(filePath);
          getView().hideLoading();
        }, throwable -> {
          // Null tells the view the download failed; the view treats it like an empty path.
          getView().downloadDocumentDone(null);
          getView().hideLoading();
        }));
  }

  @Override
  public PreviewDocumentContract.View createDummyView() {
    return new PreviewDocumentContract.View() {
      @Override
      public void downloadDocumentDone(String filePath) {
      }

      @Override
      public void showLoading() {
      }

      @Override
      public void hideLoading() {
      }

      @Override
      public void handleExpiredSession(String msg) {
      }
    };
  }

}
