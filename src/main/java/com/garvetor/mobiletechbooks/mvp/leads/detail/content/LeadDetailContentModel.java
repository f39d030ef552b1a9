/*
 * Downloads one photo and saves it to the device gallery, emitting a single Boolean. It emits true
 * after the body is written to an app image file, copied into a DCIM file and registered with the
 * gallery. It emits false when no image file could be created or an IOException occurs.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail.content;

import android.content.Context;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.utils.FileUtils;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

public class LeadDetailContentModel extends BaseModel {


  @Inject
  public LeadDetailContentModel(ApiServices apiServices, PreferManager preferManager) {
    super(apiServices, preferManager);
  }

  public Observable<Boolean> downloadImage(Context context, PhotoItem photoItem) {
    return getApiServices().downloadImage(photoItem.getUrl())
        .flatMap(responseBody -> {
          try {
            File file = FileUtils.createImageFile(context);
            if (file != null) {

              // The photo item keeps this file even if a later step in this block fails.
              photoItem.setFile(file);

              //write body to file
              RetrofitUtils.writeFile(file, responseBody);

              //copy created image to external storage
              File imageFile = FileUtils.createDCIMFile(file.getName());
              FileUtils.copyFile(file, imageFile);

              //add to gallery
              FileUtils.addImageIntoGallery(context, imageFile);
              return Observable.just(true);
            }

            return Observable.just(false);
          } catch (IOException e) {
            // Only IOException turns into false. Any other exception from these steps, and any
            // error from the download itself, reaches the subscriber as an error.
            return Observable.just(false);
          }
        });
  }
}
