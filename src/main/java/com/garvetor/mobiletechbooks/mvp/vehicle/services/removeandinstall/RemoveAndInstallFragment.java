/*
 * Hosts the remove-and-install service screen. It builds a list child and a visual child that
 * share one injected presenter, and shows them in swipe tabs when the layout has swpTab, or in two
 * fixed containers otherwise. It keeps the pricing tabs, totals and rate label in step with the
 * presenter callbacks. Data is loaded only after the children register through onChildAdded and
 * the presenter reports them all ready. Saving checks for blank names, stores the data locally and
 * can send a local broadcast, while vehicle-info preference changes trigger either a new rate
 * fetch or a vehicle-type change.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.RIRR.RIRRListPairLabel;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.customview.tabbar.ISwipeTabListener;
import com.garvetor.mobiletechbooks.customview.tabbar.PricingTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IRIServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.RemoveAndInstallListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.visual.RemoveAndInstallVisualFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class RemoveAndInstallFragment extends BaseServiceFragment implements ISwipeTabListener,
        IPricingTabListener, RemoveAndInstallContract.View, RemoveAndInstallListener, SharedPreferences.OnSharedPreferenceChangeListener,
        IRIServiceProperties {

    /**
     * When false, the top menu and back icon are hidden, and the activity's tab layout is hidden
     * from onCreate until onDestroy. The value is read from KEY_SHOW_MENU and defaults to true.
     */
    private boolean isShowMenu = true;
    /**
     * When true, a successful save sends the update_service_action local broadcast.
     */
    private boolean isSendBroadcast;
    private RemoveAndInstallListFragment mRemoveAndInstallListFragment;
    private RemoveAndInstallVisualFragment mRemoveAndInstallVisualFragment;
    private ArrayList<Fragment> mFragments;

    @BindView(R.id.ctAmount)
    public CustomAmountLayout mAmountView;

    @BindView(R.id.swpTab)
    @Nullable
    SwipeTabLayout swpTab;
    @BindView(R.id.pl_label_rate)
    @Nullable
    RIRRListPairLabel plLabelRate;
    @BindView(R.id.tabSub)
    PricingTabLayout pricingTab;

    private RIRRListPairLabel rirrListPairLabel;

    /**
     * Set in onAttach, which runs before onCreate, so onCreate can already test it against
     * VehicleActivity.
     */
    private Context mContext;

    @Inject
    RemoveAndInstallPresenter mPresenter;
    /**
     * Handed to the list child only when initData creates it, so setIsEstimateFlowArg must be
     * called before that to have any effect.
     */
    private boolean mIsEstimateFlowArg;

    /**
     * Panel to scroll to after the local load; scrollToPanel clears it after one use.
     */
    private String scrollToPanel;

    @Inject
    PreferManager preferManager;

    /**
     * Puts the flags and the panel name into the arguments Bundle. The menu, broadcast and panel
     * values are read back in onCreate, with defaults of true, false and null when absent.
     */
    public static RemoveAndInstallFragment newInstance(boolean showButtonDone, boolean showMenu,
                                                       String panelName, boolean isSendBroadcast) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_SHOW_BUTTON_DONE", showButtonDone);
        bundle.putBoolean("KEY_SHOW_MENU", showMenu);
        bundle.putString("PANEL_NAME", panelName);
        bundle.putBoolean("SEND_BROADCAST", isSendBroadcast);
        final RemoveAndInstallFragment fragment = new RemoveAndInstallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_remove_and_install;
    }

    @Override
    protected ServiceType getServiceType() {
        return ServiceType.RI_RR;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is used here, so it must already be injected before onCreate; the view is
        // attached before start is called.
        mPresenter.onAttachView(this);
        mPresenter.start();
        if (getArguments() != null) {
            isShowMenu = getArguments().getBoolean("KEY_SHOW_MENU", true);
            isSendBroadcast = getArguments().getBoolean("SEND_BROADCAST", false);
            scrollToPanel = getArguments().getString("PANEL_NAME");
        }
        // Without the menu, the activity's tab layout is hidden, and onDestroy shows it again.
        if (!isShowMenu) {
            if (mContext instanceof VehicleActivity) {
                ((VehicleActivity) mContext).hideTabLayout(true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public boolean saveServiceData() {
        // Re-check if RI or RR have empty names
        if (mPresenter.isNameBlank()) {
            showInformationDialog(getString(R.string.custom_item_empty_warning));
            // Returning false leaves the data unsaved and tells the caller that saving failed.
            return false;
        }

        mPresenter.saveDataToLocal();
        // Sent only after saveDataToLocal, and only when SEND_BROADCAST requested it; skipped when
        // there is no context.
        if (isSendBroadcast && getContext() != null) {
            Intent intent = new Intent("update_service_action");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
        return true;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar mTopNavigation) {
        mTopNavigation.setShowOptionMenu(isShowMenu);
        mTopNavigation.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        mTopNavigation.setTopTitle(R.string.title_remove_and_install);
        mTopNavigation.setTopTitleColor(R.color.white);
        mTopNavigation.setOptionMenuIcon(R.drawable.ic_white_option_menu);
        // Hiding the menu also means no back icon and no right-hand GLASS menu.
        if (isShowMenu)
            mTopNavigation.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        else {
            mTopNavigation.hideNaviIcon();
        }

        if (getTopNavigationController() != null && isShowMenu) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.GLASS);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
            // Clear All asks for confirmation only when there is data, or when the pricing value
            // is 0 while a labor rate above 0 is set; otherwise selecting it does nothing.
            if (mPresenter.hasRemoveAndInstallData() ||
                    (mPresenter.getRemoveInstall().getRiPricing() == 0 && mPresenter.getRemoveInstall().getLaborRate() > 0)) {
                showConfirmDialog(getString(R.string.confirm_clear), type -> {
                    if (type.equals(EstimateDialog.TypeButtonDialog.OK)) {
                        // Clears the rate in both the presenter and the list child, then
                        // re-applies the current pricing type with isReset false.
                        mPresenter.clearLaborRate();
                        mRemoveAndInstallListFragment.clearLaborRate();
                        mPresenter.updatePricingType(mContext, mPresenter.getCurrentPricingType(), false);
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rirrListPairLabel is created at the end of initData, so the swipe tab receives it as its
        // bottom status view only if initData ran before this point.
        if (swpTab != null) {
            swpTab.setViewBottomStatus(rirrListPairLabel);
        }

        // The done-button text changes only when the button is shown and the menu is hidden.
        if (isShowDone() && !isShowMenu) {
            updateTextButtonDone(mContext.getString(R.string.done_adding_ri_rr));
        }
    }

    @Override
    public void onDestroy() {
        if (!isShowMenu) {
            if (mContext instanceof VehicleActivity) {
                ((VehicleActivity) mContext).hideTabLayout(false);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();

        // The children are created once and then reused. Both receive the same presenter, so the
        // list and visual views work on one data set.
        if (mRemoveAndInstallListFragment == null) {
            mRemoveAndInstallListFragment = RemoveAndInstallListFragment.newInstance();
            mRemoveAndInstallListFragment.setPresenter(mPresenter);
            mRemoveAndInstallListFragment.setIsEstimateFlowArg(mIsEstimateFlowArg);
        }

        if (mRemoveAndInstallVisualFragment == null) {
            mRemoveAndInstallVisualFragment = RemoveAndInstallVisualFragment.newInstance();
            mRemoveAndInstallVisualFragment.setPresenter(mPresenter);
        }
        // With swipe tabs, index 0 is the list and index 1 is the visual view; onTabSelected and
        // onSelectPanel rely on that order.
        if (swpTab != null) {
            mFragments = new ArrayList<>();

            mFragments.add(mRemoveAndInstallListFragment);
            mFragments.add(mRemoveAndInstallVisualFragment);

            swpTab.initData(getChildFragmentManager(), TabItemGenerator.getRIRRTabItems(), mFragments);
            swpTab.setSwipeTabListener(this);
        } else {
            // Layouts without swpTab place each child in its own container, so both show at once.
            ActivityUtils.replaceFragment(R.id.content_visual, getChildFragmentManager(),
                    mRemoveAndInstallVisualFragment, false);
            ActivityUtils.replaceFragment(R.id.content_list, getChildFragmentManager(),
                    mRemoveAndInstallListFragment, false);
        }
        // set up Tab
        pricingTab.setUpTab(TabItemGenerator.getRIRRListTabItems());

        // updateBottomHeader and updatePricingType use this label, so they need initData to have
        // run first.
        rirrListPairLabel = new RIRRListPairLabel(mContext);
    }

    @Override
    protected void onVehicleDiagramChanged() {
        // Do nothing
    }

    @Override
    protected void initListener() {
        super.initListener();

        pricingTab.setPricingTabListener(this);
    }

    /**
     * Shows the total in the amount view and reports it to the grand total under
     * ServiceType.RI_RR.
     */
    private void updateTotal(double totalEstimate) {
        mAmountView.setTotal(totalEstimate);
        updateGrandTotal(ServiceType.RI_RR, totalEstimate);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab, int position) {
        if (swpTab != null) {
            // The pricing sub-tabs are visible only on the list tab, at position 0.
            swpTab.getSubTabLayout().setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            mRemoveAndInstallVisualFragment.updateVehicleDiagramHeight();
        }
    }

    @Override
    public void setPricingType(PricingType pricingType) {
        // Re-selecting the current type does nothing. With no data the type switches at once;
        // otherwise the user must confirm first.
        if (pricingType != mPresenter.getCurrentPricingType()) {
            if (!mPresenter.hasRemoveAndInstallData()) {
                mPresenter.updatePricingType(pricingType);
            } else {
                // open dialog notification
                showConfirmDialogClearData(pricingType);
            }
        }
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
    public void loadDataLocalSuccess(RemoveInstall removeInstall) {
        // Order matters: items are mapped first, then the tab chosen from the stored pricing index
        // drives the bottom status, then totals refresh, and any pending panel scroll runs last.
        mPresenter.mapRemoveInstallItem();
        // select pricing tab
        pricingTab.setPricingTabIndex(removeInstall.getPricingIndex());
        // init bottom ui
        updateLayoutBottomStatus(pricingTab.getCurrentTabPriceType());
        // load to Total amount
        updateUITotalAndTitle();

        scrollToPanel();
    }

    @Override
    public void onFail(String message) {
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void updatePricingType(PricingType pricingType) {
        // The pair label is hidden for RI_ITEM pricing and shown for every other type.
        rirrListPairLabel.setVisibility(pricingType == PricingType.RI_ITEM ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateVisualUI() {
        // Do nothing
    }

    @Override
    public void updateTotalAmountAndHour() {
        updateUITotalAndTitle();
    }

    @Override
    public void showDialogWarning(String message) {
        showInfoDialog(message, null);
    }

    @Override
    public void notifyDataChange() {

    }

    /**
     * Registers a child view and initializes data once all child views are ready
     */
    @Override
    public void onChildAdded(RemoveAndInstallContract.View view) {
        // Each child registers here, and initData runs only when the presenter reports every child
        // ready, so loading waits until the children exist.
        mPresenter.addChildViews(view);
        if (mPresenter.isAllChildViewsReady()) {
            mPresenter.initData(mContext);
        }
    }

    /**
     * Switches to the list tab and scrolls to the given panel
     */
    @Override
    public void onSelectPanel(String panelName) {
        if (swpTab != null) {
            // Selects the list tab first; requireNonNull throws if tab 0 is missing.
            Objects.requireNonNull(swpTab.getMainTabLayout().getTabAt(0)).select();
        }

        mRemoveAndInstallListFragment.scrollToPanelName(mPresenter.getPositionByPanelName(panelName));
    }

    /**
     * Refreshes the amount view, the grand total and the rate and hours label from the presenter.
     */
    private void updateUITotalAndTitle() {
        updateTotal(mPresenter.getTotal());
        updateBottomHeader();
    }

    private void updateBottomHeader() {
        // update rate and total hours on tablet
        if (isTablet()) {
            if (plLabelRate != null) {
                plLabelRate.setCurrency(mPresenter.getCurrency());
                plLabelRate.setValues(CommonUtil.double2Str(mPresenter.getCurrentLaborRate()),
                        CommonUtil.double2Str(mPresenter.getTotalHours()));
            }
        } else {
            if (rirrListPairLabel != null) {
                rirrListPairLabel.setCurrency(mPresenter.getCurrency());
                rirrListPairLabel.setValues(CommonUtil.double2Str(mPresenter.getCurrentLaborRate()),
                        CommonUtil.double2Str(mPresenter.getTotalHours()));
            }
        }
    }

    private void showConfirmDialogClearData(PricingType pricingType) {
        String message = getString(R.string.text_notify_change_pricing);
        showConfirmDialog(message, type -> {
            switch (type) {
                case OK:
                    // On a confirmed switch, the presenter applies the new type with isReset true.
                    mPresenter.updatePricingType(mContext, pricingType, true);
                    break;
                case CANCEL:
                    pricingTab.updateTabSelection(pricingType == PricingType.RI_LABOR ?
                            PricingType.RI_LABOR.getCode() : PricingType.RI_ITEM.getCode());
                    break;
            }
        });
    }

    private void updateLayoutBottomStatus(PricingType type) {
        if (swpTab != null) {
            // The bottom status and plLabelRate are visible only for RI_LABOR pricing.
            swpTab.setShowBottomStatus(type == PricingType.RI_LABOR);
        }
        if (plLabelRate != null) {
            plLabelRate.setVisibility(type != PricingType.RI_LABOR ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so preference changes are handled only
        // while the fragment is started.
        preferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        preferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the vehicle-info key matters. If an activity is attached and the make, year and
        // model check passes, a new rate is fetched; otherwise, including when detached, the
        // vehicle-type change path runs.
        if ("object_vehicle_info".equalsIgnoreCase(key)) {
            if (getActivity() != null && mPresenter.checkMakeYearModel()) {
                mPresenter.getNewRateFromServer(mContext);
            } else {
                mPresenter.onChangeVehicleType(mContext);
            }
        }
    }

    /**
     * Scrolls to that panel in the list
     */
    private void scrollToPanel() {
        // TextUtils.isEmpty skips both null and empty names.
        if (!TextUtils.isEmpty(scrollToPanel)) {
            onSelectPanel(scrollToPanel);
            // Uses the panel name one time only
            scrollToPanel = "";
        }
    }

    /**
     * Must be called before initData, because the value is passed to the list child only when it
     * is created.
     */
    public void setIsEstimateFlowArg(boolean estimateFlowArg) {
        mIsEstimateFlowArg = estimateFlowArg;
    }
}
