package com.garvetor.mobiletechbooks.mvp.vehicle;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.PhotoItem;

import java.util.HashMap;
import java.util.Map;

/**
 * VehicleActivity implements this but leaves loadDataDone, onLoadMakeModelSuccess and both gallery
 * callbacks empty.
 */
public interface VehicleContract$View extends IView<VehicleContract$Presenter> {

    void loadDataDone(@NonNull HashMap<String, String> mapStringString, boolean isCheckinCarFlow);

    void onLoadMakeModelSuccess(Map<String, Map<String, String>> makeModelMap);

    void onSavedToGallery(PhotoItem url, boolean visible);

    void onSavedToGalleryFailed();
}
