/*
 * Shows a three-column grid of miscellaneous vehicle photos where the user can take, pick,
 * annotate, save, delete and upload photos, and can add custom-named rows. The list comes from the
 * VehicleContract.Presenter that the parent PhotosFragment provides, and the presenter also
 * performs uploads, deletes and gallery saves. Each tap stores the row's position in
 * mSelectedPosition and its custom flag in isCustom, then asks for a permission before opening the
 * camera or gallery. The activity result later applies the note, timestamp and upload to that
 * stored row. Upload callbacks find their row again through mUploadPosition, so that map must
 * shift whenever a custom row is removed.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.garvetor.mobiletechbooks.utils.decoration.GridNoRightItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

public class MiscPhotoFragment extends BaseFragment implements Observer, AmazonS3.OnPhotoUploadListener {
    /**
     * Request codes tell onActivityResult which flow returned. A gallery pick is passed on to the
     * camera activity and comes back under REQUEST_TAKE_PHOTO.
     */
    private static final int REQUEST_TAKE_PHOTO = 1001;
    private static final int REQUEST_PICK_FROM_GALLERY = 1002;

    public static MiscPhotoFragment newInstance() {
        return new MiscPhotoFragment();
    }

    @BindView(R.id.miscPhoto)
    RecyclerView mMiscPhoto;

    @BindView(R.id.photo_root)
    View mRoot;

    @Inject
    PreferManager mPreferManager;

    private MiscPhotoAdapter mMiscPhotoAdapter;
    /**
     * Holds the file of the photo about to be uploaded. onActivityResult sets it before
     * doUploadImage reads it.
     */
    private File mUploadImage;
    /**
     * update() sets this so that loadDataDone appends a custom row and scrolls to it. It is
     * cleared after that, or when the fragment's menu becomes invisible.
     */
    private boolean isAddCustom;
    /**
     * Keeps the latest permission request so onRequestPermissionsResult can forward the system's
     * answer to it. Each new request replaces the previous one.
     */
    private PermissionRequest mPermissionRequest;

    // upload id -> adapter position
    private HashMap<Integer, Integer> mUploadPosition = new HashMap<>();

    /**
     * Stores the custom flag and adapter position of the row last chosen for camera, gallery or
     * detail. The activity result is applied to this row, and isCustom also selects the key prefix
     * in getPrefixForPhotoKey.
     */
    private boolean isCustom;
    private int mSelectedPosition;
    /**
     * Stays null when the parent is not a PhotosFragment. The null checks below then skip the
     * presenter work.
     */
    @Nullable
    VehicleContract.Presenter mVehiclePresenter;
    /**
     * Sent as the PHOTO_TAB_POSITION extra to the camera activity and passed to the note dialog.
     */
    private int mPhotoTabPosition = 4;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a PhotosFragment parent supplies a presenter.
        if (getParentFragment() instanceof PhotosFragment) {
            PhotosFragment photosFragment = (PhotosFragment) getParentFragment();
            mVehiclePresenter = photosFragment.getVehiclePresenter();
        }

        isAddCustom = false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_misc_photo;
    }

    @Nullable
    protected List<PhotoItem> getPhotoDataListByType() {
        List<PhotoItem> photoList = null;

        if (mVehiclePresenter != null) {
            photoList = mVehiclePresenter.getPhotoListByType(getPrefixForPhotoKey());
        }

        return photoList;
    }

    @Nullable
    private PhotoItem getPhotoItemByView(PhotoCustomView photoCustomView) {
        List<PhotoItem> photoList = getPhotoDataListByType();
        PhotoItem photoItem = null;

        int position = getPositionByView(photoCustomView);

        if (photoList != null && position >= 0 && position < photoList.size()) {
            photoItem = photoList.get(position);
        }

        return photoItem;
    }

    private int getPositionByView(PhotoCustomView photoCustomView) {
        int position = -1;

        if (photoCustomView != null && photoCustomView.getTag() != null) {
            // The tag holds the position as text. A non-numeric tag makes Integer.valueOf throw
            // NumberFormatException.
            position = Integer.valueOf(photoCustomView.getTag().toString());
        }

        return position;
    }

    @Override
    protected void initData() {
        // Uses three columns. The divider and the width calculation below use the same count.
        mMiscPhoto.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        GridNoRightItemDecoration divider = new GridNoRightItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.small_10dp), 3);
        mMiscPhoto.addItemDecoration(divider);
        // Starts from the presenter's list for the current prefix, or from an empty list when
        // there is no presenter.
        mMiscPhotoAdapter = new MiscPhotoAdapter(
                mVehiclePresenter != null ? mVehiclePresenter.getPhotoListByType(getPrefixForPhotoKey()) : new ArrayList<>(),
                new IMiscPhotoListener() {
                    @Override
                    public void onCaptureImage(PhotoCustomView photoCustomView, int position) {
                        KeyboardUtil.hideSoftInput(photoCustomView.getmLabel());
                        isCustom = getPhotoItemByView(photoCustomView).isCustom();
                        // Records the row before the camera opens so the activity result can find
                        // it again.
                        mSelectedPosition = position;
                        openCamera();
                    }

                    @Override
                    public void onSelectImage(PhotoItem photoItem, int position) {
                        isCustom = photoItem.isCustom();
                        mSelectedPosition = position;
                        openGallery();
                    }

                    @Override
                    public void onItemClick(PhotoItem photoItem, int position) {

                    }

                    @Override
                    public void cancelUpload(PhotoCustomView photoCustomView, int position) {
                        showCommonDialog(getString(R.string.confirm_to_cancel_uploading), new ArrayList<String>() {{
                            add(EstimateDialog.TypeButtonDialog.YES.getValue());
                            add(EstimateDialog.TypeButtonDialog.NO.getValue());
                        }}, type -> {
                            // On YES, looks up the upload id mapped to this position and cancels
                            // that upload if one exists. The row's loading flag is cleared either
                            // way, as long as a presenter exists.
                            if (type == EstimateDialog.TypeButtonDialog.YES) {
                                if (mVehiclePresenter != null) {
                                    Integer hashKey = mVehiclePresenter.getKeyByValue(mUploadPosition, position);
                                    if (hashKey != null) {
                                        mVehiclePresenter.cancelUploadToAWS(Objects.requireNonNull(getActivity()), hashKey);
                                    }
                                    mMiscPhotoAdapter.getItem(position).setLoading(false);
                                    mMiscPhotoAdapter.notifyItemChanged(position);
                                    photoCustomView.cancelUploading();
                                }
                            }
                        });
                    }

                    @Override
                    public void openOptionMenu(PhotoCustomView photoCustomView, PhotoItem photoItem, int position) {
                        KeyboardUtil.hideSoftInput(photoCustomView.getmLabel());
                        PhotoBottomOptionDialog photoBottomOptionDialog = new PhotoBottomOptionDialog(photoCustomView.getContext());
                        photoBottomOptionDialog.setListener(new PhotoBottomOptionDialog.IPhotoOptionDialogListener() {
                            @Override
                            public void onViewDetail() {
                                if (photoItem != null) {
                                    isCustom = photoItem.isCustom();
                                    mSelectedPosition = position;
                                    // Opens the camera activity on the existing item. Its result
                                    // returns under REQUEST_TAKE_PHOTO, so it goes through the
                                    // same note, timestamp and upload path as a new photo.
                                    Intent intent = ActivityUtils.buildIntentByActivityType(
                                            getActivity(), ActivityUtils.ActivityType.CAMERA);
                                    intent.putExtra("PHOTO_TAB_POSITION", mPhotoTabPosition);
                                    intent.putExtra("PHOTO_ITEM", photoItem);
                                    startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                                }
                            }

                            @Override
                            public void onCamera() {
                                isCustom = photoItem.isCustom();
                                mSelectedPosition = position;
                                openCamera();
                            }

                            @Override
                            public void onLibrary() {
                                isCustom = photoItem.isCustom();
                                mSelectedPosition = position;
                                openGallery();
                            }

                            @Override
                            public void onSavePhoto() {
                                savePhoto(photoItem, false);
                            }

                            @Override
                            public void onDelete() {
                                showCommonDialog(getString(R.string.delete_photo_confirm), new ArrayList<String>() {{
                                    add(EstimateDialog.TypeButtonDialog.YES.getValue());
                                    add(EstimateDialog.TypeButtonDialog.NO.getValue());
                                }}, type -> {
                                    // Every row loses its remote image through deleteImage. Only
                                    // custom rows are also removed from the list; fixed rows keep
                                    // their slot with the default image.
                                    if (type == EstimateDialog.TypeButtonDialog.YES) {
                                        deleteImage(photoCustomView, photoItem.getUrl());
                                        if (photoItem.isCustom()) {
                                            List<PhotoItem> photoItemList = mMiscPhotoAdapter.getDataList();
                                            if (photoItemList != null && !photoItemList.isEmpty()) {
                                                // Also drops any pending upload for this row and
                                                // shifts later upload positions down. Example: with
                                                // {7→3, 8→5}, deleting position 3 leaves {8→4}.
                                                photoItemList.remove(position);
                                                mUploadPosition.values().removeIf(value -> value == position);
                                                mUploadPosition.replaceAll((key, value) -> value > position ? value - 1 : value);
                                            }
                                            // Sets the list again so the adapter redraws after the
                                            // removal.
                                            mMiscPhotoAdapter.setDataList(photoItemList);
                                        }
                                    }
                                });
                            }
                        });

                        photoBottomOptionDialog.show();
                    }

                    @Override
                    public void onCustomItemNameChange(PhotoItem photoItem, int position) {
                        // Only dismisses the loading dialog; the name itself is not stored here.
                        hideLoading();
                    }

                    @Override
                    public void onEditNote(PhotoCustomView photoCustomView, PhotoItem photoItem, int position) {
                        PhotoNoteDialog photoNoteDialog = new PhotoNoteDialog();
                        photoNoteDialog.setmPhotoTabPosition(mPhotoTabPosition);
                        photoNoteDialog.setOnPhotoNoteListener(new PhotoNoteDialog.OnPhotoNoteListener() {
                            @Override
                            public void onDone(String note) {
                                // Writes the note into the item and redraws only its row.
                                photoItem.setNote(note);
                                mMiscPhotoAdapter.notifyItemChanged(position);
                            }
                        });
                        if (photoItem != null) {
                            photoNoteDialog.setmNote(photoItem.getNote());
                        }
                        photoNoteDialog.show(getFragmentManager(), "");
                    }
                });

        mMiscPhoto.setAdapter(mMiscPhotoAdapter);

        // The item width needs the root's measured width, so it is set once measurement is done.
        // For example, a 1080 px root with w_80dp resolving to 240 px gives (1080 − 240) / 3 = 280
        // px per item.
        CommonUtil.waitForMeasure(mRoot, (view, width, height) -> {
            int totalSpace = getResources().getDimensionPixelSize(R.dimen.w_80dp);
            int widthItemRecyclerView = (mRoot.getWidth() - totalSpace) / 3;
            mMiscPhotoAdapter.setItemWidth(widthItemRecyclerView);

            // Loads the data only if the presenter already holds the map data; otherwise a later
            // loadDataDone call fills the list.
            if (mVehiclePresenter.getMapUrlWithPanelNameData() != null) {
                loadDataDone();
            }
        });
    }

    /**
     * Asks the presenter to delete the image stored under the current prefix and url, then resets
     * the cell to its default image with the note hidden. Does nothing when there is no presenter.
     */
    public void deleteImage(@NonNull PhotoCustomView photoCustomView, String url) {
        if (mVehiclePresenter != null) {
            mVehiclePresenter.deleteImage(getContext(), getPrefixForPhotoKey(), url);
            photoCustomView.setDefaultImage();
            photoCustomView.showNote(false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        isAddCustom = true;

        if (mMiscPhotoAdapter.getDataList() != null) {
            mMiscPhotoAdapter.getDataList().add(createCustomItem());
            mMiscPhotoAdapter.notifyItemInserted(mMiscPhotoAdapter.getItemCount());
            // post delays the scroll to the last row and the loading dismissal until the
            // RecyclerView has handled the insert.
            mMiscPhoto.post(() -> {
                mMiscPhoto.scrollToPosition(mMiscPhotoAdapter.getItemCount() - 1);
                hideLoading();
            });
        }
    }

    /**
     * Reloads the adapter from the presenter's list. When a custom row is pending, it is first
     * appended to the presenter's list so it survives the reload, then scrolled into view, and the
     * flag is cleared.
     */
    public void loadDataDone() {
        if (mVehiclePresenter != null) {
            if (isAddCustom) {
                mVehiclePresenter.getPhotoListByType(getPrefixForPhotoKey()).add(createCustomItem());
            }

            mMiscPhotoAdapter.setDataList(mVehiclePresenter.getPhotoListByType(getPrefixForPhotoKey()));
            if (isAddCustom) {
                mMiscPhoto.post(() -> {
                    mMiscPhoto.scrollToPosition(mMiscPhotoAdapter.getItemCount() - 1);
                    hideLoading();
                });
                isAddCustom = false;
            }

        }

    }


    /**
     * Builds a row from the two custom strings and marks it custom. That flag makes delete remove
     * the row and selects the custom key prefix.
     */
    private PhotoItem createCustomItem() {
        PhotoItem photoItem = new PhotoItem(getString(R.string.custom_caps), getString(R.string.custom));
        photoItem.setCustom(true);
        return photoItem;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the latest stored request receives the result.
        if (mPermissionRequest != null) {
            mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                // A missing note extra clears the row's note instead of keeping the old one.
                if (data.hasExtra("image_note")) {
                    setNote(data.getStringExtra("image_note"));
                } else {
                    setNote("");
                }

                // The date changes only when the extra is present and not null.
                if (data.hasExtra("time_stamp") && data.getSerializableExtra("time_stamp") != null) {
                    setTimeStamp((Date) data.getSerializableExtra("time_stamp"));
                }

                String strPath = data.getStringExtra("image_path");
                mUploadImage = new File(strPath);

                // Without a connection the file stays in mUploadImage, but no upload starts.
                if (checkInternetConnection()) {
                    doUploadImage();
                } else {
                    showNoNetworkErrorDialog();
                }
            } else if (requestCode == REQUEST_PICK_FROM_GALLERY) {
                if (data != null) {
                    // Converts the chosen URI to a file and hands it to the camera activity as
                    // URL_FROM_GALLERY. That activity's result returns as REQUEST_TAKE_PHOTO and
                    // is uploaded there.
                    mUploadImage = FileUtils.convertUriToFile(getContext(), data.getData());
                    Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA);
                    intent.putExtra("PHOTO_TAB_POSITION", mPhotoTabPosition);
                    intent.putExtra("URL_FROM_GALLERY", mUploadImage.getAbsolutePath());
                    startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                }
            }
        }
    }

    private void setNote(String note) {
        // Targets the row saved in mSelectedPosition, and returns quietly when the adapter has no
        // item there.
        PhotoItem selectedItem = mMiscPhotoAdapter.getItem(mSelectedPosition);
        if (selectedItem == null) {
            return;
        }
        selectedItem.setNote(note);
        mMiscPhotoAdapter.notifyItemChanged(mSelectedPosition);
    }

    private void setTimeStamp(Date timeStamp) {
        PhotoItem selectedItem = mMiscPhotoAdapter.getItem(mSelectedPosition);
        if (selectedItem == null) {
            return;
        }
        selectedItem.setDate(timeStamp);
        mMiscPhotoAdapter.notifyItemChanged(mSelectedPosition);
    }

    private void doUploadImage() {
        // Attaches the file, shows loading on the row, and starts an upload with this fragment as
        // listener, recording upload id to position.
        PhotoItem photoItem = mMiscPhotoAdapter.getItem(mSelectedPosition);
        if (photoItem == null) {
            return;
        }

        photoItem.setFile(mUploadImage);

        photoItem.setLoading(true);
        mMiscPhotoAdapter.notifyItemChanged(mSelectedPosition);

        if (mVehiclePresenter != null) {
            int uploadId = mVehiclePresenter.uploadImageToAWS(Objects.requireNonNull(getActivity()), getPrefixForPhotoKey(), mPreferManager.getUserId(), mUploadImage, this);
            // The callbacks use this position. Removing a custom row shifts the later positions
            // here too.
            mUploadPosition.put(uploadId, mSelectedPosition);

        }
    }

    private String getPrefixForPhotoKey() {
        // The prefix keys the presenter's lists, uploads and deletes. It follows isCustom from the
        // last selected row.
        if (isCustom) {
            return getString(R.string.custom);
        } else {
            return getString(R.string.key_pic);
        }
    }

    protected void openCamera() {
        // On grant, opens the camera activity. If the user chose not to be asked again, a snackbar
        // links to the app settings. The request is stored before send so the result can reach it.
        PermissionRequest request = PermissionRequest.of(new String[]{Manifest.permission.CAMERA}, PermissionRequest.CAMERA_CODE);
        request.onGranted(() -> {
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA);
            intent.putExtra("PHOTO_TAB_POSITION", mPhotoTabPosition);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        });
        request.onDontAsk(() -> {
            if (getView() == null) {
                return;
            }
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_camera), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), v -> CommonUtil.openAppSettings(getActivity()));
            snackbar.show();
        });
        this.mPermissionRequest = request;
        request.send(MiscPhotoFragment.this);
    }

    protected void openGallery() {
        // Works like openCamera but asks for storage read access and opens the system gallery
        // picker.
        PermissionRequest request = PermissionRequest.of(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PermissionRequest.READ_STORAGE_CODE);
        request.onGranted(() -> CommonUtil.openGallery(MiscPhotoFragment.this, REQUEST_PICK_FROM_GALLERY));
        request.onDontAsk(() -> {
            if (getView() == null) {
                return;
            }
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_storage), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), v -> CommonUtil.openAppSettings(getActivity()));
            snackbar.show();
        });
        this.mPermissionRequest = request;
        request.send(MiscPhotoFragment.this);
    }

    @Override
    public void uploadPhotoSuccess(int requestId, String filePath) {
        // Ignores callbacks once the fragment is detached, and ignores ids it did not record.
        if (!isAdded()) return;
        Log.d(TAG, "Image Upload label: " + filePath);
        Integer uploadPosition = mUploadPosition.get(requestId);
        if (uploadPosition == null) {
            return;
        }
        PhotoItem photoItem = mMiscPhotoAdapter.getItem(uploadPosition);
        photoItem.setLoading(false);
        mMiscPhotoAdapter.notifyItemChanged(uploadPosition);

        if (mVehiclePresenter != null) {
            List<PhotoItem> photoItemList = mVehiclePresenter.getPhotoListByType(getPrefixForPhotoKey());
            // Writes the URL and upload id into the presenter's item at the same position as the
            // adapter row.
            PhotoItem uploadedPhotoItem = photoItemList.get(uploadPosition);
            uploadedPhotoItem.setUrl(filePath);
            uploadedPhotoItem.setUploadId(requestId);

            // For custom uploads, the adapter row's name is copied onto the presenter's item.
            if (filePath.contains(getString(R.string.custom))) {
                uploadedPhotoItem.setName(photoItem.getName());
            }
            hideLoading();

            // The mapping is removed only inside the presenter branch.
            mUploadPosition.remove(requestId);
        }
    }

    @Override
    public void uploadPhotoFail(int requestId, String ex) {
        if (!isAdded()) return;
        Integer uploadPosition = mUploadPosition.get(requestId);
        if (uploadPosition == null) {
            return;
        }
        // Clears the row's loading state, forgets the id and shows the error text in a dialog.
        mMiscPhotoAdapter.getItem(uploadPosition).setLoading(false);
        mMiscPhotoAdapter.notifyItemChanged(uploadPosition);
        mUploadPosition.remove(requestId);
        showInformationDialog(getString(R.string.fail_title), ex);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Hiding the fragment drops a pending custom-row add, so a later load does not append it.
        if (!menuVisible) {
            isAddCustom = false;
        }
    }


    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Asks for write permission before saving. isNeedViewImage is passed through unchanged, and
     * the option menu always sends false.
     */
    private void savePhoto(PhotoItem photoItem, boolean isNeedViewImage) {
        PermissionRequest request = PermissionRequest.of(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionRequest.WRITE_STORAGE_CODE);
        request.onGranted(() -> {
            if (mVehiclePresenter != null) {
                mVehiclePresenter.saveImageToGallery(getActivity(), photoItem, isNeedViewImage);
            }
        });
        request.onDontAsk(() -> {
            if (getView() == null) {
                return;
            }
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_storage), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), v -> CommonUtil.openAppSettings(getActivity()));
            snackbar.show();
        });
        // Stored so onRequestPermissionsResult can reach this request.
        this.mPermissionRequest = request;
        request.send(MiscPhotoFragment.this);
    }
}
