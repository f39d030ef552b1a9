/*
 * Shows one vehicle across four tabs in a pager that cannot be swiped: vehicle info, services,
 * photos and comp pricing, in that order. onCreate reads the intent extras and uses the stored
 * permission and device type to decide whether to show a running services total. It then builds
 * the fragments and attaches a tab listener. The listener checks emails when the user leaves tab
 * 0, saves service state when the user leaves tab 1, and refreshes tabs 0 and 3 when they are
 * selected. Back and done actions go through saveData, which closes open service detail screens
 * one level at a time before the activity may finish. A local broadcast shows or hides the loading
 * dialog.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.base.DrawerMenuActivity;
import com.garvetor.mobiletechbooks.customview.navigationbar.ITopNavigationController;
import com.garvetor.mobiletechbooks.customview.viewpager.CustomViewPager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.adapter.VehicleFragmentPagerAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotosFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.VehicleInfoFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class VehicleActivity extends DrawerMenuActivity implements VehicleContract.View, ITopNavigationController {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.vp_vehicle)
    CustomViewPager vpVehicle;

    @BindView(R.id.llViewTotal)
    View viewTotal;

    @BindView(R.id.tv_services_total)
    AppCompatTextView tvServicesTotal;

    private VehicleFragmentPagerAdapter mAdapter;

    /**
     * Per-service amounts that are summed into tvServicesTotal. The map stays null until
     * initServicesAmount runs, either in onCreate when the total bar is shown or in
     * updateGrandTotal.
     */
    public HashMap<ServiceType, Double> mServicesAmount;

    @Inject
    PreferManager mPreferManager;

    @Inject
    VehiclePresenter mPresenter;

    private List<Fragment> listFragment = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    private String vinCode;
    public boolean isEstimateFlow;
    private boolean isOpenVin = false;
    private boolean isOpenAddVinCodeManually = false;
    /**
     * Pager position of the selected tab. The tab listener uses it to tell which tab is being
     * left, and saveData falls back to the fragment at this position.
     */
    private int currentTab;
    /**
     * Set to false when tab 0 is left with an invalid email. While it is false, onTabSelected
     * returns early, so currentTab is not updated and no tab is refreshed. It is reset to true the
     * next time tab 0 is unselected.
     */
    private boolean isValidEmail = true;
    private String mClientName = "";

    enum TabType {
        NONE,
        VEHICLE_INFO,
        ASSIGNED_TO,
        SERVICES,
        PHOTOS,
        COMPARE_PRICE
    }

    /**
     * Shows or hides the loading dialog based on a boolean extra. If the extra is missing it
     * counts as false, so the dialog is hidden.
     */
    private BroadcastReceiver mShowLoadingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isShowLoading = intent.getBooleanExtra("show_loading_flag", false);
            if (isShowLoading) {
                showLoading();
            } else {
                hideLoading();
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vehicle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is undone in onDestroy, so the receiver only lives as long as the
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(mShowLoadingReceiver,
            new IntentFilter("show_loading_action"));
        // Views must be bound here, before vpVehicle, tabLayout and the total views are used
        // below.
        ButterKnife.bind(this);
        isEstimateFlow = getIntent().getBooleanExtra("estimate", false);
        vinCode = getIntent().getStringExtra("ext_select_vin_code");
        isOpenVin = getIntent().getBooleanExtra("ext_select_vin", false);
        isOpenAddVinCodeManually = getIntent().getBooleanExtra("ext_add_vin_code_manually", false);
        // Swiping is turned off so pages change only through the tab layout, whose listener does
        // the saving and email checks.
        vpVehicle.setPagingEnabled(false);
        mClientName = getIntent().getStringExtra("ext_client_name");

        //detect permission
        int permission = mPreferManager.getPermission();
        // The total bar appears only on tablets, for users whose permission is above BASIC and who
        // are not limited. In every other case the bar is hidden and mServicesAmount stays null.
        if (CommonUtil.isTablet(this) && permission > Permission.BASIC
            && !mPreferManager.isLimitedPermissions()) {
            Vehicle vehicle = mPreferManager.getVehicleFromLocal();
            initServicesAmount(vehicle);
            tvServicesTotal.setText(CommonUtil.formatAmountToString(calculateTotalServiceAmount(),
                mPreferManager.getClientCurrencyUnit(this)));
        } else {
            viewTotal.setVisibility(View.GONE);
        }

        // The list order sets the tab positions 0 to 3. The casts in the tab listener and in
        // saveData rely on this order.
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(getFragmentTab(0));
        listFragment.add(getFragmentTab(1));
        listFragment.add(getFragmentTab(2));
        listFragment.add(getFragmentTab(3));

        mAdapter = new VehicleFragmentPagerAdapter(getSupportFragmentManager(), listFragment);
        vpVehicle.setAdapter(mAdapter);
        // A limit equal to the page count (4) keeps every fragment alive, so getItem and the
        // isAdded checks find the fragments already attached.
        vpVehicle.setOffscreenPageLimit(listFragment.size());
        tabLayout.setupWithViewPager(vpVehicle);
        // createTab has to run after setupWithViewPager, because getTabAt only returns tabs once
        // the adapter has created them.
        createTab();

        int defaultTab = getIntent().getIntExtra("ext_default_tab", 0);
        // Limited users cannot open the services tab, so a request for tab 1 falls back to tab 0.
        if (mPreferManager.isLimitedPermissions() && defaultTab == 1) {
            defaultTab = 0;
        }
        TabLayout.Tab mTabLayout = tabLayout.getTabAt(defaultTab);
        if (mTabLayout != null) {
            mTabLayout.select();
        }
        // The default tab is selected before the listener is added, so the initial selection does
        // not trigger the save or refresh logic.
        currentTab = defaultTab;
        if (mPreferManager.isLimitedPermissions()) {
            // Swallow touches on the services tab
            ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1).setOnTouchListener((v, event) -> true);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // An invalid email blocks the selection here. The dialog's dismiss handler then
                // posts the pager back to page 0.
                if (!isValidEmail) {
                    return;
                }
                int position = tab.getPosition();
                // Leaving the services tab for any other tab saves the service being edited first.
                if (currentTab == 1 && position != 1) {
                    ((ServicesFragment) mAdapter.getItem(currentTab)).saveCurrentService();
                }
                currentTab = position;
                // Coming back to vehicle info reloads the vehicle from local storage, so edits
                // made on other tabs show up.
                if (position == 0) {
                    VehicleInfoFragment vehicleInfoFragment = (VehicleInfoFragment) mAdapter.getItem(0);
                    if (vehicleInfoFragment != null && vehicleInfoFragment.isAdded()) {
                        vehicleInfoFragment.onLoadVehicleFromLocal();
                        vehicleInfoFragment.updateExteriorColor();
                    }
                }

                // Comp pricing fetches its data again every time its tab is selected.
                if (position == 3) {
                    CompPricingFragment vehicleInfoFragment = (CompPricingFragment) mAdapter.getItem(3);
                    if (vehicleInfoFragment != null && vehicleInfoFragment.isAdded()) {
                        vehicleInfoFragment.fetchData();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    VehicleInfoFragment vehicleInfoFragment = (VehicleInfoFragment) mAdapter.getItem(0);
                    if (vehicleInfoFragment != null && vehicleInfoFragment.isAdded()) {
                        Vehicle vehicle = vehicleInfoFragment.getVehicle();
                        // These calls assume the vehicle has a check-in with both an owner and an
                        // insurance object.
                        String clientEmail = vehicle.getCheckIn().getOwner().getEmail();
                        String insuranceEmail = vehicle.getCheckIn().getInsurance().getEmail();
                        String assignedToEmail = vehicle.getCheckIn().getInsurance().getAdjusterMail();
                        isValidEmail = true;
                        // If any one of the three addresses fails the check, the dialog is shown
                        // and the tab switch that follows is ignored until the user returns to
                        // page 0.
                        if (!CommonUtil.isEmailValid(clientEmail, true)
                            || !CommonUtil.isEmailValid(insuranceEmail, true)
                            || !CommonUtil.isEmailValid(assignedToEmail, true)) {
                            isValidEmail = false;
                            showInfoDialog(getString(R.string.email_invalid), dialogInterface -> {
                                vpVehicle.post(() -> vpVehicle.setCurrentItem(0));
                            });
                        }
                        // The vehicle is saved locally even when an email was found invalid.
                        vehicleInfoFragment.saveVehicleToLocal();
                    }
                } else if (position == 2) {
                    PhotosFragment photosFragment = (PhotosFragment) mAdapter.getItem(2);
                    if (photosFragment != null && photosFragment.isAdded() && photosFragment.getVehiclePresenter() != null) {
                        photosFragment.getVehiclePresenter().savePhotoUploaded(false);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    // This tab can only be reselected while it is current, so getCurrentItem is 1
                    // here and the cast matches the tab order.
                    ServicesFragment servicesFragment = (ServicesFragment) mAdapter.getItem(vpVehicle.getCurrentItem());
                    if (servicesFragment.isAdded()) {
                        servicesFragment.saveCurrentService();
                        // Only when a child service screen is open does the vehicle update get
                        // notified. onPopAllChild then returns to the root of the services list.
                        if (servicesFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                            servicesFragment.sendNotifyAddOrUpdateVehicle();
                        }
                        servicesFragment.onPopAllChild();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the map from scratch with thirteen entries taken from the vehicle's stored totals,
     * so no amounts from an earlier call remain. Interior and PPF amounts come from the vehicle's
     * sub-objects.
     */
    private void initServicesAmount(Vehicle vehicle) {
        mServicesAmount = new HashMap<>();
        mServicesAmount.put(ServiceType.PDR, vehicle.getPDRTotal());
        mServicesAmount.put(ServiceType.HAIL, vehicle.getHailTotal());
        mServicesAmount.put(ServiceType.PRICE_A_DENT, vehicle.getPriceADentTotal());
        mServicesAmount.put(ServiceType.RI_RR, vehicle.getRemoveInstallTotal());
        mServicesAmount.put(ServiceType.PARTS, vehicle.getPartTotal());
        mServicesAmount.put(ServiceType.PAINT_BODY, vehicle.getPaintBodyTotal());
        mServicesAmount.put(ServiceType.WHEELS, vehicle.getWheelsTotal());
        mServicesAmount.put(ServiceType.GLASS, vehicle.getGlassTotal());
        mServicesAmount.put(ServiceType.TINT, vehicle.getTintTotal());
        mServicesAmount.put(ServiceType.INTERIOR, vehicle.getInterior().getAmount());
        mServicesAmount.put(ServiceType.MISC, vehicle.getMiscTotal());
        mServicesAmount.put(ServiceType.DETAIL, vehicle.getDetailAmount());
        mServicesAmount.put(ServiceType.PPF, vehicle.getPPF().getAmount());
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy(), and the presenter is detached
        // after it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mShowLoadingReceiver);
        super.onDestroy();
        mPresenter.onDetachView();
    }

    /**
     * Puts a custom icon-and-title view on each of the four tabs. requireNonNull throws if the
     * adapter produced fewer tabs. For limited users the services tab is disabled and drawn at
     * half alpha.
     */
    private void createTab() {
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_vehicle, null);
        tabOne.setText(getString(R.string.title_vehicle_info));
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_vehicle_info, 0, 0);
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tabOne);

        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_vehicle, null);
        tabThree.setText(getString(R.string.title_services));
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_services, 0, 0);

        tabThree.setEnabled(!mPreferManager.isLimitedPermissions());
        tabThree.setAlpha(mPreferManager.isLimitedPermissions() ? 0.5f : 1f);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tabThree);

        TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_vehicle, null);
        tabFour.setText(getString(R.string.title_photos));
        tabFour.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_photo, 0, 0);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(tabFour);

        TextView tabFive = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_vehicle, null);
        tabFive.setText(getString(R.string.title_comp_pricing));
        tabFive.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_com_pricing, 0, 0);
        Objects.requireNonNull(tabLayout.getTabAt(3)).setCustomView(tabFive);
    }

    /**
     * Builds the fragment for a tab position. Any index outside 0 to 3 returns null. Tab 0 opens
     * with the VIN passed in the intent when one is present; otherwise it opens with the
     * manual-entry flag.
     */
    private BaseFragment getFragmentTab(int index) {
        BaseFragment baseFragment = null;
        switch (index) {
            case 0:
                if (!TextUtils.isEmpty(vinCode)) {
                    baseFragment = VehicleInfoFragment.newInstance(vinCode, isOpenVin);
                } else {
                    baseFragment = VehicleInfoFragment.newInstance(false, isOpenAddVinCodeManually);
                }
                break;
            case 1:
                baseFragment = ServicesFragment.newInstance(false, mClientName);
                break;
            case 2:
                baseFragment = PhotosFragment.newInstance();
                break;
            case 3:
                baseFragment = CompPricingFragment.newInstance();
                break;
        }
        return baseFragment;
    }

    @Override
    public void loadDataDone(@NonNull HashMap<String, String> mapStringStringForCheckin, boolean isReload) {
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
    public void openLeftMenu() {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().openLeftMenu();
        }
    }

    @Override
    public void onLoadMakeModelSuccess(Map<String, Map<String, String>> makeMap) {
    }


    @Override
    public void onBackPressed() {
        // A false result means a nested service screen was just closed, or a properties screen
        // refused to save. Either way this back press is used up.
        if (!saveData()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            // With no back stack left, the activity finishes with RESULT_OK and an empty Intent.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Picks the fragment in flContainer if there is one, otherwise the current tab's fragment. For
     * an IServiceProperties screen, it first flushes the services tab when that tab is not
     * current, then returns the screen's own save result. A ServicesFragment is handled by
     * saveServicesData. Any other fragment yields true.
     */
    private boolean saveData() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = mAdapter.getItem(currentTab);
        }
        if (fragment instanceof IServiceProperties) {
            if (currentTab != 1) {
                // The result of this flush is ignored. Only the current screen's save decides
                // whether back may continue.
                saveServicesData(mAdapter.getItem(1));
            }
            return (((IServiceProperties) fragment).saveServiceData());
        } else if (fragment instanceof ServicesFragment) {
            return saveServicesData(fragment);
        }
        return true;
    }

    /**
     * When the fragment's child back stack is not empty, this saves the top child in rootContainer
     * if it is an IServiceProperties. It then pops one level, broadcasts "update_service_action"
     * and returns false so the caller stops. An empty stack returns true.
     */
    private boolean saveServicesData(Fragment fragment) {
        if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            Fragment mFragment = fragment.getChildFragmentManager().findFragmentById(R.id.rootContainer);
            if (mFragment instanceof IServiceProperties) {
                ((IServiceProperties) mFragment).saveServiceData();
            }
            fragment.getChildFragmentManager().popBackStack();
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("update_service_action"));
            return false;
        }
        return true;
    }

    @Override
    public void onBack() {
        KeyboardUtil.hideSoftInput(this);
        onBackPressed();
    }

    /**
     * A null action means finish. If the activity is not the task root, it saves (the result is
     * ignored) and finishes with RESULT_OK. If it is the task root, it goes through onBackPressed
     * instead. A non-null action is passed to ActivityUtils.popOtherService.
     */
    @Override
    public void onDonne(ServiceType addAction) {
        KeyboardUtil.hideSoftInput(this);
        if (addAction == null) {
            if (!isTaskRoot()) {
                saveData();
                setResult(RESULT_OK);
                finish();
            } else {
                onBackPressed();
            }
        } else {
            ActivityUtils.popOtherService(getSupportFragmentManager(), addAction);
        }
    }

    @Override
    public void openRightMenu() {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().openRightMenu();
        }
    }

    @Override
    public void initRightMenuUI(MenuItem.MenuType menuType) {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().initRightMenu(this, menuType);
        }
    }

    @Override
    public void initRightMenuUI(List<MenuItem> items, MenuItem.MenuType menuType) {
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().initRightMenu(this, items, menuType);
        }
    }

    /**
     * Sends the menu selection to the fragment in flContainer if one is present, otherwise to the
     * current page. In both cases it is only sent when the fragment implements ISlideMenuListener.
     */
    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment != null) {
            if (fragment instanceof ISlideMenuListener) {
                ((ISlideMenuListener) fragment).onMenuItemSelected(item);
            }
        } else {
            fragment = mAdapter.getItem(vpVehicle.getCurrentItem());
            if (fragment instanceof ISlideMenuListener) {
                ((ISlideMenuListener) fragment).onMenuItemSelected(item);
            }
        }
    }

    @Override
    public void onSavedToGallery(PhotoItem photoItem, boolean isNeedViewImage) {
    }

    @Override
    public void onSavedToGalleryFailed() {
    }

    /**
     * Rebuilds every amount from the stored vehicle, then replaces one type with the live total
     * passed in. For example, with stored PDR 100, HAIL 50 and all others 0, calling this with
     * HAIL 80 shows 100 + 80 = 180.
     */
    public void updateGrandTotal(ServiceType serviceType, double total) {
        Vehicle vehicle = mPresenter.getVehicleInfoFromLocal();
        initServicesAmount(vehicle);
        mServicesAmount.put(serviceType, total);
        tvServicesTotal.setText(CommonUtil.formatAmountToString(calculateTotalServiceAmount(),
            mPreferManager.getClientCurrencyUnit(this)));
    }

    /**
     * Adds up every value in the map. Each value is unboxed from Double to double as it is added.
     */
    private double calculateTotalServiceAmount() {
        double result = 0;
        Iterator<Map.Entry<ServiceType, Double>> it = mServicesAmount.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<ServiceType, Double> values = it.next();
            result += (values.getValue());
        }
        return result;
    }

    public void hideTabLayout(boolean hide) {
        // The total bar is only toggled on tablets. On phones it keeps whatever visibility it had.
        tabLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
        if (CommonUtil.isTablet(this)) {
            viewTotal.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }
}
