/*
 * Downloads a document through ApiServices and saves the response body into cache with
 * RetrofitUtils, emitting the saved path.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import javax.inject.Inject;

import rx.Observable;

public class PreviewDocumentModel extends BaseModel {

  @Inject
  public PreviewDocumentModel(ApiServices apiServices, PreferManager preferManager) {
    super(apiServices, preferManager);
  }

  /**
   * Emits an empty string instead of null when the save returns null. Network errors pass through
   * as onError.
   */
  public Observable<String> downloadDocumentFilePdf(@NonNull Context context,
                                                              String fileURL, String fileName) {
    // The save runs on whatever thread the subscriber chooses; the presenter uses the io
    // scheduler.
    return getApiServices().downloadDocumentFile(fileURL).flatMap(responseBody -> {
      String path = RetrofitUtils.saveDocumentFileToCache(context, responseBody, fileName);
      if (path == null) {
        path = "";
      }
      return Observable.just(path);
    });
  }
}
