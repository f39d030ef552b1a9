/*
 * Runs the glass-service screen. initData reads the stored Glass through PreferManager and picks
 * the pricing type: the stored type when the glass has data, otherwise the vehicle's default. It
 * then hosts a visual and a list child fragment, placed side by side on tablets or as pages of a
 * swipe tab on phones, and registers both as listeners so every pricing change reaches them.
 * Changing pricing while data exists needs a confirmation, because it clears the stored glass data
 * and saves the new pricing through the presenter. The amount field accepts typing only under flat
 * pricing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.customview.tabbar.PricingTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.list.GlassListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.visual.GlassVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IGlassServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GlassFragment extends BaseServiceFragment implements IPricingTabListener, IGlassServiceProperties {
    /**
     * Argument key under which newInstance stores the done-button flag.
     */
    private static final String KEY_SHOW_BUTTON_DONE = "KEY_SHOW_BUTTON_DONE";

    /**
     * Optional binding that stays null when the inflated layout has no view with this id, so code
     * outside the phone branch checks it before use.
     */
    @BindView(R.id.swpTab)
    @Nullable
    SwipeTabLayout swpTab;

    /**
     * Tablet-only pricing tab, optional in the same way as swpTab.
     */
    @BindView(R.id.pTab)
    @Nullable
    PricingTabLayout mPricingTabForTablet;

    /**
     * Tablet-only amount view; on phones the amount view comes from swpTab instead.
     */
    @BindView(R.id.ctAmount)
    @Nullable
    CustomAmountLayout mAmountForTablet;

    @BindView(R.id.iv_glass_weld)
    ImageView ivGlassWeld;
    @Inject
    PreferManager mPreferManager;
    @Inject
    GlassPresenter mGlassPresenter;

    private GlassListFragment mGlassListFragment;
    private GlassVisualFragment mGlassVisualFragment;

    /**
     * Starts as flat and is overwritten by initPricingType in initData; later changes go through
     * updatePricingUI or resetPricing.
     */
    private PricingType mPricingType = PricingType.GLASS_FLAT;
    /**
     * Children that receive setPricingType on every pricing change; created in onCreate and filled
     * in initData.
     */
    private List<IPricingTabListener> listeners;
    /**
     * Pages handed to the phone swipe tab; stays empty on tablets. It is non-null only after
     * initData, which the clear-all handler uses as its readiness check.
     */
    private List<Fragment> mFragments;

    public static GlassFragment newInstance(boolean showButtonDone) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_BUTTON_DONE, showButtonDone);
        GlassFragment fragment = new GlassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On phones this dereferences swpTab without a null check, so the phone layout must contain
     * the swipe tab.
     */
    private CustomAmountLayout getAmountView() {
        if (isTablet()) {
            return mAmountForTablet;
        }
        return swpTab.getAmountView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initData appends the two child fragments.
        listeners = new ArrayList<>();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_glass;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean saveServiceData() {
        // Reports success regardless of whether anything was written, since saveFlatAmount stores
        // only under flat pricing.
        saveFlatAmount();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Passes mFragments by reference, so the pages must be added before this call; initData adds
     * the visual page first, then the list page.
     */
    private void createTabMain() {
        if (swpTab != null) {
            swpTab.initData(
                    getChildFragmentManager(),
                    TabItemGenerator.getGlassMainTabItem(),
                    TabItemGenerator.getGlassPricingTabItem(),
                    mFragments
            );
        }

    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topTabBar) {
        topTabBar.setShowOptionMenu(true);
        topTabBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        topTabBar.setTopTitle(R.string.glass);
        topTabBar.setTopTitleColor(R.color.white);
        topTabBar.setOptionMenuIcon(R.drawable.ic_white_option_menu);
        topTabBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected void initData() {
        Glass glass = mPreferManager.getServiceGlass();
        // Pricing must be resolved first, because updatePricingTab and both children read
        // mPricingType.
        initPricingType(glass);
        updateAmountValue(glass);
        updatePricingTab();
        mGlassVisualFragment = GlassVisualFragment.newInstance();
        mGlassListFragment = GlassListFragment.newInstance();
        mGlassVisualFragment.setPricingType(mPricingType);
        mGlassListFragment.setPricingType(mPricingType);
        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.GLASS);
        }
        mFragments = new ArrayList<>();
        if (isTablet()) {
            if (mPricingTabForTablet != null) {
                mPricingTabForTablet.setUpTab(TabItemGenerator.getGlassPricingTabItem());
                mPricingTabForTablet.setPricingTabListener(this);
                // Highlights the resolved pricing code so the tab matches the stored state on
                // open.
                mPricingTabForTablet.updateTabSelection(mPricingType.getCode());
            }
            // On tablets the children go straight into two containers of this fragment's child
            // manager instead of into tabs.
            ActivityUtils.replaceFragment(R.id.content_visual, getChildFragmentManager(),
                    mGlassVisualFragment, false);
            ActivityUtils.replaceFragment(R.id.content_list, getChildFragmentManager(),
                    mGlassListFragment, false);
        } else {
            mFragments.add(mGlassVisualFragment);
            mFragments.add(mGlassListFragment);
            createTabMain();
            if (swpTab != null) {
                swpTab.setPricingTabListener(this);
                swpTab.getSubTabLayout().updateTabSelection(mPricingType.getCode());
            }
        }
        // Registered on both layouts, so resetPricing and updatePricingUI reach the children
        // either way.
        listeners.add(mGlassVisualFragment);
        listeners.add(mGlassListFragment);
    }

    @Override
    protected void initListener() {
        // Each edit updates the grand total and saves the amount under the current pricing type.
        getAmountView().setOnAmountViewListener(amount -> {
            updateGrandTotal(ServiceType.GLASS, amount);
            mGlassPresenter.saveGlassAmount(mPricingType, amount);
        });
    }

    @OnClick({R.id.iv_glass_weld})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_glass_weld:
                GlasWeldDialogFragment.newInstance().show(getChildFragmentManager(), "GlasWeldDialogFragment");
                break;
            default:
                break;
        }
    }

    @Override
    public void setPricingType(PricingType pricingType) {
        // Reselecting the current type is a no-op, so no dialog and no data loss.
        if (mPricingType == pricingType) {
            return;
        }
        Glass glass = mPreferManager.getServiceGlass();
        if (glass.hasData()) {
            // Confirmation is asked only when stored data would be lost; otherwise the switch is
            // immediate.
            showConfirmDialog(getString(R.string.text_notify_change_pricing), typeButton -> {
                if (typeButton == EstimateDialog.TypeButtonDialog.OK) {
                    updatePricingUI(pricingType);
                    // Totals are zeroed because updatePricingUI has just cleared the stored glass
                    // data.
                    if (swpTab != null) {
                        swpTab.getAmountView().setTotal(0);
                    }
                    if (mAmountForTablet != null) {
                        mAmountForTablet.setTotal(0);
                    }
                } else {
                    // On cancel the tab has already moved visually, so it is set back to the
                    // unchanged mPricingType.
                    if (swpTab != null) {
                        swpTab.getSubTabLayout().updateTabSelection(mPricingType.getCode());
                    }
                    if (mPricingTabForTablet != null) {
                        mPricingTabForTablet.updateTabSelection(mPricingType.getCode());
                    }
                }
            });
        } else {
            updatePricingUI(pricingType);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
            showConfirmDialog(getString(R.string.confirm_clear), typeButton -> {
                if (typeButton == EstimateDialog.TypeButtonDialog.OK) {
                    // Skips clearing when initData has not yet built the pages.
                    if (mFragments != null) {
                        clearAllGlassData();
                    }
                }
            });
        }
    }

    /**
     * Resets pricing to the vehicle default, zeroes both amount views, wipes the stored glass data
     * and saves the reset pricing. The tablet views are reset only when both the pricing tab and
     * the amount view are bound.
     */
    private void clearAllGlassData() {
        resetPricing();
        updatePricingTab();
        if (swpTab != null) {
            swpTab.getSubTabLayout().updateTabSelection(mPricingType.getCode());
            swpTab.getAmountView().setTotal(0);
        }
        if (mPricingTabForTablet != null && mAmountForTablet != null) {
            mPricingTabForTablet.updateTabSelection(mPricingType.getCode());
            mAmountForTablet.setTotal(0);
        }
        mPreferManager.clearGlassData();
        mGlassPresenter.saveGlassPricing(mPricingType);
    }

    private void saveFlatAmount() {
        Glass glass = mPreferManager.getServiceGlass();
        // Only flat pricing keeps a typed amount; under other types the amount is reloaded from
        // storage by notifyUIDataChange.
        if (mPricingType == PricingType.GLASS_FLAT && glass != null) {
            glass.setAmount(getAmountView().getAmount());
            mPreferManager.setServiceGlass(glass);
        }
    }

    @Override
    public void notifyUIDataChange() {
        // Under flat pricing the amount is typed by the user, so it is not overwritten from
        // storage.
        if (mPricingType != PricingType.GLASS_FLAT) {
            updateAmountValue(mPreferManager.getServiceGlass());
        }
        mGlassListFragment.loadData();
        mGlassVisualFragment.loadData();
    }

    @Override
    public void onViewGlassDetailService(String panelName, int repairIdx, boolean showDetail) {
        // An unknown panel name gives a null panel, and nothing opens.
        GlassPanel panel = mGlassPresenter.getGlassPanelByName(getActivity(), panelName);
        if (panel != null) {
            onViewGlassDetailService(panel, repairIdx, showDetail);
        }
    }

    @Override
    public void onViewGlassDetailService(GlassPanel panel, int repairIdx, boolean showDetail) {
        // For example, with repairIdx 0 the title is the panel's full name, then " - ", then the
        // repair_num text for 1.
        if (showDetail) {
            String panelName = panel.getFullName();
            // A panel without a full name cannot form a title, so a hint dialog is shown instead.
            if (TextUtils.isEmpty(panelName)) {
                showInformationDialog(getString(R.string.hint_panel_name));
                return;
            }
            panelName = panelName + " - ";
            String repairNum = getString(R.string.repair_num, repairIdx + 1);
            GlassRepairDetailFragment detailFragment = GlassRepairDetailFragment
                    .newInstance(String.format("%s %s", panelName, repairNum), panel.getName(), 0, mPricingType);
            // Gives the opened screen a way back to this fragment's glass service methods.
            detailFragment.setGlassServiceProperties(this);
            if (getActivity() != null) {
                // Added through the activity's fragment manager into flContainer, so it covers the
                // screen rather than one pane of this fragment.
                ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), detailFragment, true);
            }
        } else {

            // Without detail, the repair screen for the panel opens, titled with its full name.
            GlassRepairFragment repairFragment = GlassRepairFragment.newInstance(panel.getFullName(), panel.getName(), mPricingType);
            repairFragment.setGlassServiceProperties(this);
            if (getActivity() != null) {
                ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), repairFragment, true);
            }
        }
    }

    @Override
    protected void onVehicleDiagramChanged() {
        // A diagram change invalidates the panels, so all glass data and pricing are reset.
        clearAllGlassData();
    }

    /**
     * Shows the stored amount and pushes the same value into the grand total for the glass
     * service.
     */
    private void updateAmountValue(Glass glass) {
        double amount = glass.getAmount();
        getAmountView().setTotal(amount);
        updateGrandTotal(ServiceType.GLASS, amount);
    }

    private void initPricingType(Glass glass) {
        int pricing = mPreferManager.getVehicleFromLocal().
                getPricing().getGlassPricing().getGlassPricing();
        // Stored glass pricing overrides the vehicle default when the glass has data.
        if (glass.hasData()) {
            pricing = glass.getGlassPricing();
        }
        // Any code that matches neither flat nor repair falls back to panel pricing.
        if (pricing == PricingType.GLASS_FLAT.getCode())
            mPricingType = PricingType.GLASS_FLAT;
        else if (pricing == PricingType.GLASS_REPAIR.getCode())
            mPricingType = PricingType.GLASS_REPAIR;
        else mPricingType = PricingType.GLASS_PANEL;
    }

    private void resetPricing() {
        int pricing = mPreferManager.getVehicleFromLocal().
                getPricing().getGlassPricing().getGlassPricing();
        // Unlike initPricingType, an unrecognised code here falls back to flat pricing.
        if (pricing == PricingType.GLASS_PANEL.getCode())
            mPricingType = PricingType.GLASS_PANEL;
        else if (pricing == PricingType.GLASS_REPAIR.getCode())
            mPricingType = PricingType.GLASS_REPAIR;
        else mPricingType = PricingType.GLASS_FLAT;
        if (listeners != null) {
            for (IPricingTabListener listener : listeners) {
                listener.setPricingType(mPricingType);
            }
        }
    }

    /**
     * Order matters: the field is set first so that updatePricingTab and the listeners see the new
     * type, then stored data is cleared and the new pricing is saved.
     */
    private void updatePricingUI(PricingType pricingType) {
        mPricingType = pricingType;
        updatePricingTab();
        for (IPricingTabListener listener : listeners) {
            listener.setPricingType(pricingType);
        }
        mPreferManager.clearGlassData();
        mGlassPresenter.saveGlassPricing(mPricingType);
    }

    /**
     * The amount field accepts typing only for flat pricing; other types take their totals from
     * stored repair data.
     */
    private void updatePricingTab() {
        if (swpTab != null) {
            swpTab.getAmountView().enableInputMode(mPricingType == PricingType.GLASS_FLAT);
        }
        if (mAmountForTablet != null) {
            mAmountForTablet.enableInputMode(mPricingType == PricingType.GLASS_FLAT);
        }
    }

}
