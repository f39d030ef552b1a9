/*
 * Runs a photo screen that switches among a live camera preview, an edit view and a drawing view,
 * swapping header and footer menu fragments for each screen and taking their callbacks through the
 * listener interfaces it implements. The host activity constructs it, calls onCreate with its
 * launch intent, then forwards onResume, onPause, onStop and onActivityResult. A stored photo item
 * or a gallery path in the intent opens the edit screen directly; otherwise the camera preview
 * opens first. Captured, picked or downloaded images are shown in the DrawView, which also takes
 * strokes; onUsePhoto flattens that view into a file and returns its path, note and edit time as
 * the activity result. Saves run on RxJava io threads, tracked by a subscription delegate that
 * onStop ends.
 */
package com.garvetor.mobiletechbooks.mvp.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.cameraview.CameraView;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.SubscriptionLifecycleDelegate;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.photo.DrawView;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnCameraFooterMenuListener;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnCameraHeaderMenuListener;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnDrawingFooterMenuListener;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnDrawingHeaderMenuListener;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnDrawingOnDrawViewListener;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnEditFooterMenuListener;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnEditHeaderMenuListener;
import com.garvetor.mobiletechbooks.mvp.camera.menus.CameraFooterMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.CameraHeaderMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.DrawingFooterMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.DrawingHeaderMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.EditFooterMenuFragment;
import com.garvetor.mobiletechbooks.mvp.camera.menus.EditHeaderMenuFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.FileUtils;
import com.garvetor.mobiletechbooks.utils.ResizeBitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One object serves every listener role, so each menu fragment it creates is wired back here; it
 * keeps no fragment references and finds them by tag string whenever a menu must be updated.
 */
