/*
 * Presenter for the Caradas photo screen. It builds the displayed photo list by merging server
 * items into the generated template list, and asks the model to save a photo to the gallery on the
 * IO scheduler. It also shrinks images and uploads them to S3 under a time-stamped key, and
 * cancels uploads by the transfer id that upload returns. Results reach the screen through
 * getView().
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotoItemGenerator;
import com.garvetor.mobiletechbooks.utils.FileUtils;
import com.garvetor.mobiletechbooks.utils.ResizeBitmapUtils;

import java.io.File;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class CaradasPhotosPresenter extends BaseIPresenter<CaradasPhotosModel, CaradasPhotosContract.View> implements CaradasPhotosContract.Presenter {

    @Inject
    public CaradasPhotosPresenter(CaradasPhotosModel caradasPhotosModel) {
        super(caradasPhotosModel);
    }

    @Override
    public CaradasPhotosContract.View createDummyView() {
        return new CaradasPhotosContract.View() {
            @Override
            public void initPhotoItemSuccess(List<PhotoItem> items) {

            }

            @Override
            public void onSavedToGallery(PhotoItem photoItem, boolean need) {

            }

            @Override
            public void onSavedToGalleryFailed() {

            }

            @Override
            public void handleExpiredSession(String message) {
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    /**
     * The image is decoded at half size and written to a fresh temp file, and that file is pushed
     * instead of the original. The result is whatever s3.push returns, which cancelUploadToAWS
     * accepts as its id. It is -1 when the temp file is null or any exception is thrown.
     */
    public int uploadImageToAWS(@NonNull Context context, @NonNull String type, @NonNull String userId, @NonNull File file, @NonNull AmazonS3.OnPhotoUploadListener onPhotoUploadListener) {
        File tempImageFile = FileUtils.createImageFile(context);

        try {
            FileUtils.saveBitmapToFile(ResizeBitmapUtils.decodeBitmap2HalfSize(file.getPath()), tempImageFile);
            if (tempImageFile != null) {
                AmazonS3 s3 = new AmazonS3(context);
                return s3.push(tempImageFile, getKeyImageId(userId, type), onPhotoUploadListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private String getKeyImageId(String userId, String type) {
        // Example: type "FRONT", user "ABC" at 123 ms gives "FRONT_ABC_123.JPG". Two uploads of the
        // same type by the same user are told apart only by the millisecond value.
        return type + "_" + userId + '_' + new Timestamp(System.currentTimeMillis()).getTime() + ".JPG";
    }

    /**
     * Changes the caller's list in place: items whose URL contains the custom string are marked
     * custom and removed from it. Each template item then takes url, date and note from every
     * remaining item whose name matches, ignoring case, so the last match wins. Example: templates
     * [FRONT, REAR] and input [front(url a), an item with the custom string] give [FRONT(url a),
     * REAR unchanged, custom item].
     */
    public void initPhotoItem(List<PhotoItem> photoItems, Context context) {
        List<PhotoItem> photoItemList = PhotoItemGenerator.getCaradasPhotoItem(context);
        List<PhotoItem> customPhotoItems = photoItems.stream()
                .filter(it -> it.getUrl().contains(context.getString(R.string.custom)))
                .collect(Collectors.toList());
        // Removal runs over the collected copy rather than inside the stream over photoItems, so
        // the list is not changed while it is being streamed.
        customPhotoItems.forEach(it -> {
                    it.setCustom(true);
                    photoItems.remove(it);
                }
        );

        photoItemList.stream().forEach(photoItem -> {
            photoItems.stream().forEach(it -> {
                if (photoItem.getName().equalsIgnoreCase(it.getName())) {
                    photoItem.setUrl(it.getUrl());
                    photoItem.setDate(it.getDate());
                    photoItem.setNote(it.getNote());
                }
            });
        });

        // Custom items always come after all template items, in their original order.
        photoItemList.addAll(customPhotoItems);

        getView().initPhotoItemSuccess(photoItemList);
    }

    /**
     * On success the result callback runs before hideLoading; on error hideLoading runs first.
     * Either way the loading state is cleared.
     */
    public void saveImageToGallery(Activity activity, PhotoItem photoItem, boolean needRefresh) {
        getView().showLoading();
        addSubscription(getModel().downloadImage(activity, photoItem)
                .subscribeOn(Schedulers.io())
                .subscribe(isSuccess -> {
                    if (isSuccess) {
                        getView().onSavedToGallery(photoItem, needRefresh);
                    } else {
                        getView().onSavedToGalleryFailed();
                    }
                    getView().hideLoading();
                }, throwable -> {
                    getView().hideLoading();
                    getView().onSavedToGalleryFailed();
                }));
    }


    /**
     * Linear scan that returns the key of the first entry, in the map's iteration order, whose
     * value equals the given one; Objects.equals lets a null value match. A null result can mean
     * no match or a matching null key.
     */
    public <T, E> T getKeyByValue(@NonNull Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (entry != null && Objects.equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * A new AmazonS3 is built on each call, and only its transfer utility is used to cancel the
     * given id.
     */
    public void cancelUploadToAWS(@NonNull Context context, int id) {
        new AmazonS3(context).getTransferUtility().cancel(id);
    }
}
