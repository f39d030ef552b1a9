/*
 * Shows and edits the hail repair details of one panel. newInstance stores the panel matrix, its
 * UI value lists and a matrix id as arguments. onCreate merges those lists into the matrix and
 * hands it to the injected presenter. initData then builds the tab pages and the running total.
 * The presenter holds the matrix as the shared state that the child pages, the total, clearing,
 * saving and the photo upload all read through it. The photo flow runs from a click through the
 * camera permission, the camera result and the upload, and ends in the presenter's savePhoto
 * callback.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.listeners.OnPriceADentDataChangeListener;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.hail.HailPanelValueUI;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.menu.MenuItemGenerator;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsTypeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class HailDetailFragment extends FragmentWithNavigationBar
        implements AmazonS3.OnPhotoUploadListener, HailDetailContract.View, IServiceProperties {
    /**
     * Argument keys for newInstance; onCreate reads the same keys back.
     */
    private static final String HAIL_MATRIX_OBJECT = "HAIL_MATRIX_OBJECT";
    private static final String HAIL_MATRIX_UI_OBJECT = "HAIL_MATRIX_UI_OBJECT";
    private static final String HAIL_MATRIX_MATRIX_ID = "HAIL_MATRIX_MATRIX_ID";
    /**
     * Read by initData for the navigation bar title, but newInstance never stores it, so a caller
     * must add it to the arguments itself or the title is null.
     */
    public static final String KEY_TITLE = "key_title";

    @Inject
    PreferManager mPreferManager;
    @Inject
    HailDetailPresenter mPresenter;
    @BindView(R.id.repairTab)
    SwipeTabLayout mRepairTab;

    /**
     * Set from outside through setIsEstimateFlowArg; it only affects the tabs if it is set before
     * initData builds them.
     */
    private boolean mIsEstimateFlowArg;
    private OnPriceADentDataChangeListener mListener;
    /**
     * Copied from the hosting VehicleActivity in onCreate; either this flag or mIsEstimateFlowArg
     * adds the supplement tab.
     */
    private boolean mIsEstimateFlow;
    /**
     * Holds the panel name from the presenter's matrix once initData has run, and stays empty
     * until then.
     */
    private String strPanel = "";
    private PermissionRequest mPermissionRequest;
    private CountFragment mCountFragment;
    private SupplementFragment mSupplementFragment;
    private HailCPFragment mHailCPFragment;
    private HailNotesFragment mHailNoteFragment;
    /**
     * Pages in tab order: count, CP, supplement only in the estimate flow, then notes.
     */
    private List<Fragment> mDataList;
    /**
     * Last image returned by the camera, kept after the upload starts.
     */
    private File mUploadImage;

    /**
     * Both objects are stored as Serializable, so onCreate gets them back as a separate pair to
     * merge.
     */
    public static HailDetailFragment newInstance(HailMatrix inListHail, HailPanelValueUI ui, String matrixId) {
        Bundle args = new Bundle();
        args.putSerializable(HAIL_MATRIX_OBJECT, inListHail);
        args.putSerializable(HAIL_MATRIX_UI_OBJECT, ui);
        args.putString(HAIL_MATRIX_MATRIX_ID, matrixId);
        HailDetailFragment fragment = new HailDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setDataChangeListener(OnPriceADentDataChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
        mPresenter.start();
        if (getArguments() != null) {
            HailMatrix hailMatrix = (HailMatrix) getArguments().getSerializable(HAIL_MATRIX_OBJECT);
            HailPanelValueUI ui = (HailPanelValueUI) getArguments().getSerializable(HAIL_MATRIX_UI_OBJECT);
            // The UI lists replace the matrix's lists only when both objects came through;
            // otherwise the matrix goes to the presenter as it is, possibly null.
            if(ui!=null && hailMatrix!=null) {
                hailMatrix.setAddonList(ui.getAddonList());
                hailMatrix.setQuantityList(ui.getQuantityList());
                hailMatrix.setSizeList(ui.getSizeList());
                hailMatrix.setValueList(ui.getValueList());
            }
            if (getActivity() != null) {
                mPresenter.setHailMatrixData(getActivity(), hailMatrix);
            }

            // A missing id becomes an empty string rather than null.
            mPresenter.setMatrixId(getArguments().getString(HAIL_MATRIX_MATRIX_ID, ""));
        }

        if (getContext() instanceof VehicleActivity) {
            mIsEstimateFlow = ((VehicleActivity) getContext()).isEstimateFlow;
        }
    }
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_hail_detail;
    }


    @Override
    protected void initData() {
        if (getActivity() == null) {
            return;
        }

        // A plain label placed in the tab layout's bottom status area, next to the amount view
        // that updateAmount fills.
        TextView tvBottomStatus = new TextView(getActivity());
        tvBottomStatus.setText(R.string.panel_total);
        tvBottomStatus.setTextAppearance(R.style.StyleViewSmallFontSize_Regular);
        mRepairTab.setViewBottomStatus(tvBottomStatus);

        if (getArguments() != null) {
            // Assumes the presenter already holds a matrix from onCreate; strPanel must be set
            // here because the CP page below is created with it.
            strPanel = mPresenter.getHailMatrixData().getName();
            String title = getArguments().getString(KEY_TITLE);
            getNormalTopNavigationBar().setTopTitle(title);
        }

        mCountFragment = CountFragment.newInstance();
        // Only the count page gets the presenter directly, since it drives the dent amount
        // requests that end in onGetDentAmountSuccess.
        mCountFragment.setPresenter(mPresenter);

        mSupplementFragment = SupplementFragment.newInstance();
        mHailCPFragment = HailCPFragment.newInstance(strPanel);
        mHailNoteFragment = HailNotesFragment.newInstance();

        mDataList = new ArrayList<>();
        mDataList.add(mCountFragment);
        mDataList.add(mHailCPFragment);
        if (mIsEstimateFlow || mIsEstimateFlowArg) {
            mDataList.add(mSupplementFragment);
        }
        mDataList.add(mHailNoteFragment);

        mRepairTab.setLimitOffset(true);
        // The tab items are chosen with the same flag that decided whether the supplement page was
        // added, so the two lists line up.
        mRepairTab.initData(getChildFragmentManager(), TabItemGenerator.getHailRepairTabItem(mIsEstimateFlow || mIsEstimateFlowArg), mDataList);

        // Shows the starting total before any edit.
        updateAmount();

        if (getTopNavigationController() != null) {
            List<MenuItem> menuItems = MenuItemGenerator.getMenuItemByType(mPreferManager, MenuItem.MenuType.HAIL_DETAIL);
            getTopNavigationController().initRightMenuUI(menuItems, MenuItem.MenuType.HAIL);
        }
    }

    /**
     * Public hook for child pages: it refreshes the total and the supplement page when add-ons
     * change.
     */
    public void onAmountAddOnChange() {
        updateAmount();
        if (mSupplementFragment != null) {
            mSupplementFragment.update();
        }
    }

    @Override
    public void onRequestError(String message) {
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void onGetDentAmountSuccess() {
        // Update Total price
        updateAmount();
        if (mSupplementFragment != null) {
            mSupplementFragment.update();
        }

        // Called after the total is updated, so the count page reacts to values that are already
        // saved in the presenter's matrix.
        mCountFragment.onGetDentAmountFromServerSuccess();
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
     * Saves through the presenter, tells the listener, then broadcasts update_service_action
     * locally so other screens can reload; it always reports success.
     */
    @Override
    public boolean saveServiceData() {
        saveHailData();
        if (mListener != null) {
            mListener.onUpdateUIData();
        }

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("update_service_action"));
        return true;
    }

    @Override
    protected void onDoneAction() {
        // Dropped before the base handling runs, so any save after this point no longer notifies
        // the listener.
        mListener = null;
        super.onDoneAction();
    }

    private void saveHailData() {
        // Raw list from the notes page; it stays null when that page was never built.
        List notes = null;
        if (mHailNoteFragment != null) {
            notes = mHailNoteFragment.getNote();
        }

        mPresenter.saveHail(notes, CommonUtil.isUKVersion(getActivity()));
    }

    @OnClick({R.id.ln_photo, R.id.ln_ri, R.id.ln_part})
    public void onAction(View view) {
        if (getActivity() == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.ln_photo:
                // A panel gets at most one photo: if any saved vehicle photo's name matches the
                // panel's full name, ignoring case, the camera is not opened. A panel with no full
                // name never matches.
                List<PhotoItem> photoItems = mPreferManager.getVehiclePhoto();
                for (PhotoItem photoItem : photoItems) {
                    if (mPresenter.getHailMatrixData().fullName != null && mPresenter.getHailMatrixData().fullName.equalsIgnoreCase(photoItem.getName())) {
                        showInformationDialog(getString(R.string.hail_msg_photo_saved_for_panel));
                        return;
                    }
                }
                openCamera();
                break;
            case R.id.ln_ri:
                // The remove-and-install and parts screens are added on top of this one in
                // flContainer and marked as started from another service.
                FragmentWithNavigationBar removeAndInstallFragment = RemoveAndInstallFragment.newInstance(true, false, mPresenter.getHailMatrixData().name, true);
                removeAndInstallFragment.setStartFromOtherService(true);
                ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), removeAndInstallFragment, true);
                break;
            case R.id.ln_part:
                FragmentWithNavigationBar partTypeFragment = PartsTypeFragment.newInstance(strPanel, strPanel, true);
                partTypeFragment.setStartFromOtherService(true);
                ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), partTypeFragment, true);
                break;
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        switch (menuItem.getMenuItemType()) {
            case CLEAR_ALL:
                // Clearing happens only after the user answers YES. It resets the matrix in the
                // presenter, then each child page, then recomputes the total, which drops to
                // whatever the cleared matrix reports.
                showConfirmDialog(getString(R.string.just_checking_dot), getString(R.string.confirm_clear), getString(R.string.touch_yes_to_continue),
                        type -> {
                            if (type == EstimateDialog.TypeButtonDialog.YES && getActivity() != null) {
                                mPresenter.clearAll(getActivity(), mPresenter.getHailMatrixData());
                                mCountFragment.clearData();
                                mSupplementFragment.onClear();
                                mHailCPFragment.onClear();
                                mHailNoteFragment.onClear();
                                updateAmount();
                            }
                        });
                break;
            case VIEW_LINE_BOARD:
                // Throws if the fragment has already been detached from its activity.
                LineBoardActivity.startActivity(Objects.requireNonNull(getActivity()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setShowOptionMenu(true);
        // The title is the panel name mapped for the UK version and the current vehicle type; it
        // uses strPanel, which is empty until initData sets it.
        navigationBar.setTopTitle(CommonUtil.mapPanelNameWithUKVersion(getActivity(), strPanel, mPreferManager.getVehicleType()));
        navigationBar.setNaviBackground(new ColorDrawable(Color.WHITE));
        navigationBar.setTopTitleColor(R.color.black);
        navigationBar.setOptionMenuIcon(R.drawable.ic_black_option_menu);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    protected void openCamera() {
        // Replaces any earlier request, so a permission result always reaches the latest camera
        // attempt.
        mPermissionRequest = PermissionRequest.of(
                new String[]{Manifest.permission.CAMERA},
                PermissionRequest.CAMERA_CODE);
        // Request code 1001 is matched again in onActivityResult.
        mPermissionRequest.onGranted(() -> startActivityForResult(ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA), 1001));
        // When the user has chosen not to be asked again, a snackbar offers a shortcut to the app
        // settings instead of asking once more.
        mPermissionRequest.onDontAsk(() -> {
            if (getView() == null) {
                return;
            }

            Snackbar.make(getView(), getResources().getString(R.string.enable_camera), Snackbar.LENGTH_LONG)
                    .setAction(getResources().getString(R.string.settings), v -> CommonUtil.openAppSettings(getActivity()))
                    .show();
        });
        mPermissionRequest.send(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to the request openCamera set; after a recreation there is none.
        if (mPermissionRequest != null) {
            mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The camera screen returns the saved file path under image_path.
                    String photoPath = data.getStringExtra("image_path");
                    mUploadImage = new File(photoPath);
                    // Without a connection the photo is not uploaded or queued; only an error
                    // dialog is shown.
                    if (checkInternetConnection()) {
                        uploadImageToServer(mUploadImage);
                    } else {
                        showNoNetworkErrorDialog();
                    }
                    break;
            }
        }
    }

    private void uploadImageToServer(File image) {
        // The loading dialog stays up until savePhotoDone or uploadPhotoFail dismisses it.
        showLoadingDialog();
        // Passes this fragment as the upload listener, so the outcome comes back through
        // uploadPhotoSuccess or uploadPhotoFail.
        mPresenter.uploadImageToAWS(Objects.requireNonNull(getActivity()), getString(R.string.key_panel), mPreferManager.getUserId(), image, this);
    }

    @Override
    public void uploadPhotoSuccess(int requestId, String url) {
        if (getActivity() != null) {
            // Links the uploaded URL to the panel name; the presenter then calls savePhotoDone.
            mPresenter.savePhoto(getActivity(), strPanel, url);
        }
    }

    @Override
    public void savePhotoDone() {
        dismissLoadingDialog();
        showInformationDialog(getString(R.string.success_title), getString(R.string.notify_photo_upload_success));
    }

    @Override
    public void uploadPhotoFail(int requestId, String errorMsg) {
        dismissLoadingDialog();
        showInformationDialog(getString(R.string.fail_title), errorMsg);
    }

    /**
     * Reads the total from the presenter's matrix, using the UK version and the outside-dent
     * markup setting; with no matrix it shows 0.
     */
    private void updateAmount() {
        boolean isUKVersion = CommonUtil.isUKVersion(getActivity());
        double amount = 0;
        if (mPresenter.getHailMatrixData() != null) {
            amount = mPresenter.getHailMatrixData().getAmount(isUKVersion, mPresenter.isMarkupOsDent());
        }
        mRepairTab.getAmountView().setTotal(amount);
    }

    public HailDetailContract.Presenter getPresenter() {
        return mPresenter;
    }

    public void setIsEstimateFlowArg(boolean mIsEstimateFlowArg) {
        this.mIsEstimateFlowArg = mIsEstimateFlowArg;
    }
}
