/*
 * Holds the vehicle being edited, read from PreferManager, and three tab pages built in initData
 * that edit it through getVehicle. It also manages a tablet-only vehicle image and the make/model
 * map loaded through VehiclePresenter. onCreate reads the vehicle and starts the make/model load;
 * the result arrives in onLoadMakeModelSuccess, and until then getMakeModelLocal returns null.
 * Edits reach storage only through saveVehicleToLocal or saveServiceData. onLoadVehicleFromLocal
 * goes the other way: it replaces the in-memory vehicle and asks each shown page to redraw.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.TabItem;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehiclePresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.BaseVehicleFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoInsuranceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoMiscFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Tab 1 of the vehicle editor: the vehicle being edited (read from and saved to the local vehicle)
 * with its pages vehicle (InfoDetailFragment), insurance and misc, which edit getVehicle(). It also
 * holds the makes and models of the app's list for the year/make/model picker.
 */
public class VehicleInfoFragment extends FragmentWithNavigationBar implements IServiceProperties,
    VehicleContract.View {

    /**
     * Argument key for the Done-button flag. The other keys belong to InfoDetailFragment, so the
     * same names carry the values to that page.
     */
    private static final String KEY_SHOW_BUTTON_DONE = "KEY_SHOW_BUTTON_DONE";

    @Inject
    PreferManager mPreferManager;
    @Inject
    VehiclePresenter mVehiclePresenter;

    private SwipeTabLayout mInfoTab;
    private ImageView mImgVehicle;
    private final List<Fragment> mListFragment = new ArrayList<>();
    private Vehicle mVehicle;
    @Nullable
    private Map<String, Map<String, String>> mMakeModelLocal;

    /**
     * Opens on the given VIN, decoded at start; isOpenScan goes to InfoDetailFragment with it.
     */
    public static VehicleInfoFragment newInstance(String vinCode, boolean isOpenScan) {
        // The Done button and manual VIN entry are both off in this variant.
        return newInstance(vinCode, false, isOpenScan, false);
    }

    public static VehicleInfoFragment newInstance(boolean isOpenScan, boolean isOpenVinCodeManually) {
        // No VIN is given, so the bundle stores null for it and initData passes that null on to
        // InfoDetailFragment.
        return newInstance(null, false, isOpenScan, isOpenVinCodeManually);
    }

    /**
     * With the Done button, for a vehicle edited outside the vehicle editor (invoice detail).
     */
    public static VehicleInfoFragment newInstance(boolean isShowBtnDone, boolean isOpenScan, boolean isOpenVinCodeManually) {
        return newInstance(null, isShowBtnDone, isOpenScan, isOpenVinCodeManually);
    }

    private static VehicleInfoFragment newInstance(String vinCode, boolean isShowBtnDone, boolean isOpenScan,
                                                   boolean isOpenVinCodeManually) {
        Bundle bundle = new Bundle();
        // All four values go into the arguments, where initData reads them when it builds the
        // pages.
        bundle.putString(InfoDetailFragment.KEY_VIN_CODE, vinCode);
        bundle.putBoolean(KEY_SHOW_BUTTON_DONE, isShowBtnDone);
        bundle.putBoolean(InfoDetailFragment.KEY_OPEN_SCAN, isOpenScan);
        bundle.putBoolean(InfoDetailFragment.KEY_OPEN_ADD_VIN_CODE_MANUALLY, isOpenVinCodeManually);
        VehicleInfoFragment fragment = new VehicleInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_vehicle_info;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setTopTitle(R.string.title_vehicle_info);
        navigationBar.setTopTitleColor(R.color.black);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view exists, so initData and the pages find a vehicle. This object is
        // the one the pages edit until onLoadVehicleFromLocal replaces it.
        mVehicle = mPreferManager.getVehicleInfo();
        // The view is attached before the make/model request, so the presenter can report the
        // result; onDestroy detaches it.
        mVehiclePresenter.onAttachView(this);
        mVehiclePresenter.getMakeModelLocal(requireContext());
    }

    @Override
    public void onDestroy() {
        mVehiclePresenter.onDetachView();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        View view = getView();
        if (view == null) {
            // Without a view there is nothing to build, so nothing is set up.
            return;
        }
        mInfoTab = view.findViewById(R.id.infoTab);
        mImgVehicle = view.findViewById(R.id.imgVehicleInfo);
        // Missing arguments fall back to an empty bundle, whose getString gives null and
        // getBoolean gives false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Cleared first, so a second initData does not append a second set of pages.
        mListFragment.clear();
        mListFragment.add(InfoDetailFragment.newInstance(args.getString(InfoDetailFragment.KEY_VIN_CODE),
            args.getBoolean(InfoDetailFragment.KEY_OPEN_SCAN),
            args.getBoolean(InfoDetailFragment.KEY_OPEN_ADD_VIN_CODE_MANUALLY)));
        mListFragment.add(InfoInsuranceFragment.newInstance());
        mListFragment.add(InfoMiscFragment.newInstance());
        // The pages that stand: vehicle, insurance and misc.
        List<TabItem> tabs = TabItemGenerator.getVehicleInfoTabItem();
        // Takes entries 0, 2 and 3 of the generator's list to pair with the three pages in order,
        // so that list must hold at least four items.
        List<TabItem> tabItems = new ArrayList<>();
        tabItems.add(tabs.get(0));
        tabItems.add(tabs.get(2));
        tabItems.add(tabs.get(3));
        mInfoTab.setLimitOffset(true);
        mInfoTab.initData(getChildFragmentManager(), tabItems, mListFragment);
        // Uses the image of the vehicle read in onCreate.
        setImageVehicle(mVehicle.getImage());
    }

    public Vehicle getVehicle() {
        return mVehicle;
    }

    public void saveVehicleToLocal() {
        // Writes the in-memory vehicle, with the pages' edits, back to local storage.
        mPreferManager.setVehicleInfo(mVehicle);
    }

    /**
     * Rereads the local vehicle (another tab may have changed it) and refreshes the pages.
     */
    public void onLoadVehicleFromLocal() {
        mVehicle = mPreferManager.getVehicleInfo();
        for (Fragment fragment : mListFragment) {
            // Pages that are not added or have no view yet are skipped.
            if (fragment instanceof BaseVehicleFragment && fragment.isAdded() && fragment.getView() != null) {
                ((BaseVehicleFragment) fragment).updateUI();
            }
        }
    }

    public void updateExteriorColor() {
        // Relies on page 0 being the InfoDetailFragment that initData adds; the page is refreshed
        // only once it is added.
        if (!mListFragment.isEmpty() && mListFragment.get(0).isAdded()) {
            ((InfoDetailFragment) mListFragment.get(0)).updateExteriorColor();
        }
    }

    /**
     * The vehicle's picture for its colour; on phones InfoDetailFragment shows it itself.
     */
    public void setImageVehicle(String url) {
        // Returns early if initData has not yet found the image view or the fragment is detached.
        if (mImgVehicle == null || getActivity() == null) {
            return;
        }
        // The image is shown only when there is a URL and the device is a tablet; otherwise it is
        // GONE and takes no space.
        if (url != null && CommonUtil.isTablet(getActivity())) {
            mImgVehicle.setVisibility(View.VISIBLE);
            ImageLoader.displaySpecialForVehicle(getActivity(), url, mImgVehicle);
        } else {
            mImgVehicle.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean saveServiceData() {
        // Always reports success after saving.
        saveVehicleToLocal();
        return true;
    }

    @Nullable
    public Map<String, Map<String, String>> getMakeModelLocal() {
        return mMakeModelLocal;
    }

    @Override
    public void onLoadMakeModelSuccess(Map<String, Map<String, String>> makeModelMap) {
        // Stored as given; getMakeModelLocal hands out this same map.
        mMakeModelLocal = makeModelMap;
    }

    /**
     * The remaining VehicleContract.View callbacks have no effect on this screen.
     */
    @Override
    public void loadDataDone(@NonNull HashMap<String, String> mapStringString, boolean isReload) {
    }

    @Override
    public void onSavedToGallery(PhotoItem photoItem, boolean isNeedViewImage) {
    }

    @Override
    public void onSavedToGalleryFailed() {
    }

    @Override
    public void hideLoading() {
    }
}
