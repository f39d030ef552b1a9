/*
 * Callbacks that a Caradas photo list item raises to its host, adding events for custom items to
 * the base item listener: renaming, editing a note, capturing or picking an image, opening the
 * options menu and cancelling an upload. Each callback gets the item's adapter position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.photo.CaradasPhotoCustomView;
import com.garvetor.mobiletechbooks.model.PhotoItem;

public interface ICaradaasCustomPhotoListener extends IBaseRcvListener<PhotoItem> {
    void onCustomItemNameChange(PhotoItem photoItem, int position);

    void onEditNote(CaradasPhotoCustomView photoCustomView, PhotoItem photoItem, int position);

    void onCaptureImage(CaradasPhotoCustomView photoCustomView, int position);

    void onSelectImage(PhotoItem photoItem, int position);

    void openOptionMenu(CaradasPhotoCustomView photoCustomView, PhotoItem photoItem, int position);

    /**
     * Unlike most callbacks here, this one gets the item view and position but no PhotoItem.
     */
    void cancelUpload(CaradasPhotoCustomView photoCustomView, int position);

}