public class CameraHelper implements OnCameraFooterMenuListener, OnCameraHeaderMenuListener, OnEditFooterMenuListener, OnEditHeaderMenuListener,
        OnDrawingFooterMenuListener, OnDrawingHeaderMenuListener, OnDrawingOnDrawViewListener {
    private FragmentActivity mActivity;
    private FragmentManager mFragmentManager;
    /**
     * Both views are looked up in onCreate and stay null until then; many methods use them without
     * a null check, so onCreate must run first.
     */
    CameraView mCameraView;
    DrawView mDrawView;

    /**
     * Starts on the back camera; onSwitchCamera overwrites it with whichever facing it switches
     * to.
     */
    private int mCameraFacing = CameraView.FACING_BACK;

    /**
     * Mirrors whether the camera is open, set by the camera callback, so a freshly created camera
     * footer can be given the right capture-button state.
     */
    private boolean isEnableCameraShotButton = false;
    /**
     * Holds only the user's flash choice; the torch itself is switched on in onCapture and the
     * flag is handed to each new camera header.
     */
    private boolean isFlashTurnOn = false;

    private final SubscriptionLifecycleDelegate mSubscriptionLifecycleDelegate = new SubscriptionLifecycleDelegate();
    /**
     * NEW_PHOTO for captures and gallery picks; the two OLD states apply only to a stored photo
     * item and are kept up to date by onUpdatePhotoState.
     */
    private PHOTO_MODE photo_mode = PHOTO_MODE.NEW_PHOTO;
    /**
     * Set by the DrawView callbacks onDrawedOnImage and onStillNotDraw; read when deciding whether
     * a stored photo was edited.
     */
    private boolean isDrawedPhoto = false;
    /**
     * Written on an io thread by the capture callback and read by its main-thread subscriber;
     * onUsePhoto and onDownload overwrite it with the flattened DrawView.
     */
    private Bitmap mBitmap;

    /**
     * Read from the intent with a default of 1 and only passed on to the note dialog.
     */
    private int mPhotoTabPosition;
    private PhotoItem mPhotoItem;
    /**
     * Refreshed each time a stored photo is found to be edited, and sent back as the time_stamp
     * extra.
     */
    private Date mTimeStamp;
    /**
     * Set to the stored note or an empty string in onCreate, so isAddedNote can compare it with
     * the stored value.
     */
    private String mNote;

    /**
     * Local file path from the intent; together with mPhotoItem it decides view mode.
     */
    private String mUrlFromGallery;

    /**
     * Every use is null-checked, so showing a loading indicator is optional.
     */
    private OnHandleLoadingListener mOnHandleLoadingListener;
    private OrientationEventListener orientationEventListener;
    /**
     * Degrees applied to the next captured bitmap; zero until the orientation listener first
     * reports.
     */
    private float rotationPicture = 0;

    /**
     * Sets the content view at once so the findViewById calls in onCreate can find the camera and
     * draw views.
     */
    public CameraHelper(FragmentActivity activity, View view) {
        this.mActivity = activity;
        this.mFragmentManager = activity.getSupportFragmentManager();
        this.mActivity.setContentView(view);
    }

    /**
     * Reads the views and the intent extras, then builds the screen; initView depends on the
     * fields set here.
     */
    public void onCreate(Intent intent) {
        mCameraView = mActivity.findViewById(R.id.camera_view);
        mDrawView = mActivity.findViewById(R.id.draw_view);

        // Only enabled in onPictureTaken, and it disables itself on its first reading, so it
        // samples one orientation per capture.
        orientationEventListener = new OrientationEventListener(mActivity, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Tablets and phones use mappings a quarter turn apart: a reading of 270 gives 0
                // on a tablet but -90 on a phone; 10 gives 90 on a tablet and 0 on a phone. A
                // reading of 135 matches the second branch, so the third covers only 136 to 224,
                // and the unknown value -1 falls to the last branch.
                boolean isTablet = CommonUtil.isTablet(mActivity);
                orientationEventListener.disable();
                if (isTablet) {
                    if (orientation < 315 && orientation >= 225) {// landscape
                        rotationPicture = 0f;
                    } else if (orientation <= 135 && orientation > 45) {// reverse
                        // landscape
                        rotationPicture = 180f;

                    } else if (orientation >= 135 && orientation < 225) {
                        rotationPicture = -90f;

                    } else
                        rotationPicture = 90f;
                } else {
                    if (orientation < 315 && orientation >= 225) {// landscape
                        rotationPicture = -90f;
                    } else if (orientation <= 135 && orientation > 45) {// reverse
                        // landscape
                        rotationPicture = 90f;
                    } else if (orientation >= 135 && orientation < 225) {
                        rotationPicture = 180f;
                    } else
                        rotationPicture = 0f;
                }

            }
        };
        // These extra keys must match whatever launches this screen; a missing photo item or
        // gallery path leaves the field null and selects camera mode.
        mPhotoTabPosition = intent.getIntExtra("PHOTO_TAB_POSITION", 1);
        mPhotoItem = (PhotoItem) intent.getSerializableExtra("PHOTO_ITEM");
        mUrlFromGallery = intent.getStringExtra("URL_FROM_GALLERY");
        if (mPhotoItem != null && mPhotoItem.getNote() != null) {
            mNote = mPhotoItem.getNote();
        } else {
            mNote = "";
        }
        initView();
    }

    /**
     * isViewMode reflects the launch intent, not the current screen, so in camera mode the preview
     * is restarted on resume even if the edit screen is showing.
     */
    public void onResume() {
        if (!isViewMode()) {
            startCameraPreview();
        }
    }

    /**
     * The torch is turned off before the camera stops so it is not left lit while paused.
     */
    public void onPause() {
        if (!isViewMode()) {
            onFlashTorchTurnOn(false);
            stopCameraPreview();
        }
    }

    public void onStop() {
        mSubscriptionLifecycleDelegate.onStop();
    }

    /**
     * Only request 2356, sent by onOpenGallery, is handled; any exception while loading the picked
     * image, including a null intent, is ignored and the screen stays as it was.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2356) {
                try {
                    Uri imageUri = data.getData();
                    onLoadPhoto(imageUri);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Toggles from the view's actual facing: front becomes back, and any other value becomes
     * front.
     */
    @Override
    public void onSwitchCamera() {
        if (mCameraView != null) {
            int facing = mCameraView.getFacing();
            mCameraFacing = facing == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT;
            mCameraView.setFacing(mCameraFacing);
        }
    }

    /**
     * The stored flash choice is applied as a torch just before the shot; the picture and close
     * callbacks turn it off again.
     */
    @Override
    public void onCapture() {
        if (mCameraView != null) {
            onFlashTorchTurnOn(isFlashTurnOn);
            mCameraView.takePicture();
        }
    }

    /**
     * The chooser result comes back through onActivityResult with the same request code 2356.
     */
    @Override
    public void onOpenGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        photoPickerIntent.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 2356);
    }

    @Override
    public void onCancel() {
        mActivity.setResult(Activity.RESULT_CANCELED);
        mActivity.finish();
    }

    /**
     * Stores the choice only; nothing changes on the camera until the next capture.
     */
    @Override
    public void onTurnOnFlash(boolean isTurnOn) {
        isFlashTurnOn = isTurnOn;
    }

    /**
     * The color string is passed straight to the DrawView, which is not null-checked here.
     */
    @Override
    public void onDrawingPickColor(String color) {
        mDrawView.onSetStrokeColor(color);
    }

    /**
     * The three touch handlers forward to the DrawView only on tablets; on other devices they
     * return without doing anything.
     */
    @Override
    public void onTouchStart(float x, float y) {
        if (!CommonUtil.isTablet(mActivity)) {
            return;
        }
        if (mDrawView != null)
            mDrawView.touch_start(x, y);
    }

    @Override
    public void onTouchMove(float x, float y) {
        if (!CommonUtil.isTablet(mActivity)) {
            return;
        }
        if (mDrawView != null)
            mDrawView.touch_move(x, y);
    }

    @Override
    public void onTouchUp(float x, float y) {
        if (!CommonUtil.isTablet(mActivity)) {
            return;
        }
        if (mDrawView != null)
            mDrawView.touch_up();
    }

    /**
     * Returns to the edit screen; if strokes exist, the verified-photo badge is hidden, because a
     * drawn-on image no longer matches the stored original.
     */
    @Override
    public void onDoneDrawing() {
        onSwitchMode(CAMERA_SCREEN_MODE.EDIT);
        if (mDrawView.isDrawed()) {
            if (getEditFooterMenuFragment() != null) {
                getEditFooterMenuFragment().onShowVerifiedPhoto(false);
            }
        }
    }

    @Override
    public void onUndoDrawing() {
        if (mDrawView != null) {
            mDrawView.onClickUndo();
        }
    }

    @Override
    public void onClearAll() {
        if (mDrawView != null) {
            mDrawView.onClearAll();
        }
    }

    /**
     * Resets the drawn flag, shows the hint text, hides undo, then recomputes photo_mode so a
     * stored photo can go back to unedited.
     */
    @Override
    public void onStillNotDraw() {
        isDrawedPhoto = false;
        DrawingFooterMenuFragment drawingFooterMenuFragment = (DrawingFooterMenuFragment) mFragmentManager.findFragmentByTag("DrawingFooterMenuFragment");
        if (drawingFooterMenuFragment != null) {
            drawingFooterMenuFragment.onShowDrawOnPhotoToMarkDamageText(true);
        }
        DrawingHeaderMenuFragment drawingHeaderMenuFragment = (DrawingHeaderMenuFragment) mFragmentManager.findFragmentByTag("DrawingHeaderMenuFragment");
        if (drawingHeaderMenuFragment != null) {
            drawingHeaderMenuFragment.onShowUndoButton(false);
        }
        onUpdatePhotoState();
    }

    /**
     * The opposite of onStillNotDraw: marks the image as drawn, hides the hint, shows undo and
     * recomputes photo_mode.
     */
    @Override
    public void onDrawedOnImage() {
        isDrawedPhoto = true;
        DrawingFooterMenuFragment drawingFooterMenuFragment = (DrawingFooterMenuFragment) mFragmentManager.findFragmentByTag("DrawingFooterMenuFragment");
        if (drawingFooterMenuFragment != null) {
            drawingFooterMenuFragment.onShowDrawOnPhotoToMarkDamageText(false);
        }
        DrawingHeaderMenuFragment drawingHeaderMenuFragment = (DrawingHeaderMenuFragment) mFragmentManager.findFragmentByTag("DrawingHeaderMenuFragment");
        if (drawingHeaderMenuFragment != null) {
            drawingHeaderMenuFragment.onShowUndoButton(true);
        }
        onUpdatePhotoState();
    }

    /**
     * On tablets the drawing menus are hidden while a stroke is drawn and shown again by
     * onEndDrawingNewLine.
     */
    @Override
    public void onStartDrawingNewLine() {
        if (!CommonUtil.isTablet(mActivity)) {
            return;
        }
        onShowDrawingMenu(false);
    }

    @Override
    public void onEndDrawingNewLine() {
        if (!CommonUtil.isTablet(mActivity)) {
            return;
        }
        onShowDrawingMenu(true);
    }

    /**
     * An unchanged stored photo finishes without setting a result, so no new file is written.
     * Otherwise the visible DrawView is flattened to a file; RESULT_OK and the path are set only
     * when both the file and the bitmap exist, and the note is added only when it is not empty.
     */
    @Override
    public void onUsePhoto() {
        if (photo_mode == PHOTO_MODE.OLD_PHOTO_NOT_EDITED) {
            mActivity.finish();
            return;
        }
        mBitmap = CommonUtil.loadBitmapFromView(mDrawView);
        File imageFile = FileUtils.createImageFile(mActivity);
        FileUtils.saveBitmapToFile(mBitmap, imageFile);

        Intent resultIntent = new Intent();
        if (!TextUtils.isEmpty(mNote)) {
            resultIntent.putExtra("image_note", mNote);
        }

        if (mTimeStamp != null) {
            resultIntent.putExtra("time_stamp", mTimeStamp);
        }
        if (imageFile != null && mBitmap != null) {
            resultIntent.putExtra("image_path", imageFile.getAbsolutePath());
            mActivity.setResult(Activity.RESULT_OK, resultIntent);
        }
        mActivity.finish();
    }

    /**
     * A stored photo with a date shows the verified badge with that date; a gallery pick or a new
     * capture hides it.
     */
    @Override
    public void onEditFooterMenuCreatedView() {
        if (mPhotoItem != null) {
            if (getEditFooterMenuFragment() != null && mPhotoItem.getDate() != null) {
                getEditFooterMenuFragment().onShowVerifiedPhoto(true);
                getEditFooterMenuFragment().onSetVerifiedTime(mPhotoItem.getDate());
            }
        } else if (mUrlFromGallery != null) {
            if (getEditFooterMenuFragment() != null) {
                getEditFooterMenuFragment().onShowVerifiedPhoto(false);
            }
        } else {
            if (getEditFooterMenuFragment() != null) {
                getEditFooterMenuFragment().onShowVerifiedPhoto(false);
            }
        }
    }

    /**
     * In view mode closing ends the activity; in camera mode it clears the note, strokes and
     * background and goes back to the live preview.
     */
    @Override
    public void onCloseEditScreen() {
        if (isViewMode()) {
            mActivity.finish();
        } else {
            if (mDrawView != null) {
                mNote = "";
                mDrawView.onClearAll();
                mDrawView.setBackground(null);
            }
            onSwitchMode(CAMERA_SCREEN_MODE.CAMERA_SCREEN);
        }
    }

    /**
     * The view is flattened on the main thread before any background work, because views must not
     * be read off it; the callable then saves an app file, copies it to DCIM and registers the
     * copy with the gallery.
     */
    @Override
    public void onDownload() {
        mBitmap = CommonUtil.loadBitmapFromView(mDrawView);
        if (mOnHandleLoadingListener != null) {
            mOnHandleLoadingListener.onShowLoading();
        }
        Observable<Boolean> observable = Observable.fromCallable(() -> {
            File imageFile = FileUtils.createImageFile(mActivity);
            FileUtils.saveBitmapToFile(mBitmap, imageFile);
            try {
                File imageDCIMFile = FileUtils.createDCIMFile(imageFile.getName());
                FileUtils.copyFile(imageFile, imageDCIMFile);
                FileUtils.addImageIntoGallery(mActivity, imageDCIMFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return Boolean.TRUE;
        });

        // subscribeOn runs the callable on an io thread and observeOn delivers its result on the
        // main thread, where the Toast and loading listener must run; the delegate keeps the
        // subscription so onStop can end it.
        mSubscriptionLifecycleDelegate.addSubscription(
                observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                functionBoolean -> {
                                    if (mOnHandleLoadingListener != null) {
                                        mOnHandleLoadingListener.onHideLoading();
                                    }
                                    Toast.makeText(mActivity, mActivity.getText(R.string.save_photo_success), Toast.LENGTH_LONG).show();
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                })
        );
    }

    @Override
    public void onOpenDrawingScreen() {
        onSwitchMode(CAMERA_SCREEN_MODE.DRAWING);
    }

    /**
     * The dialog opens with the current note; its callback stores the new note and recomputes
     * photo_mode, so a changed note marks a stored photo as edited.
     */
    @Override
    public void onOpenAddNoteScreen() {
        PhotoNoteDialog photoDialog = new PhotoNoteDialog();
        photoDialog.setmPhotoTabPosition(mPhotoTabPosition);
        photoDialog.setOnPhotoNoteListener((note) -> {
            mNote = note;
            onUpdatePhotoState();
        });
        photoDialog.setmNote(mNote);
        photoDialog.show(mFragmentManager, "");
    }

    /**
     * Lets the host read whether the photo is new, stored and unchanged, or stored and edited.
     */
    public PHOTO_MODE getPhoto_mode() {
        return photo_mode;
    }

    /**
     * Only stored photos change state here; NEW_PHOTO is never left. For example, if a note is
     * added to a stored photo, the mode becomes OLD_PHOTO_EDITED, Cancel is shown and mTimeStamp
     * is set to now; undoing all edits returns it to OLD_PHOTO_NOT_EDITED.
     */
    private void onUpdatePhotoState() {
        if (photo_mode != PHOTO_MODE.NEW_PHOTO) {
            if (isAddedNote() || isDrawedPhoto) {
                photo_mode = PHOTO_MODE.OLD_PHOTO_EDITED;
                onShowCancelButtonEditMenu(true);
                mTimeStamp = new Date();
            } else {
                photo_mode = PHOTO_MODE.OLD_PHOTO_NOT_EDITED;
                onShowCancelButtonEditMenu(false);
            }
        }
    }

    /**
     * Reads mPhotoItem without a null check, which holds because only the stored-photo path leaves
     * photo_mode other than NEW_PHOTO. Examples: stored null with a blank note gives false; stored
     * "Dent" with "dent" gives false; stored "Dent" with "" matches neither of the first two tests
     * and gives true, so clearing a note counts as an edit.
     */
    private boolean isAddedNote() {
        if ((mPhotoItem.getNote() == null && mNote != null && !mNote.trim().equalsIgnoreCase("")) ||
                (mPhotoItem.getNote() != null && mNote != null
                        && !mNote.trim().equalsIgnoreCase("") && !mPhotoItem.getNote().trim().equalsIgnoreCase(mNote.trim()))) {
            return true;
        } else if ((mPhotoItem.getNote() == null && (mNote == null || mNote.trim().equalsIgnoreCase(""))) ||
                (mPhotoItem.getNote() != null && mPhotoItem.getNote().equalsIgnoreCase(mNote))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses torch mode rather than a flash setting, so the light stays on until it is switched off.
     */
    private void onFlashTorchTurnOn(boolean isEnable) {
        if (isEnable) {
            mCameraView.setFlash(CameraView.FLASH_TORCH);
        } else {
            mCameraView.setFlash(CameraView.FLASH_OFF);
        }
    }

    /**
     * Scales the image to the camera view's measured size, displays it in the DrawView and
     * switches to the edit screen without waiting for the empty load callbacks; any exception is
     * only printed.
     */
    private void onLoadPhoto(Uri imageUri) {
        try {
            ImageLoader.displayUseBitmap(mActivity, ImageView.ScaleType.CENTER_INSIDE, imageUri, mCameraView.getMeasuredWidth(), mCameraView.getMeasuredHeight(), mDrawView, new ImageLoader.ImageLoaderDrawableListener() {
                @Override
                public void onFailed() {
                }

                @Override
                public void onCompleted() {
                }
            });
            onSwitchMode(CAMERA_SCREEN_MODE.EDIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depends only on fields read from the intent, so the result does not change after onCreate.
     */
    private boolean isViewMode() {
        return mPhotoItem != null || mUrlFromGallery != null;
    }

    /**
     * An open camera is stopped first so start reopens it with autofocus on; if start fails, a
     * toast appears only while the activity is alive.
     */
    private void startCameraPreview() {
        if (mCameraView.isCameraOpened()) {
            mCameraView.stop();
        }
        mCameraView.setAutoFocus(true);
        try {
            mCameraView.start();
        } catch (Exception e) {
            if (mActivity != null && !mActivity.isDestroyed()) {
                Toast.makeText(mActivity, R.string.msg_can_not_start_camera, Toast.LENGTH_SHORT).show();
            }
            e.printStackTrace();
        }
    }

    private void stopCameraPreview() {
        if (mCameraView != null && mCameraView.isCameraOpened()) {
            mCameraView.stop();
        }
    }

    /**
     * The three screens that onSwitchMode can show.
     */
    private enum CAMERA_SCREEN_MODE {
        CAMERA_SCREEN, EDIT, DRAWING
    }

    /**
     * Public so the host can interpret getPhoto_mode.
     */
    public enum PHOTO_MODE {
        NEW_PHOTO, OLD_PHOTO_NOT_EDITED, OLD_PHOTO_EDITED
    }

    /**
     * The two views share one area and exactly one is visible. Each switch creates fresh menu
     * fragments, so any state they show must be seeded from fields here, as the camera menu is
     * with the flash and capture flags. Only the DRAWING screen lets the DrawView accept strokes.
     */
    private void onSwitchMode(CAMERA_SCREEN_MODE type) {
        switch (type) {
            case CAMERA_SCREEN: {
                mDrawView.setVisibility(View.GONE);
                mCameraView.setVisibility(View.VISIBLE);
                onAddCameraMenu(mFragmentManager);
                break;
            }
            case EDIT: {
                mDrawView.setVisibility(View.VISIBLE);
                mCameraView.setVisibility(View.GONE);
                mDrawView.setCanDraw(false);
                onAddEditMenu(mFragmentManager);
                break;
            }
            case DRAWING: {
                mDrawView.setVisibility(View.VISIBLE);
                mCameraView.setVisibility(View.GONE);
                mDrawView.setCanDraw(true);
                onAddDrawingMenu(mFragmentManager);
                break;
            }
        }
    }

    /**
     * New fragments start blank, so the current flash choice and capture-button state are passed
     * in before they are added.
     */
    private void onAddCameraMenu(FragmentManager fragmentManager) {
        CameraHeaderMenuFragment cameraHeaderMenuFragment = new CameraHeaderMenuFragment();
        cameraHeaderMenuFragment.setOnCameraHeaderMenuListener(this);
        cameraHeaderMenuFragment.setEnableFlash(isFlashTurnOn);
        CameraFooterMenuFragment cameraFooterMenuFragment = new CameraFooterMenuFragment();
        cameraFooterMenuFragment.setOnCameraFooterMenuListener(this);
        cameraFooterMenuFragment.setEnableCameraShotButton(isEnableCameraShotButton);
        onAddMenu(fragmentManager, cameraHeaderMenuFragment, cameraFooterMenuFragment);
    }

    private void onAddEditMenu(FragmentManager fragmentManager) {
        EditHeaderMenuFragment editHeaderMenuFragment = new EditHeaderMenuFragment();
        editHeaderMenuFragment.setOnEditHeaderMenuListener(this);
        EditFooterMenuFragment editFooterMenuFragment = new EditFooterMenuFragment();
        editFooterMenuFragment.setOnEditFooterMenuListener(this);
        onAddMenu(fragmentManager, editHeaderMenuFragment, editFooterMenuFragment);
    }

    private void onAddDrawingMenu(FragmentManager fragmentManager) {
        DrawingHeaderMenuFragment drawingHeaderMenuFragment = new DrawingHeaderMenuFragment();
        drawingHeaderMenuFragment.setOnDrawingHeaderMenuListener(this);
        DrawingFooterMenuFragment drawingFooterMenuFragment = new DrawingFooterMenuFragment();
        drawingFooterMenuFragment.setOnDrawingFooterMenuListener(this);
        onAddMenu(fragmentManager, drawingHeaderMenuFragment, drawingFooterMenuFragment);
    }

    /**
     * Header and footer go into their own containers, replacing whatever menus were there before.
     */
    private void onAddMenu(FragmentManager fragmentManager, Fragment headerFragment, Fragment footerFragment) {
        ActivityUtils.replaceFragment(R.id.flHeader, fragmentManager, headerFragment, false);
        ActivityUtils.replaceFragment(R.id.flFooter, fragmentManager, footerFragment, false);
    }

    /**
     * The subscription delegate is started before any work that adds subscriptions. A stored item
     * is downloaded from its S3 link; a gallery path is loaded from the local file; otherwise the
     * camera screen opens and gets its callback.
     */
    private void initView() {
        mSubscriptionLifecycleDelegate.onStart();
        if (isViewMode()) {
            onSwitchMode(CAMERA_SCREEN_MODE.EDIT);
            if (mPhotoItem != null) {
                String amazonS3PhotoLink = AmazonS3.getS3PhotoLink(mPhotoItem.getUrl());

                if (mOnHandleLoadingListener != null) {
                    mOnHandleLoadingListener.onShowLoading();
                }

                // Both listener methods return false, so Glide still delivers the bitmap to the
                // DrawView target; onResourceReady also sets it itself and hides the loading
                // indicator on success or failure.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(mActivity).asBitmap();
                requestBuilder.addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (mOnHandleLoadingListener != null) {
                            mOnHandleLoadingListener.onHideLoading();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        mDrawView.setImageBitmap(resource);
                        if (mOnHandleLoadingListener != null) {
                            mOnHandleLoadingListener.onHideLoading();
                        }
                        return false;
                    }
                });

                requestBuilder.load(amazonS3PhotoLink);
                requestBuilder.into(mDrawView);

                // The mode is set before the image arrives, so edits made during the download are
                // measured against the unedited state.
                photo_mode = PHOTO_MODE.OLD_PHOTO_NOT_EDITED;
                onShowCancelButtonEditMenu(false);
            } else if (mUrlFromGallery != null) {
                photo_mode = PHOTO_MODE.NEW_PHOTO;
                // A gallery path is handled as a new photo, so onUsePhoto always writes a file for
                // it.
                onLoadPhoto(Uri.fromFile(new File(mUrlFromGallery)));
                onShowCancelButtonEditMenu(true);
            }
        } else {
            photo_mode = PHOTO_MODE.NEW_PHOTO;

            onSwitchMode(CAMERA_SCREEN_MODE.CAMERA_SCREEN);
            // The camera callback is registered only when the camera screen is used.
            mCameraView.addCallback(mCameraCallback);

            onShowCancelButtonEditMenu(true);
        }
        // The DrawView listener is registered in every mode, after the first screen switch.
        mDrawView.setOnDrawingOnDrawViewListener(this);
    }

    private void onShowDrawingMenu(boolean isShow) {
        DrawingFooterMenuFragment drawingFooterMenuFragment = (DrawingFooterMenuFragment) mFragmentManager.findFragmentByTag("DrawingFooterMenuFragment");
        if (drawingFooterMenuFragment != null) {
            drawingFooterMenuFragment.onShowDrawingFooterMenu(isShow);
        }
        DrawingHeaderMenuFragment drawingHeaderMenuFragment = (DrawingHeaderMenuFragment) mFragmentManager.findFragmentByTag("DrawingHeaderMenuFragment");
        if (drawingHeaderMenuFragment != null) {
            drawingHeaderMenuFragment.onShowDrawingHeaderMenu(isShow);
        }
    }

    private void onShowCancelButtonEditMenu(boolean isShow) {
        if (getEditHeaderMenuFragment() != null) {
            getEditHeaderMenuFragment().onShowCancelText(isShow);
        }
    }

    private EditHeaderMenuFragment getEditHeaderMenuFragment() {
        return (EditHeaderMenuFragment) mFragmentManager.findFragmentByTag("EditHeaderMenuFragment");
    }

    private EditFooterMenuFragment getEditFooterMenuFragment() {
        return (EditFooterMenuFragment) mFragmentManager.findFragmentByTag("EditFooterMenuFragment");
    }

    /**
     * Registered in initView only in camera mode; the open and closed handlers keep the capture
     * button and its stored flag in step with the camera.
     */
    private CameraView.Callback mCameraCallback = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            onFlashTorchTurnOn(false);
            isEnableCameraShotButton = true;

            CameraFooterMenuFragment cameraFooterMenuFragment = (CameraFooterMenuFragment) mFragmentManager.findFragmentByTag("CameraFooterMenuFragment");
            if (cameraFooterMenuFragment != null) {
                cameraFooterMenuFragment.onEnableCaptureButton(true);
            }
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            onFlashTorchTurnOn(false);
            isEnableCameraShotButton = false;

            CameraFooterMenuFragment cameraFooterMenuFragment = (CameraFooterMenuFragment) mFragmentManager.findFragmentByTag("CameraFooterMenuFragment");
            if (cameraFooterMenuFragment != null) {
                cameraFooterMenuFragment.onEnableCaptureButton(false);
            }
        }

        // Starts one orientation sample, turns the torch off and decodes the bytes on an io
        // thread, passing whether the front camera took the shot. The switch to the edit screen
        // happens at once, before the bitmap is ready; the main-thread subscriber then sets the
        // image.
        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            orientationEventListener.enable();
            onFlashTorchTurnOn(false);
            Observable<File> observable = Observable.fromCallable(() -> {
                mBitmap = ResizeBitmapUtils.saveBytesToBitmap(data, cameraView.getFacing() == CameraView.FACING_FRONT);
                File mImageFile = FileUtils.createImageFile(mActivity);
                FileUtils.saveBitmapToFile(mBitmap, mImageFile);
                return mImageFile;
            });
            mSubscriptionLifecycleDelegate.addSubscription(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(
                            functionFile -> {
                                // The crop keeps the preview's aspect ratio: expectedHeight =
                                // preview height times bitmap width over preview width. With a
                                // 1080 by 1200 preview and a 3024 by 4032 bitmap, 1200 times 3024
                                // over 1080 gives 3360, so the top 3360 rows are kept; a taller
                                // preview gives a value at or above 4032 and keeps the full
                                // height. The crop comes before rotationPicture is applied.
                                Matrix mat = new Matrix();
                                mat.postRotate(rotationPicture);
                                int w = mBitmap.getWidth();
                                int expectedHeight = mCameraView.getMeasuredHeight() * mBitmap.getWidth() / mCameraView.getWidth();
                                int h;
                                if (expectedHeight >= mBitmap.getHeight()) {
                                    h = mBitmap.getHeight();
                                } else {
                                    h = expectedHeight;
                                }
                                Bitmap bitmap = Bitmap.createBitmap(mBitmap, 0, 0, w,
                                        h, mat, true);
                                mDrawView.setImageBitmap(bitmap);
                            },
                            throwable -> {
                                throwable.printStackTrace();
                            }));
            onSwitchMode(CAMERA_SCREEN_MODE.EDIT);
        }
    };

    /**
     * Lets the host show and hide a loading indicator during downloads and saves.
     */
    public interface OnHandleLoadingListener {
        void onShowLoading();

        void onHideLoading();
    }
}
