/*
 * Finds the sheet's action and divider views in a source view, stores them into its fields, and
 * adds five debounced click listeners, one for each action including cancel, that call the
 * matching sheet method. Each clickable view is also kept in a field here so unbind can detach its
 * listener after the sheet's fields are nulled. The two dividers get fields but no listeners. The
 * cancel view gets a listener but no field on the sheet. unbind works once; a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PhotoMenuBottomSheet_ViewBinding implements Unbinder {
  private PhotoMenuBottomSheet target;

  /**
   * These fields hold the only references unbind has to the clickable views; for the cancel view,
   * this is the only reference anywhere.
   */
  private View cameraActionView;
  private View galleryActionView;
  private View changePhotoActionView;
  private View deletePhotoActionView;
  private View cancelActionView;

  @UiThread
  public PhotoMenuBottomSheet_ViewBinding(PhotoMenuBottomSheet target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws, and this description says which field and method
    // could not be bound.
    view = Utils.findRequiredView(source, R.id.flCameraAction, "field 'mCameraAction' and method 'onOpenCamera'");
    target.mCameraAction = view;
    cameraActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.flGalleryAction, "field 'mGalleryAction' and method 'onOpenGallery'");
    target.mGalleryAction = view;
    galleryActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenGallery();
      }
    });
    // The change action is wired to onOpenAddMode, which keeps the sheet open.
    view = Utils.findRequiredView(source, R.id.flChangePhotoAction, "field 'mChangePhotoAction' and method 'onOpenAddMode'");
    target.mChangePhotoAction = view;
    changePhotoActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenAddMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.flDeletePhotoAction, "field 'mDeletePhotoAction' and method 'onDeletePhoto'");
    target.mDeletePhotoAction = view;
    deletePhotoActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePhoto();
      }
    });
    // The dividers are only shown or hidden by updateMode, so they get no listener.
    target.mLineEdit = Utils.findRequiredView(source, R.id.vLineEdit, "field 'mLineEdit'");
    target.mLineAdd = Utils.findRequiredView(source, R.id.vLineAdd, "field 'mLineAdd'");
    // Cancel has no field on the sheet; only cancelActionView holds it.
    view = Utils.findRequiredView(source, R.id.flCancelAction, "method 'onCancel'");
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoMenuBottomSheet target = this.target;
    // The target is nulled just below, so calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraAction = null;
    target.mGalleryAction = null;
    target.mChangePhotoAction = null;
    target.mDeletePhotoAction = null;
    target.mLineEdit = null;
    target.mLineAdd = null;

    // Each listener captures target; removing them releases the sheet from its views.
    cameraActionView.setOnClickListener(null);
    cameraActionView = null;
    galleryActionView.setOnClickListener(null);
    galleryActionView = null;
    changePhotoActionView.setOnClickListener(null);
    changePhotoActionView = null;
    deletePhotoActionView.setOnClickListener(null);
    deletePhotoActionView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
