/*
 * Declares the vehicle screen's roles. The presenter loads vehicle data, uploads photos to AWS and
 * cancels uploads, deletes images, saves uploaded photos and saves photos to the gallery. The view
 * is told when data has loaded, when the make and model map is ready, and how a gallery save
 * turned out.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garvetor.mobiletechbooks.base.IView;

public interface VehicleContract {

    interface Presenter extends IPresenter {

        void initData(@NonNull Context context, boolean isReload);

        void deleteImage(Context context, String imageType, String url);

        HashMap<String, String> getMapUrlWithPanelNameData();

        /**
         * Returns an int, and cancelUploadToAWS takes an int request id. Upload progress goes to
         * the listener that is passed in.
         */
        int uploadImageToAWS(@NonNull Context context, @NonNull String keyPrefix, @NonNull String userId,
                             @NonNull File imageFile,
                             @NonNull AmazonS3.OnPhotoUploadListener onPhotoUploadListener);

        /**
         * Finds the Integer key mapped to a given photo view, a specific case of the generic
         * getKeyByValue lookup.
         */
        Integer getTransferIdByValue(@NonNull HashMap<Integer, PhotoCustomView> map, @NonNull PhotoCustomView v);

        void cancelUploadToAWS(@NonNull Context context, int mRequestId);

        void savePhotoUploaded(boolean isDefaultLoad);

        <T, E> T getKeyByValue(Map<T, E> map, E value);

        List<PhotoItem> getPhotoListByType(final String typename);

        void saveImageToGallery(Activity activity, PhotoItem photoItem, boolean isNeedViewImage);
    }

    interface View extends IView<Presenter> {

        void loadDataDone(@NonNull HashMap<String, String> mapStringString, boolean isReload);

        /**
         * The value is a nested map from one String key to a map of String pairs.
         */
        void onLoadMakeModelSuccess(Map<String, Map<String, String>> makeModelMap);

        /**
         * Takes the same photo item and flag name that saveImageToGallery receives.
         */
        void onSavedToGallery(PhotoItem photoItem, boolean isNeedViewImage);

        void onSavedToGalleryFailed();
    }
}
