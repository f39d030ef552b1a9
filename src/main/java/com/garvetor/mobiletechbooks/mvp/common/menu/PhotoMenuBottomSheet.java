/*
 * Bottom sheet that shows one of two sets of photo actions: ADD shows camera and gallery, and EDIT
 * shows change and delete. newInstance stores the mode in the arguments bundle, and onViewCreated
 * reads it back and passes it to updateMode, which toggles the views. The camera, gallery and
 * delete actions tell the optional listener set through setPhotoMenuListener and then dismiss the
 * sheet. The change action tells the listener but leaves the sheet open.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.BottomSheetMenuDialog;

public class PhotoMenuBottomSheet extends BottomSheetMenuDialog {
  @BindView(R.id.flCameraAction)
  public View mCameraAction;
  @BindView(R.id.flGalleryAction)
  public View mGalleryAction;
  @BindView(R.id.flChangePhotoAction)
  public View mChangePhotoAction;
  @BindView(R.id.flDeletePhotoAction)
  public View mDeletePhotoAction;
  @BindView(R.id.vLineEdit)
  public View mLineEdit;
  @BindView(R.id.vLineAdd)
  public View mLineAdd;

  private IPhotoMenuListener mIPhotoMenuListener;

  @Override
  protected int getLayoutId() {
    return R.layout.layout_bottom_photo_menu;
  }

  /**
   * The mode travels in the fragment's arguments under "ext_photo_mode", so it is still there when
   * the fragment is recreated.
   */
  public static PhotoMenuBottomSheet newInstance(PhotoMode photoMode) {
    Bundle args = new Bundle();
    args.putSerializable("ext_photo_mode", photoMode);
    PhotoMenuBottomSheet fragment = new PhotoMenuBottomSheet();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick(R.id.flCancelAction)
  public void onCancel() {
    dismiss();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // ADD is the fallback only when the fragment has no arguments bundle at all.
    PhotoMode mPhotoMode = PhotoMode.ADD;
    if (getArguments() != null) {
      mPhotoMode = (PhotoMode) getArguments().getSerializable("ext_photo_mode");
    }
    updateMode(mPhotoMode);
  }

  public void setPhotoMenuListener(IPhotoMenuListener mIPhotoMenuListener) {
    this.mIPhotoMenuListener = mIPhotoMenuListener;
  }

  @OnClick(R.id.flCameraAction)
  public void onOpenCamera() {
    // The listener is optional; the sheet dismisses whether or not one is set.
    if (mIPhotoMenuListener != null) mIPhotoMenuListener.openCamera();
    onCancel();
  }

  @OnClick(R.id.flGalleryAction)
  public void onOpenGallery() {
    if (mIPhotoMenuListener != null) mIPhotoMenuListener.openGallery();
    onCancel();
  }

  /**
   * This is the only action that does not call onCancel, so the sheet stays visible after the
   * listener is told.
   */
  @OnClick(R.id.flChangePhotoAction)
  public void onOpenAddMode() {
    if (mIPhotoMenuListener != null) mIPhotoMenuListener.openAddMode();
  }

  @OnClick(R.id.flDeletePhotoAction)
  public void onDeletePhoto() {
    if (mIPhotoMenuListener != null) mIPhotoMenuListener.deletePhoto();
    onCancel();
  }

  /**
   * Each mode shows its two actions and its divider and hides the other three views, so calling
   * this again switches the sheet in place. Example: EDIT hides camera, gallery and vLineAdd.
   */
  public void updateMode(PhotoMode mPhotoMode) {
    switch (mPhotoMode) {
      case ADD:
        mCameraAction.setVisibility(View.VISIBLE);
        mGalleryAction.setVisibility(View.VISIBLE);
        mLineAdd.setVisibility(View.VISIBLE);
        mChangePhotoAction.setVisibility(View.GONE);
        mDeletePhotoAction.setVisibility(View.GONE);
        mLineEdit.setVisibility(View.GONE);
        break;
      case EDIT:
        mLineAdd.setVisibility(View.GONE);
        mCameraAction.setVisibility(View.GONE);
        mGalleryAction.setVisibility(View.GONE);
        mChangePhotoAction.setVisibility(View.VISIBLE);
        mDeletePhotoAction.setVisibility(View.VISIBLE);
        mLineEdit.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Stored as a Serializable in the arguments bundle by newInstance.
   */
  public enum PhotoMode {
    ADD, EDIT
  }
}
