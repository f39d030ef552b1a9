/*
 * Gives the vehicle screens their data access on top of BaseModel: a network path that downloads a
 * photo into a local file and the device gallery, plus one-line reads and writes of photos,
 * vehicle details and the company language. Both injected services are handed to BaseModel, and
 * every method then reaches them through its getters.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.content.Context;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.utils.FileUtils;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VehicleModel extends BaseModel {

    @Inject
    public VehicleModel(ApiServices apiServices,
                        PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * Emits true only once the body is written, copied and registered with the gallery; a null
     * file or an IOException yields false. The PhotoItem is changed in place: its file is set
     * before writing, so after a failed write it still names the new file.
     */
    public Observable<Boolean> downloadImage(Context context, PhotoItem photoItem) {
        return getApiServices().downloadImage(photoItem.getUrl()).flatMap(body -> {
            try {
                File file = FileUtils.createImageFile(context);
                if (file != null) {
                    photoItem.setFile(file);
                    RetrofitUtils.writeFile(file, body);
                    // Copy into DCIM so the image shows up in the gallery
                    File fileDCIM = FileUtils.createDCIMFile(file.getName());
                    FileUtils.copyFile(file, fileDCIM);
                    FileUtils.addImageIntoGallery(context, fileDCIM);
                    return Observable.just(true);
                }
            } catch (IOException e) {
                return Observable.just(false);
            }
            return Observable.just(false);
        });
    }

    public boolean setVehiclePhoto(List<PhotoItem> photos) {
        return getPreferManager().setVehiclePhoto(photos);
    }
    public List<PhotoItem> getVehiclePhoto() {
        return getPreferManager().getVehiclePhoto();
    }

    public String getCompanyLanguage() {
        return getCompanyFromLocal().getLanguage();
    }

    @Override
    public Vehicle getVehicleInfoFromLocal() {
        return getPreferManager().getVehicleFromLocal();
    }

    public boolean saveVehicleToLocal(Vehicle vehicle) {
        return getPreferManager().setVehicleInfo(vehicle);
    }
}
