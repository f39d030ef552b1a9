/*
 * Downloads a photo from its URL through the API service and stores it in two places: a new app
 * image file, which is recorded on the PhotoItem, and a DCIM copy that is registered with the
 * device gallery. The caller gets one Boolean. It is TRUE only after all of these steps finish,
 * and FALSE when no image file could be created or any step throws IOException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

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

public class CaradasPhotosModel extends BaseModel {
    @Inject
    public CaradasPhotosModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public Observable<Boolean> downloadImage(Context context, PhotoItem photoItem) {
        return getApiServices().downloadImage(photoItem.getUrl()).flatMap(body -> {
            try {
                File file = FileUtils.createImageFile(context);
                if (file != null) {
                    // The file is attached to the item before any bytes are written, so the item
                    // points at it even if the write or copy that follows fails.
                    photoItem.setFile(file);
                    RetrofitUtils.writeFile(file, body);
                    File dcimFile = FileUtils.createDCIMFile(file.getName());
                    FileUtils.copyFile(file, dcimFile);
                    FileUtils.addImageIntoGallery(context, dcimFile);
                    return Observable.just(Boolean.TRUE);
                } else {
                    return Observable.just(Boolean.FALSE);
                }
            } catch (IOException e) {
                return Observable.just(Boolean.FALSE);
            }
        });
    }
}
