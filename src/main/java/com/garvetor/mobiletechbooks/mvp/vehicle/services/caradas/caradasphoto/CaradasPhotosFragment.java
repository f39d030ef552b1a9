/*
 * Shows a list of vehicle photo slots that the user fills from the camera or gallery. Each chosen
 * image is uploaded through the presenter, and when the screen closes the slots that have a URL
 * are passed back through a consumer. Each row action stores its row in mSelectedPosition before
 * launching an activity. onActivityResult then writes the note, date and file into that row and
 * starts the upload. The returned upload id is mapped to its row in mUploadPosition so the later
 * success or failure callback can find the row again. Preference changes redraw the diagram row at
 * index 4.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.photo.CaradasPhotoCustomView;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.mvp.camera.PhotoNoteDialog;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotoViewDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CustomDocumentDialog;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.FileUtils;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Passes itself to uploadImageToAWS as the upload listener and to the shared preferences as a
 * change listener, so both kinds of callback land on this instance.
 */
public class CaradasPhotosFragment extends BaseServiceFragment implements AmazonS3.OnPhotoUploadListener, CaradasPhotosContract.View, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * A null list is replaced by an empty one, so initData always hands the presenter a non-null
     * list.
     */
    public CaradasPhotosFragment(List<PhotoItem> photoItemList) {
        mPhotoItemList = photoItemList;
        if (mPhotoItemList == null) {
            mPhotoItemList = new ArrayList<>();
        }
    }

    /**
     * sendBack should be non-null because onBack calls accept on it without a check.
     */
    public static CaradasPhotosFragment newInstance(List<PhotoItem> photoItemList, Consumer<List<PhotoItem>> sendBack) {
        CaradasPhotosFragment fragment = new CaradasPhotosFragment(photoItemList);
        fragment.setSendPhotoItemBack(sendBack);
        return fragment;
    }

    @Inject
    PreferManager mPreferManager;

    /**
     * The image file from the last camera or gallery result; onActivityResult sets it and
     * doUploadImage attaches it to the selected row.
     */
    private File mUploadImage;

    /**
     * Maps the upload id returned by the presenter to the adapter position when the upload starts.
     * Entries are removed on success or failure. Positions are shifted when a row is removed, and
     * the removed row's entry is dropped.
     */
    private HashMap<Integer, Integer> mUploadPosition = new HashMap<>();

    /**
     * The adapter row that the next camera or gallery result belongs to. Every row action sets it
     * before launching, so only one pick can be pending; a later action overwrites it.
     */
    private int mSelectedPosition;

    @BindView(R.id.recycler_fragment_caradas_photos_custom)
    RecyclerView customRecycler;
    /**
     * Only the latest request is kept, because onRequestPermissionsResult forwards results to this
     * field alone; each new request replaces it.
     */
    private PermissionRequest mPermissionRequest;
    private Consumer<List<PhotoItem>> mSendPhotoItemBack;
    private List<PhotoItem> mPhotoItemList;

    private CustomPhotoDialogFragment customPhotoDialogFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by the unregister in onDestroyView.
        mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        mPreferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_caradas_photos;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setShowOptionMenu(false);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        navigationBar.setNaviBackground(R.color.white);
        navigationBar.showCaradasIcon();
    }

    @Override
    protected void onVehicleDiagramChanged() {
    }

    @Override
    protected void initData() {
        super.initData();
        mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
        // The view is attached before initPhotoItem so the presenter can call initPhotoItemSuccess
        // on it; until then the adapter holds an empty list.
        mPresenter.onAttachView(this);
        caradasPhotosAdapter = new CaradasPhotosAdapter(new ArrayList<>(), new ICaradaasCustomPhotoListener() {

            @Override
            public void onItemClick(PhotoItem photoItem, int position) {

            }

            @Override
            public void cancelUpload(CaradasPhotoCustomView customView, int position) {
                showCommonDialog(getString(R.string.confirm_to_cancel_uploading), new ArrayList<String>() {
                    {
                        add(EstimateDialog.TypeButtonDialog.YES.getValue());
                        add(EstimateDialog.TypeButtonDialog.NO.getValue());
                    }
                },

                        dialogItemButton -> {
                            if (dialogItemButton == EstimateDialog.TypeButtonDialog.YES) {
                                if (mPresenter != null) {
                                    // The upload id is found by reverse lookup of the row. It is
                                    // null when no upload is tracked for the row, and in that case
                                    // only the loading state is cleared.
                                    Integer uploadId = mPresenter.getKeyByValue(mUploadPosition, position);
                                    if (uploadId != null) {
                                        mPresenter.cancelUploadToAWS(Objects.requireNonNull(getActivity()), uploadId);
                                    }
                                    // The loading flag is cleared even when no upload id was
                                    // found, so the row's progress state ends either way.
                                    caradasPhotosAdapter.getItem(position).setLoading(false);
                                    caradasPhotosAdapter.notifyItemChanged(position);
                                    customView.cancelUploading();
                                }
                            }
                        });
            }


            @Override
            public void openOptionMenu(CaradasPhotoCustomView view, PhotoItem item, int position) {
                KeyboardUtil.hideSoftInput(view.getmLabel());
                CaradasPhotoBottomOptionDialog optionDialog = new CaradasPhotoBottomOptionDialog(view.getContext());
                optionDialog.setListener(new CaradasPhotoBottomOptionDialog.IPhotoOptionDialogListener() {

                    @Override
                    public void onViewDetail() {
                        if (item != null) {
                            // Uses the same request code as a new capture, so a RESULT_OK return
                            // from the camera screen runs the same note, date and upload path for
                            // this row.
                            mSelectedPosition = position;
                            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA);
                            intent.putExtra("PHOTO_ITEM", item);
                            startActivityForResult(intent, 1001);
                        }
                    }

                    @Override
                    public void onDelete() {
                        CustomDocumentDialog dialog = new CustomDocumentDialog(getContext(), CustomDocumentDialog.DIALOG_TYPE_IMAGE_DELETE);
                        dialog.setOnCustomDocumentListener((input, dialogType) -> {
                            // Custom rows are removed outright. Built-in slots stay in the list
                            // and only have their URL, file and note cleared, which also keeps
                            // them out of the list onBack returns.
                            if (item.isCustom()) {
                                List<PhotoItem> photoItems = caradasPhotosAdapter.getDataList();
                                if (photoItems != null && !photoItems.isEmpty()) {
                                    photoItems.remove(position);
                                    // Drops the tracking entry of the removed row, then shifts
                                    // later rows down by one. Example: with uploads tracked at
                                    // rows 5 and 7, deleting row 5 leaves one entry, now mapped to
                                    // 6.
                                    mUploadPosition.values().removeIf(value -> value == position);
                                    mUploadPosition.replaceAll((key, value) -> value > position ? value - 1 : value);
                                }
                                caradasPhotosAdapter.notifyItemRemoved(position);
                            } else {
                                item.setUrl("");
                                item.setFile(null);
                                item.setNote("");
                                caradasPhotosAdapter.notifyItemChanged(position);
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onCamera() {
                        mSelectedPosition = position;
                        openCamera();
                    }

                    @Override
                    public void onLibrary() {
                        mSelectedPosition = position;
                        openGallery();
                    }

                    @Override
                    public void onSavePhoto() {
                        savePhoto(item, false);
                    }
                });
                optionDialog.show();
            }

            @Override
            public void onCaptureImage(final CaradasPhotoCustomView view, final int position) {
                KeyboardUtil.hideSoftInput(view.getmLabel());
                mSelectedPosition = position;
                openCamera();
            }

            @Override
            public void onSelectImage(PhotoItem photoItem, int position) {
                mSelectedPosition = position;
                openGallery();
            }

            @Override
            public void onEditNote(CaradasPhotoCustomView customView, PhotoItem photoItem, int position) {
                // The note is written back into the item and its row is redrawn; an existing note
                // is preloaded only when photoItem is non-null.
                PhotoNoteDialog dialog = new PhotoNoteDialog();
                dialog.setOnPhotoNoteListener(note -> {
                    photoItem.setNote(note);
                    caradasPhotosAdapter.notifyItemChanged(position);
                });
                if (photoItem != null) {
                    dialog.setmNote(photoItem.getNote());
                }
                dialog.show(getFragmentManager(), "");
            }

            @Override
            public void onCustomItemNameChange(PhotoItem photoItem, int position) {
                hideLoading();
            }
        });
        customRecycler.setAdapter(caradasPhotosAdapter);
        mPresenter.initPhotoItem(mPhotoItemList, getContext());
    }

    /**
     * needDirect is passed to the presenter and comes back in onSavedToGallery, where it chooses
     * between opening the photo viewer and showing a success message.
     */
    private void savePhoto(PhotoItem item, boolean needDirect) {
        PermissionRequest permissionRequest = PermissionRequest.of(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, PermissionRequest.WRITE_STORAGE_CODE);
        permissionRequest.onGranted(() -> {
            mPresenter.saveImageToGallery(getActivity(), item, needDirect);
        });
        permissionRequest.onDontAsk(() -> {
            if (getView() == null) {
                return;
            }
            // The user asked not to be prompted again; point them to the app settings
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_storage),
                    Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), v -> {
                CommonUtil.openAppSettings(getActivity());
            });
            snackbar.show();
        });

        // Stored before send so that the permission result reaches this request's callbacks.
        mPermissionRequest = permissionRequest;
        mPermissionRequest.send(this);
    }

    @OnClick(R.id.text_fragment_caradas_photos_custom_photo)
    public void onClickCustomPhoto() {
        customPhotoDialogFragment = CustomPhotoDialogFragment.newInstance();
        customPhotoDialogFragment.setDoneConsumer(this::onAddNewCustomPhoto);
        customPhotoDialogFragment.show(getChildFragmentManager(), CustomPhotoDialogFragment.class.getSimpleName());
    }

    @OnClick(R.id.button_fragment_caradas_photos_done)
    public void onClickDone() {
        onBack();
    }

    /**
     * A null or empty name only closes the dialog. Otherwise a custom item is appended, and the
     * insert notice is posted to run after the current message.
     */
    private void onAddNewCustomPhoto(String name) {
        customPhotoDialogFragment.dismiss();
        if (!TextUtils.isEmpty(name)) {
            PhotoItem item = new PhotoItem();
            item.setName(name);
            item.setCustom(true);
            caradasPhotosAdapter.getDataList().add(item);
            // The new item is the last one. Example: after the add makes the list 10 long, row 9
            // is reported as inserted.
            customRecycler.post(() -> caradasPhotosAdapter.notifyItemInserted(caradasPhotosAdapter.getDataList().size() - 1));
        }
    }

    /**
     * Camera results return under request code 1001, which onActivityResult handles with the note,
     * timestamp and upload steps.
     */
    protected void openCamera() {
        PermissionRequest permissionRequest = PermissionRequest.of(new String[]{"android.permission.CAMERA"},
                PermissionRequest.CAMERA_CODE);
        permissionRequest.onGranted(() -> {
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA);
            startActivityForResult(intent, 1001);
        });
        permissionRequest.onDontAsk(() -> {
            if (getView() == null) {
                return;
            }
            // The user asked not to be prompted again; point them to the app settings
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_camera),
                    Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), v -> {
                CommonUtil.openAppSettings(getActivity());
            });
            snackbar.show();
        });

        mPermissionRequest = permissionRequest;
        mPermissionRequest.send(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled camera or gallery screen leaves the row
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1001) {
                // The camera screen may return a note; when it does not, the row's note is reset
                // to empty.
                if (data.hasExtra("image_note")) {
                    setNote(data.getStringExtra("image_note"));
                } else {
                    setNote("");
                }
                // setNote, setTimeStamp and doUploadImage all target mSelectedPosition, and each
                // returns early if the adapter has no item there.
                setTimeStamp(new Date());
                String imagePath = data.getStringExtra("image_path");
                mUploadImage = new File(imagePath);
                // Without a connection the note and date are already set, but no file is attached
                // and no upload starts.
                if (checkInternetConnection()) {
                    doUploadImage();
                } else {
                    showNoNetworkErrorDialog();
                }
            } else if (requestCode == 1002) {
                if (data != null) {
                    mUploadImage = FileUtils.convertUriToFile(getContext(), data.getData());
                    Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA);
                    intent.putExtra("URL_FROM_GALLERY", mUploadImage.getAbsolutePath());
                    startActivityForResult(intent, 1001);
                }
            }
        }
    }

    private void setNote(String note) {
        PhotoItem item = caradasPhotosAdapter.getItem(mSelectedPosition);
        if (item == null) {
            return;
        }
        item.setNote(note);
        caradasPhotosAdapter.notifyItemChanged(mSelectedPosition);
    }

    /**
     * Marks the row as loading and attaches the file before the upload starts, so the row shows
     * progress at once. The upload id is recorded against the row only when a presenter exists.
     */
    private void doUploadImage() {
        PhotoItem item = caradasPhotosAdapter.getItem(mSelectedPosition);
        if (item == null) {
            return;
        }
        item.setFile(mUploadImage);
        item.setLoading(true);
        caradasPhotosAdapter.notifyItemChanged(mSelectedPosition);
        if (mPresenter != null) {
            int uploadId = mPresenter.uploadImageToAWS(
                    Objects.requireNonNull(getActivity()),
                    getPrefixForPhotoKey(item.isCustom()),
                    mPreferManager.getUserId(),
                    mUploadImage,
                    this);
            // The id-to-row mapping is how uploadPhotoSuccess and uploadPhotoFail find the row,
            // and how cancelUpload finds the id.
            mUploadPosition.put(uploadId, mSelectedPosition);
        }
    }

    private void setTimeStamp(Date date) {
        PhotoItem item = caradasPhotosAdapter.getItem(mSelectedPosition);
        if (item == null) {
            return;
        }
        item.setDate(date);
        caradasPhotosAdapter.notifyItemChanged(mSelectedPosition);
    }

    /**
     * Custom rows get the R.string.custom key prefix and others get R.string.key_pic.
     * uploadPhotoSuccess checks the returned URL for the custom string.
     */
    private String getPrefixForPhotoKey(boolean isCustom) {
        return getString(isCustom ? R.string.custom : R.string.key_pic);
    }

    @Override
    public void uploadPhotoSuccess(int uploadId, String photoUrl) {
        // Callbacks that arrive after the fragment is detached are ignored.
        if (!isAdded()) {
            return;
        }
        // An id with no tracked row, such as one whose row was deleted, is ignored.
        Integer position = mUploadPosition.get(uploadId);
        if (position == null) {
            return;
        }
        PhotoItem oldPhotoItem = caradasPhotosAdapter.getItem(position);
        oldPhotoItem.setLoading(false);
        caradasPhotosAdapter.notifyItemChanged(position);
        PhotoItem photoItem = caradasPhotosAdapter.getDataList().get(position);
        photoItem.setUrl(photoUrl);
        photoItem.setUploadId(uploadId);
        // For custom uploads, recognised by the custom prefix in the URL, the name from getItem is
        // copied onto the list entry.
        if (photoUrl.contains(getString(R.string.custom))) {
            photoItem.setName(oldPhotoItem.getName());
        }
        hideLoading();
        // Once removed, this upload no longer takes part in row shifting or cancel lookups.
        mUploadPosition.remove(uploadId);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Clears the row's loading state, stops tracking the id and shows the error. The file attached
     * in doUploadImage stays on the item.
     */
    @Override
    public void uploadPhotoFail(int uploadId, String errorMessage) {
        if (!isAdded()) {
            return;
        }
        Integer position = mUploadPosition.get(uploadId);
        if (position == null) {
            return;
        }
        PhotoItem will = caradasPhotosAdapter.getItem(position);
        will.setLoading(false);
        caradasPhotosAdapter.notifyItemChanged(position);
        mUploadPosition.remove(uploadId);
        showInformationDialog(getString(R.string.fail_title), errorMessage);
    }

    private CaradasPhotosAdapter caradasPhotosAdapter;

    @Inject
    CaradasPhotosPresenter mPresenter;

    /**
     * The list needs at least four items, or inserting the placeholder at index 4 throws
     * IndexOutOfBoundsException. The placeholder row is the one onSharedPreferenceChanged redraws.
     */
    @Override
    public void initPhotoItemSuccess(List<PhotoItem> photoItems) {
        // Index 4 is the vehicle diagram slot
        photoItems.add(4, new PhotoItem());
        caradasPhotosAdapter.setDataList(photoItems);
    }

    /**
     * Keeps only items whose URL is non-empty and hands them to the consumer before normal back
     * handling. Example: if 3 of 12 slots have uploaded photos, the consumer receives those 3 in
     * list order.
     */
    @Override
    protected void onBack() {
        List<PhotoItem> listItemFilter = new ArrayList<>();
        caradasPhotosAdapter.getDataList().forEach((photo) -> {
            if (!TextUtils.isEmpty(photo.getUrl())) {
                listItemFilter.add(photo);
            }
        });
        mSendPhotoItemBack.accept(listItemFilter);
        super.onBack();
    }

    public void setSendPhotoItemBack(Consumer<List<PhotoItem>> sendPhotoItemBack) {
        this.mSendPhotoItemBack = sendPhotoItemBack;
    }

    // --- Permission

    private void openGallery() {
        // Read-storage permission guards the gallery; its result returns as 1002, which
        // onActivityResult routes through the camera screen.
        PermissionRequest permissionRequest = PermissionRequest.of(new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                PermissionRequest.READ_STORAGE_CODE);
        permissionRequest.onGranted(() -> CommonUtil.openGallery(this, 1002));
        permissionRequest.onDontAsk(() -> {
            if (getView() == null) {
                return;
            }
            // The user asked not to be prompted again; point them to the app settings
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_storage),
                    Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), v -> {
                CommonUtil.openAppSettings(getActivity());
            });
            snackbar.show();
        });

        mPermissionRequest = permissionRequest;
        mPermissionRequest.send(this);
    }

    @Override
    public void onSavedToGallery(PhotoItem item, boolean needDirect) {
        if (needDirect) {
            PhotoViewDialog.newInstance(item).show(getChildFragmentManager(), "");
        } else {
            showInformationDialog(getString(R.string.success_title), getString(R.string.save_photo_success));
        }
    }

    @Override
    public void onSavedToGalleryFailed() {
        showInformationDialog(getString(R.string.fail_title), getString(R.string.save_photo_fail));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Sets the diagram image for the vehicle type and redraws row 4, the placeholder row added
        // in initPhotoItemSuccess.
        if (getActivity() != null || mPreferManager.checkNeedUpdateVehicleDiagram(key)) {
            caradasPhotosAdapter.setCarId(getVehicleTypeImage());
            caradasPhotosAdapter.notifyItemChanged(4);
        }
    }

    private int getVehicleTypeImage() {
        // Type 3 shows the SUV diagram and type 2 the truck diagram; any other value falls through
        // to the car image.
        switch (mPreferManager.getVehicleType()) {
            case 3:
                return R.drawable.ic_suv_diagram;
            case 2:
                return R.drawable.ic_truck_diagram;
        }
        return R.drawable.ic_caradas_photo_car;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are forwarded only to the latest request; before any request is made there is
        // nothing to forward to.
        if (mPermissionRequest != null) {
            mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
