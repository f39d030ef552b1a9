/*
 * Base fragment for one tab of vehicle photos. Each PhotoCustomView slot reports taps here; the
 * fragment records the tapped slot in mSelectedView, asks for permissions, and starts the camera
 * or the gallery. When the camera result arrives, it uploads the file through the vehicle
 * presenter. Upload ids from the presenter are mapped to their slots in mUploadData and also put
 * into the parent PhotosFragment's upload-state map, so the success and fail callbacks can find
 * the right slot and clear that state. Subclasses supply layout, labels, the photo key prefix and
 * per-index data updates through the abstract hooks. Slot indexes come from each view's tag.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.photo.PhotoBottomOptionDialog;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.mvp.camera.PhotoNoteDialog;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleContract;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public abstract class BasePhotoFragment extends BaseFragment implements AmazonS3.OnPhotoUploadListener,
        PhotoCustomView.OnPhotoItemListener,SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Must be set before onCreate, which uses it at once to register the preference listener.
     */
    @Inject
    PreferManager mPreferManager;

    @BindView(R.id.photo_root)
    View mRoot;

    /**
     * Never assigned in this class; its value goes to the camera activity and the note dialog as
     * the photo tab position.
     */
    protected int mPhotoTabPosition;
    /**
     * Taken from the parent in onCreate and null when the parent is not a PhotosFragment, in which
     * case the upload, delete, save and cancel paths skip every presenter call.
     */
    @Nullable
    VehicleContract.Presenter mVehiclePresenter;

    /**
     * Slot that the last camera, gallery, note or view-detail action started from; camera and
     * gallery results are applied to this view, so a second tap before a result arrives redirects
     * that result to the newer slot.
     */
    @Nullable
    private PhotoCustomView mSelectedView;
    /**
     * File picked from the gallery or returned by the camera; it is uploaded once the camera
     * result arrives.
     */
    private File mUploadImage;
    /**
     * Maps each upload id returned by the presenter to the slot it started from; entries are
     * removed in uploadPhotoSuccess.
     */
    private HashMap<Integer, PhotoCustomView> mUploadData = new HashMap<>();
    /**
     * Holds the latest permission request so onRequestPermissionsResult can pass the reply to it;
     * each new request replaces the previous one.
     */
    private PermissionRequest mPermissionRequest;
    /**
     * Slot of the most recent successful upload, kept so hideLoading can clear its spinner.
     */
    private PhotoCustomView mPhotoCustomView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof PhotosFragment) {
            mVehiclePresenter = ((PhotosFragment) getParentFragment()).getVehiclePresenter();
        }
        // Registered again in onViewCreated, so the listener comes back after onDestroyView
        // unregisters it and the view is rebuilt.
        mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
        // Layout waits until mRoot has a measured width w, because the slot size is derived from
        // it.
        CommonUtil.waitForMeasure(mRoot, (v, w, h) -> {
            if (!isAdded()) {
                // Check if this fragment is currently added to the current activity
                // to prevent java.lang.IllegalStateException: Fragment not attached to Activity
                return;
            }

            // All three values are pixels, as returned by getDimensionPixelSize.
            int totalHorizontalPaddingDp = getResources().getDimensionPixelSize(R.dimen.w_80dp);
            int bottomMarginDp = getResources().getDimensionPixelSize(R.dimen.w_20dp);
            int topMarginDp = getResources().getDimensionPixelSize(R.dimen.w_30dp);
            // Three slots share the width left after the w_80dp padding; for example, w = 1080 and
            // padding 240 px give (1080 - 240) / 3 = 280 px per slot, with integer division
            // dropping any remainder.
            int photoWidth = (w - totalHorizontalPaddingDp) / 3;
            // update layout for photo items
            updatePhotoItemLayout(photoWidth);

            // update vehicle photo position below line item
            int top = photoWidth + bottomMarginDp;
            // The diagram goes one slot plus w_20dp down and two slots plus w_30dp across; with
            // 280 px slots and margins of 40 and 60 px, top = 320 and marginLeft = 620, passed in
            // that order.
            int marginLeft = photoWidth * 2 + topMarginDp;
            updateVehiclePhotoLayout(top, marginLeft);

            // update label name
            updateLabel();
            updateNote();

            // After 500 ms, fills the slots from the presenter's current URL map with isReload
            // false; if there is no presenter or no map, nothing is loaded.
            mRoot.postDelayed(() -> {
                if (getParentFragment() instanceof PhotosFragment) {
                    VehicleContract.Presenter presenter = ((PhotosFragment) getParentFragment()).getVehiclePresenter();
                    if (presenter != null && presenter.getMapUrlWithPanelNameData() != null) {
                        loadDataDone(presenter.getMapUrlWithPanelNameData(), false);
                    }
                }
            }, 500);
        });
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onViewCreated; preference changes are ignored until the view
        // is created again.
        mPreferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reacts only to keys that PreferManager reports as photos added elsewhere or a changed
        // vehicle diagram; it then reloads the presenter data and redraws the diagram.
        if (getActivity() != null && mVehiclePresenter != null &&
                getParentFragment() instanceof PhotosFragment &&
                (mPreferManager.isPhotoAddedFromOtherService(key) ||
                        mPreferManager.checkNeedUpdateVehicleDiagram(key))) {
            mVehiclePresenter.initData(getActivity(), true);
            updateVehicleDiagram(getVehicleTypeImage());
        }
    }

    @Override
    protected void initData() {
        // Draws the diagram picked from the stored vehicle type and this tab's prefix.
        updateVehicleDiagram(getVehicleTypeImage());
    }

    /**
     * This method open camera
     */
    protected void openCamera() {
        // Camera and both storage permissions are requested together. Once granted, the camera
        // activity starts with request code 1001, whose result onActivityResult uploads. If the
        // user chose not to be asked again, a snackbar links to app settings instead.
        PermissionRequest request = PermissionRequest.of(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionRequest.CAMERA_CODE);
        request.onGranted(() -> {
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA);
            intent.putExtra("PHOTO_TAB_POSITION", mPhotoTabPosition);
            startActivityForResult(intent, 1001);
        });
        request.onDontAsk(() -> {
            // get root view
            if (getView() == null) return;
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_camera), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), v -> CommonUtil.openAppSettings(getActivity()));
            snackbar.show();
        });
        // Stored before send so the permission reply can be routed back to this request.
        mPermissionRequest = request;
        request.send(this);
    }

    /**
     * This method open gallery app to get image
     */
    protected void openGallery() {
        // Only read access is needed to pick an image; the picker result returns with request code
        // 1002.
        PermissionRequest request = PermissionRequest.of(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionRequest.READ_STORAGE_CODE);
        request.onGranted(() -> CommonUtil.openGallery(this, 1002));
        request.onDontAsk(() -> {
            // get root view
            if (getView() == null) return;
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_storage), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), v -> CommonUtil.openAppSettings(getActivity()));
            snackbar.show();
        });
        mPermissionRequest = request;
        request.send(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // mPermissionRequest is set only in openCamera, openGallery and savePhoto, so it is null
        // when the fragment was recreated while a request was open; that result is dropped.
        if (mPermissionRequest != null) {
            mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result leaves the slot unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 1001 is the camera activity, reached directly, after a gallery pick, or from
                // view detail; its result carries the note, an optional time stamp and the image
                // path.
                if (requestCode == 1001) {
                    // A missing note counts as empty, which hides the slot's note marker.
                    if (data.hasExtra("image_note")) {
                        showNote(data.getStringExtra("image_note"));
                    } else {
                        showNote("");
                    }

                    // get time stamp if it is available
                    if (data.hasExtra("time_stamp") && data.getSerializableExtra("time_stamp") != null) {
                        setTimeStamp((Date) data.getSerializableExtra("time_stamp"));
                    }
                    // get image path
                    String imagePath = data.getStringExtra("image_path");
                    mUploadImage = new File(imagePath);

                    // When offline, doUploadImage is not reached, so the slot keeps its old image
                    // and only the error dialog shows.
                    if (checkInternetConnection()) {
                        doUploadImage();
                    } else {
                        showNoNetworkErrorDialog();
                    }
                } else if (requestCode == 1002) {
                    if (data != null) {
                        mUploadImage = FileUtils.convertUriToFile(getContext(), data.getData());
                        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA);
                        intent.putExtra("PHOTO_TAB_POSITION", mPhotoTabPosition);
                        intent.putExtra("URL_FROM_GALLERY", mUploadImage.getAbsolutePath());
                        startActivityForResult(intent, 1001);
                    }
                }
                break;
        }
    }

    /**
     * This method show note to interface
     */
    private void showNote(String note) {
        // The marker shows only for a non-empty note, but the text, even when empty, is still
        // stored through setNote.
        if (getSelectedView() != null) {
            getSelectedView().showNote(!TextUtils.isEmpty(note));
        }
        setNote(note);
    }

    /**
     * Set note when user finish using note dialog
     */
    private void setNote(String note) {
        if (getSelectedView() != null) {
            // The index comes from the view tag; a view without a tag gives -1, which the subclass
            // receives unchanged.
            setNote(note, getPositionByView(getSelectedView()));
        }
    }

    /**
     * Set time stamp of the photo returned from camera
     */
    private void setTimeStamp(Date timeStamp) {
        if (getSelectedView() != null) {
            setTimeStamp(timeStamp, getPositionByView(getSelectedView()));
        }
    }

    /**
     * Show the selected image and upload it to server
     */
    private void doUploadImage() {
        // Does nothing without both a selected slot and a file; otherwise the slot shows the local
        // file before the upload finishes.
        if (getSelectedView() != null && mUploadImage != null) {
            // set image to interface
            getSelectedView().setImage(mUploadImage);
            if (checkInternetConnection()) {
                // upload image
                uploadImageToServer(mUploadImage);
            } else {
                showNoNetworkErrorDialog();
            }
        }
    }

    /**
     * This method upload image to server
     */
    private void uploadImageToServer(File uploadImage) {
        if (getSelectedView() != null) {
            // Subclass data for the slot index is prepared, and the slot shows uploading, even
            // when no presenter exists to send the file.
            updateDataBeforeUpLoad(getPositionByView(getSelectedView()));
            getSelectedView().setUploading(true);
            if (mVehiclePresenter != null) {
                // The returned id keys both mUploadData and the parent's upload-state map, where
                // it stays true until a success or fail callback removes it.
                int result = mVehiclePresenter.uploadImageToAWS(Objects.requireNonNull(getActivity()),
                        getPrefixForPhotoKey(), mPreferManager.getUserId(), uploadImage, this);
                mUploadData.put(result, getSelectedView());
                if (getParentFragment() instanceof PhotosFragment) {
                    ((PhotosFragment) getParentFragment()).getPhotoUploadState().put(result, true);
                }
            }
        }
    }

    private PhotoCustomView getSelectedView() {
        return mSelectedView;
    }

    @Override
    public void uploadPhotoSuccess(int id, String url) {
        // Callbacks can arrive after the fragment is detached; such results are dropped entirely,
        // including removal of the parent's state entry.
        if (!isAdded()) {
            // Check if this fragment is currently added to the current activity
            // to prevent java.lang.IllegalStateException: Fragment not attached to Activity
            return;
        }
        Log.d(TAG, "Image Upload label: " + url);
        if (getParentFragment() instanceof PhotosFragment) {
            ((PhotosFragment) getParentFragment()).getPhotoUploadState().remove(id);
        }
        // An id missing from mUploadData finds no view, and the map update, subclass update and
        // loading reset are skipped.
        mPhotoCustomView = mUploadData.get(id);
        if (mPhotoCustomView != null) {
            mUploadData.remove(id);
            if (mVehiclePresenter != null) {
                // The presenter's map is keyed by the slot's label with panel name, lower-cased in
                // the device locale, and now points at the uploaded URL; loadDataDone reads this
                // map.
                mVehiclePresenter.getMapUrlWithPanelNameData().put(mPhotoCustomView.getLabelWithPanelName(getPrefixForPhotoKey())
                        .toLowerCase(Locale.getDefault()), url);
            }
            updateDataAfterUploaded(id, url, getPositionByView(mPhotoCustomView));
            hideLoading();
        }
    }

    @Override
    public void uploadPhotoFail(int id, String error) {
        if (!isAdded()) {
            // Check if this fragment is currently added to the current activity
            // to prevent java.lang.IllegalStateException: Fragment not attached to Activity
            return;
        }
        if (getParentFragment() instanceof PhotosFragment) {
            ((PhotosFragment) getParentFragment()).getPhotoUploadState().remove(id);
        }
        // The failed slot goes back to its default image; its label, empty when the id is unknown,
        // fills the failure message.
        PhotoCustomView photoCustomView = mUploadData.get(id);
        String label = "";
        if (photoCustomView != null) {
            photoCustomView.setUploading(false);
            photoCustomView.setDefaultImage();
            label = photoCustomView.getLabel();
        }
        showInformationDialog(getString(R.string.fail_title), getString(R.string.msg_update_photo_fail, label));
    }

    /**
     * Clears only the spinner of the slot from the last successful upload, then dismisses the
     * loading dialog.
     */
    public void hideLoading() {
        if (mPhotoCustomView != null) {
            mPhotoCustomView.setUploading(false);
        }
        dismissLoadingDialog();
    }

    /**
     * Get photo data list by type
     */
    @Nullable
    protected List<PhotoItem> getPhotoDataListByType() {
        // Otherwise returns the presenter's list for this tab's prefix, which slot indexes point
        // into.
        if (mVehiclePresenter != null) {
            return mVehiclePresenter.getPhotoListByType(getPrefixForPhotoKey());
        }
        return null;
    }

    /**
     * Update layout for photo item
     *
     * @param width width of photo item
     */
    protected abstract void updatePhotoItemLayout(int width);

    /**
     * Update vehicle photo
     *
     * @param width is the vehicle diagram width
     * @param height is the vehicle diagram height
     */
    protected abstract void updateVehiclePhotoLayout(int width, int height);

    /**
     * Update vehicle diagram
     */
    protected abstract void updateVehicleDiagram(@DrawableRes int imageResource);

    /**
     * Update label name
     */
    protected abstract void updateLabel();

    /**
     * Update note text and image
     */
    protected abstract void updateNote();

    /**
     * This method is prefix for photo key
     */
    @NonNull
    protected abstract String getPrefixForPhotoKey();

    /**
     * Update data action after Load done
     */
    protected abstract void loadDataDone(@NonNull HashMap<String, String> mapUrlWithPanelName, boolean isReload);

    /**
     * Update data action before Upload photo
     */
    protected abstract void updateDataBeforeUpLoad(int photoIndex);

    /**
     * Update data action after Upload photo
     */
    protected abstract void updateDataAfterUploaded(int id, String url, int photoIndex);

    /**
     * Set note for PhotoItem
     *
     * @param note         note content
     * @param photoIndex   position of the photo
     */
    protected abstract void setNote(String note, int photoIndex);

    /**
     * Set time stamp for PhotoItem
     *
     * @param timeStamp    time stamp
     * @param photoIndex   position of the photo
     */
    protected abstract void setTimeStamp(Date timeStamp, int photoIndex);

    @Override
    public void onCapturePhoto(@NonNull PhotoCustomView photoCustomView) {
        // Remembered so the camera result lands on this slot.
        mSelectedView = photoCustomView;
        openCamera();
    }

    @Override
    public void onAddPhotoLib(@NonNull PhotoCustomView photoCustomView) {
        mSelectedView = photoCustomView;
        openGallery();
    }

    @Override
    public void onOpenNote(@NonNull PhotoCustomView photoCustomView) {
        mSelectedView = photoCustomView;
        // The dialog opens with the slot's current note when its index maps to a PhotoItem; Done
        // goes through showNote, which updates both the marker and the stored note.
        PhotoNoteDialog noteDialog = new PhotoNoteDialog();
        noteDialog.setmPhotoTabPosition(mPhotoTabPosition);
        // show dialog for note
        noteDialog.setOnPhotoNoteListener(new PhotoNoteDialog.OnPhotoNoteListener() {
            @Override
            public void onDone(String note) {
                showNote(note);
            }
        });
        PhotoItem item = getPhotoItemByView(photoCustomView);
        if (item != null) {
            noteDialog.setmNote(item.getNote());
        }
        noteDialog.show(getFragmentManager(), "");
    }

    @Override
    public void openOptionMenu(@NonNull PhotoCustomView photoCustomView) {
        // Each menu action looks up the PhotoItem again when it is chosen, so a slot with no item
        // at its index ignores view, save and delete.
        PhotoBottomOptionDialog dialog = new PhotoBottomOptionDialog(photoCustomView.getContext());
        dialog.setListener(new PhotoBottomOptionDialog.IPhotoOptionDialogListener() {
            @Override
            public void onViewDetail() {
                PhotoItem item = getPhotoItemByView(photoCustomView);
                if (item != null) {
                    // The detail view returns on request 1001, the same result path as a capture,
                    // so the selected slot must be set first.
                    mSelectedView = photoCustomView;
                    Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA);
                    intent.putExtra("PHOTO_TAB_POSITION", mPhotoTabPosition);
                    intent.putExtra("PHOTO_ITEM", item);
                    startActivityForResult(intent, 1001);
                }
            }

            @Override
            public void onCamera() {
                onCapturePhoto(photoCustomView);
            }

            @Override
            public void onLibrary() {
                onAddPhotoLib(photoCustomView);
            }

            @Override
            public void onSavePhoto() {
                PhotoItem item = getPhotoItemByView(photoCustomView);
                if (item != null)
                    savePhoto(item);
            }

            @Override
            public void onDelete() {
                PhotoItem item = getPhotoItemByView(photoCustomView);
                if (item != null) {
                    deleteImage(photoCustomView, item);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void cancelUpload(@NonNull PhotoCustomView photoCustomView) {
        // After YES, the transfer id is found by searching mUploadData values for this view. The
        // AWS transfer is cancelled only if an id is found, but the slot's uploading state is
        // reset either way.
        showCommonDialog(getString(R.string.confirm_to_cancel_uploading), new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.YES.getValue());
                add(EstimateDialog.TypeButtonDialog.NO.getValue());
            }
        }, dialog -> {
            if (dialog == EstimateDialog.TypeButtonDialog.YES) {
                if (mVehiclePresenter != null) {
                    Integer id = mVehiclePresenter.getTransferIdByValue(mUploadData, photoCustomView);
                    if (id != null)
                        mVehiclePresenter.cancelUploadToAWS(Objects.requireNonNull(getActivity()), id);
                    photoCustomView.cancelUploading();
                }
            }
        });
    }

    public void deleteImage(@NonNull PhotoCustomView photoCustomView, PhotoItem item) {
        // After YES, the presenter deletes by the item's URL and the slot is reset at once,
        // without waiting for the deletion result.
        showCommonDialog(getString(R.string.delete_photo_confirm), new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.YES.getValue());
                add(EstimateDialog.TypeButtonDialog.NO.getValue());
            }
        }, dialog -> {
            if (dialog == EstimateDialog.TypeButtonDialog.YES) {
                if (mVehiclePresenter != null) {
                    mVehiclePresenter.deleteImage(getContext(), getPrefixForPhotoKey(), item.getUrl());
                    photoCustomView.setDefaultImage();
                    photoCustomView.showNote(false);
                }
            }
        });
    }

    /**
     * Get Photo CustomView position with tag
     */
    private int getPositionByView(PhotoCustomView photoCustomView) {
        if (photoCustomView != null) {
            Object tag = photoCustomView.getTag();
            if (tag != null) {
                // The tag must hold a decimal integer string; any other text makes Integer.valueOf
                // throw NumberFormatException.
                return Integer.valueOf(tag.toString());
            }
        }
        return -1;
    }

    private void savePhoto(PhotoItem item) {
        // Needs only write permission; once it is granted, the presenter saves the item to the
        // gallery.
        PermissionRequest request = PermissionRequest.of(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionRequest.WRITE_STORAGE_CODE);
        request.onGranted(() -> {
            if (mVehiclePresenter != null)
                mVehiclePresenter.saveImageToGallery(getActivity(), item, false);
        });
        request.onDontAsk(() -> {
            // get root view
            if (getView() == null) return;
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_storage), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), v -> CommonUtil.openAppSettings(getActivity()));
            snackbar.show();
        });
        mPermissionRequest = request;
        request.send(this);
    }

    /**
     * Get PhotoItem with position
     *
     * @param photoCustomView view in tap event
     * @return PhotoItem
     */
    @Nullable
    private PhotoItem getPhotoItemByView(PhotoCustomView photoCustomView) {
        List<PhotoItem> photoItems = getPhotoDataListByType();
        int position = getPositionByView(photoCustomView);
        // Positions that are out of range, including -1 from an untagged view, return null instead
        // of throwing.
        if (photoItems != null && position >= 0 && position < photoItems.size())
            return photoItems.get(position);
        return null;
    }

    /**
     * Get Drawable resource of Vehicle Diagram by type
     *
     * @return Drawable resource
     */
    private int getVehicleTypeImage() {
        // Type 2 picks the truck diagrams and type 3 the SUV diagrams; 1 and any other value fall
        // back to the car. In each case, a prefix equal to the interior string, ignoring case,
        // selects the interior drawable.
        switch (mPreferManager.getVehicleType()) {
            case 2:
                if (getPrefixForPhotoKey().equalsIgnoreCase(getString(R.string.interior)))
                    return R.drawable.ic_interior_truck_diagram;
                else
                    return R.drawable.ic_truck_diagram;
            case 3:
                if (getPrefixForPhotoKey().equalsIgnoreCase(getString(R.string.interior)))
                    return R.drawable.ic_interior_suv_diagram;
                else
                    return R.drawable.ic_suv_diagram;
            case 1:
            default:
                if (getPrefixForPhotoKey().equalsIgnoreCase(getString(R.string.interior)))
                    return R.drawable.ic_interior_car_diagram;
                else
                    return R.drawable.ic_car_diagram;
        }
    }

}
