/*
 * Actions a photo menu can trigger: add mode, gallery, camera, and deleting the photo.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

public interface IPhotoMenuListener {
    void openAddMode();
    void openGallery();
    void openCamera();
    void deletePhoto();
}
