/*
 * Callbacks for a list of PhotoItem rows, extending IBaseRcvListener. Every method receives the
 * row position, and the ones taking a PhotoCustomView also receive the tapped view so the host can
 * update it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;
import com.garvetor.mobiletechbooks.model.PhotoItem;

public interface IMiscPhotoListener extends IBaseRcvListener<PhotoItem> {

    void onCustomItemNameChange(PhotoItem item, int position);

    void onSelectImage(PhotoItem item, int position);

    void openOptionMenu(PhotoCustomView photoCustomView, PhotoItem item, int position);

    void onEditNote(PhotoCustomView photoCustomView, PhotoItem item, int position);

    void onCaptureImage(PhotoCustomView photoCustomView, int position);

    void cancelUpload(PhotoCustomView photoCustomView, int position);

}
