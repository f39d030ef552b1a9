/*
 * Hosts the photo screen: a tab strip of five child photo fragments, built once the presenter
 * reports that the map from panel name to URL has loaded. initData attaches this view to the
 * injected presenter and asks it to load. The first loadDataDone call fills mListFragment and
 * wires the tab strip; a reload only refreshes the first tab. Each tab switch pushes data into the
 * child at that position. saveServiceData lets the user leave only while the upload-state map is
 * empty, and onDestroyView notifies any target fragment before detaching the presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehiclePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves both as the presenter's view and as the saver that decides whether this screen's data can
 * be committed.
 */
public class PhotosFragment extends FragmentWithNavigationBar
        implements VehicleContract.View, IServiceProperties {

    @Inject
    VehiclePresenter mVehiclePresenter;

    @BindView(R.id.photoTab)
    SwipeTabLayout mPhotoTab;
    /**
     * Child tabs in display order; index 0 is the panel tab and the last index (4) is the misc tab
     * that onOptionMenuClicked scrolls to.
     */
    private final List<Fragment> mListFragment = new ArrayList<>();

    /**
     * Set when the add-photo menu is pressed away from the last tab; the tab listener runs the
     * deferred notifyUIChange and then clears it.
     */
    private boolean isDelayToAddCustomPhoto;
    /**
     * This class never adds entries itself; getPhotoUploadState hands out this same instance, so
     * whatever callers put here is what saveServiceData checks.
     */
    private HashMap<Integer, Boolean> mPhotoUploadState = new HashMap<>();

    public static PhotosFragment newInstance() {
        return new PhotosFragment();
    }

    /**
     * Stores the flag in the arguments under KEY_SHOW_BUTTON_DONE; nothing in this class reads it
     * back.
     */
    public static PhotosFragment newInstance(boolean isShowBtnDone) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_SHOW_BUTTON_DONE", isShowBtnDone);
        PhotosFragment fragment = new PhotosFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_photos;
    }

    @Override
    public boolean saveServiceData() {
        // Any entry, whatever its Boolean value, blocks saving. With none, the presenter records
        // the photos as uploaded and true lets the caller proceed; otherwise a warning dialog is
        // shown and false keeps the user here.
        if (getPhotoUploadState().isEmpty()) {
            mVehiclePresenter.savePhotoUploaded(true);
            return true;
        }

        showInformationDialog(getString(R.string.msg_warning_upload_photo));
        return false;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setTopTitle(R.string.title_photos);
        navigationBar.setTopTitleColor(R.color.black);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        navigationBar.setShowOptionMenu(true);
        navigationBar.setOptionMenuIcon(R.drawable.ic_plus_black);
    }

    @Override
    protected void initData() {
        // Attach before asking the presenter to load, so it already has this view when initData
        // runs.
        mVehiclePresenter.onAttachView(this);
        mPhotoTab.setLimitOffset(true);

        mVehiclePresenter.initData(getActivity(), false);
    }

    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType optionMenuType) {
        // Example: with five tabs and tab 1 selected, 1 != 4, so the flag is set and the strip
        // scrolls to tab 4, leaving notifyUIChange to the tab listener; on tab 4 itself the change
        // happens at once.
        isDelayToAddCustomPhoto = mPhotoTab.getMainTabLayout().getSelectedTabPosition() != mListFragment.size() - 1;
        if (isDelayToAddCustomPhoto) {
            // Scroll the view to last tab (Misc)
            mPhotoTab.scrollToTab(mListFragment.size() - 1);
        } else {
            mPhotoTab.notifyUIChange(null);
        }
    }

    @Override
    public void onDestroyView() {
        if (null != getTargetFragment()) {
            // Reports back to a fragment that set this one as its target, with request code 114
            // and RESULT_OK, before teardown.
            getTargetFragment().onActivityResult(114, Activity.RESULT_OK, null);
        }

        // Detaches the presenter from this view before the base class tears the view down.
        mVehiclePresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    public void loadDataDone(@NonNull HashMap<String, String> mapUrlWithPanelName, boolean isReload) {
        // On a reload only the first tab is refreshed. This needs mListFragment to already hold
        // tabs from an earlier call, otherwise get(0) has nothing to return.
        if (isReload) {
            ((BasePhotoFragment) mListFragment.get(0)).loadDataDone(mapUrlWithPanelName, true);
            return;
        }

        // Fixed order Panel, Vehicle, Interior, Wheels, Misc; the children's mPhotoTabPosition
        // values (1 for vehicle, 3 for wheels) and the misc index used by onOptionMenuClicked
        // depend on it.
        mListFragment.add(PanelPhotoFragment.newInstance());
        mListFragment.add(VehiclePhotoFragment.newInstance());
        mListFragment.add(InteriorPhotoFragment.newInstance());
        mListFragment.add(WheelsPhotoFragment.newInstance());
        mListFragment.add(MiscPhotoFragment.newInstance());

        mPhotoTab.initData(getChildFragmentManager(), TabItemGenerator.getPhotoTabItem(), mListFragment);
        // On each tab change, BasePhotoFragment children receive the presenter's current map with
        // isReload false, and MiscPhotoFragment runs its own no-argument load.
        mPhotoTab.setSwipeTabListener((TabLayout.Tab tab, int position) -> {
            if (mListFragment.get(position) instanceof BasePhotoFragment) {
                ((BasePhotoFragment) mListFragment.get(position)).loadDataDone(mVehiclePresenter.getMapUrlWithPanelNameData(), false);
            } else if (mListFragment.get(position) instanceof MiscPhotoFragment) {
                ((MiscPhotoFragment) mListFragment.get(position)).loadDataDone();
            }

            // Completes an add-photo request deferred by onOptionMenuClicked, then clears the flag
            // so later swipes don't repeat it.
            if (isDelayToAddCustomPhoto) {
                mPhotoTab.notifyUIChange(null);
                isDelayToAddCustomPhoto = false;
            }
        });
    }

    @Override
    public void onSavedToGallery(PhotoItem item, boolean isNeedViewImage) {
        if (isNeedViewImage) {
            // When the image should be viewed, the saved item opens in a viewer dialog instead of
            // the success message.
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
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onLoadMakeModelSuccess(Map<String, Map<String, String>> mapData) {
        // do nothing
    }

    public VehicleContract.Presenter getVehiclePresenter() {
        return mVehiclePresenter;
    }

    /**
     * Returns the live field, not a copy, so changes made by callers are what saveServiceData
     * later sees.
     */
    public HashMap<Integer, Boolean> getPhotoUploadState() {
        return mPhotoUploadState;
    }
}
