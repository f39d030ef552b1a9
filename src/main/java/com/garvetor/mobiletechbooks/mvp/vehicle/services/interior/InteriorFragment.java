/*
 * Attaches itself to InteriorPresenter in onCreate and again in initData, where it builds the tabs
 * and the amount input. Each child tab registers through onChildViewReady, and when the presenter
 * reports every child ready, the interior is loaded and mapped onto the defaults. The presenter
 * answers through onDataDefaultLoadFinished, onDataLoadFinished and onUpdatePanel, which sync the
 * pricing tab, amount input, list tab and totals. Typed amounts, panel clears, pricing switches
 * and going back save through saveDataToLocal. Back closes an open panel detail before it leaves
 * the screen.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.InteriorDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IInteriorServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Interior service screen: visual, list and paint code tabs under a flat / item pricing tab. The
 * interior is loaded once the visual and list children have registered, and a panel's detail is
 * pushed on this screen's own back stack.
 */
public class InteriorFragment extends BaseServiceFragment implements InteriorContract.View,
        IInteriorServiceProperties, IPricingTabListener {
    private static final String KEY_SHOW_BUTTON_DONE = "KEY_SHOW_BUTTON_DONE";

    @Inject
    InteriorPresenter mPresenter;

    private SwipeTabLayout swpTab;
    /**
     * Kept so updatePricingUI can pass the pricing type to the list tab; null until initData.
     */
    private InteriorPanelListFragment mListFragment;

    public static InteriorFragment newInstance(boolean showButtonDone) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_BUTTON_DONE, showButtonDone);
        InteriorFragment fragment = new InteriorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public InteriorPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching here lets the presenter reach this view before initData runs; initData
        // attaches again.
        mPresenter.onAttachView(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_interior;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        super.setUpNavigationTopBar(navigationBar);
        navigationBar.setTopTitle(R.string.interior);
    }

    @Override
    protected void initData() {
        mPresenter.onAttachView(this);
        swpTab = requireView().findViewById(R.id.swpTab);
        if (getTopNavigationController() != null) {
            // The interior menu is set up only when there is a top navigation controller.
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.INTERIOR);
        }
        mListFragment = InteriorPanelListFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InteriorVisualFragment.newInstance());
        fragments.add(mListFragment);
        fragments.add(InteriorPaintCodeFragment.newInstance());
        swpTab.setLimitOffset(true);
        swpTab.initData(getChildFragmentManager(), TabItemGenerator.getInteriorTab(false),
                TabItemGenerator.getInteriorPricingTabItem(), fragments);
        swpTab.setPricingTabListener(this);
        // A typed amount is stored in the presenter, saved and added to the grand total at once,
        // without waiting for a presenter callback.
        getAmountView().setOnAmountViewListener(amount -> {
            mPresenter.setAmount(amount);
            mPresenter.saveDataToLocal();
            updateGrandTotal(ServiceType.INTERIOR, amount);
        });
    }

    private CustomAmountLayout getAmountView() {
        return swpTab.getAmountView();
    }

    /**
     * Once both the visual and the list child are ready the defaults are built and the stored
     * interior is laid over them.
     */
    @Override
    public void onChildViewReady(InteriorContract.View view) {
        mPresenter.addChildViews(view);
        // Loading waits for this check, so an interior is only delivered once the children the
        // presenter expects have registered.
        if (mPresenter.isAllChildViewsReady()) {
            mPresenter.loadData(requireContext());
            // mapDataToDefault runs after loadData, so it works on the interior that has just been
            // loaded.
            mPresenter.mapDataToDefault();
        }
    }

    @Override
    public void onDataDefaultLoadFinished(Interior interior) {
        updatePricingUI();
    }

    @Override
    public void onDataLoadFinished(Interior interior, boolean isLoadDefault) {
        updatePricingUI();
    }

    @Override
    public void onUpdatePanel(Interior interior) {
        updateTotal(interior.getAmount());
    }

    private void updatePricingUI() {
        PricingType type = mPresenter.getPricingType();
        swpTab.getSubTabLayout().updateTabSelection(type.getCode());
        // The amount can be typed only under INTERIOR_FLAT; under item pricing it just shows the
        // total.
        getAmountView().enableInputMode(type == PricingType.INTERIOR_FLAT);
        if (mListFragment != null) mListFragment.setPricingType(type);
        updateTotal(mPresenter.getAmount());
    }

    private void updateTotal(double amount) {
        getAmountView().setTotal(amount);
        // The same amount goes to this screen's total and to the interior entry of the grand
        // total.
        updateGrandTotal(ServiceType.INTERIOR, amount);
    }

    @Override
    public void onPanelClearData(InteriorPanel item) {
        mPresenter.updatePanel(item, true);
        // Saved right away so that a cleared panel stays cleared if the screen is left without
        // Done.
        mPresenter.saveDataToLocal();
    }

    @Override
    public void updateAmount(Object amount) {
        // The value passed in is ignored; the presenter works the total out again from its own
        // data.
        mPresenter.updateTotal();
        mPresenter.saveDataToLocal();
    }

    @Override
    public void onViewDetailServiceByPanelName(String panelName) {
        InteriorPanel panel = mPresenter.getPanelFromName(panelName);
        // An unknown panel name, or canClick returning false, leaves the screen as it is.
        if (panel == null || !canClick()) return;
        // The detail goes on this fragment's child back stack with the current pricing type;
        // onBack pops it before it leaves the screen.
        ActivityUtils.addFragment(R.id.fl_interior_detail, getChildFragmentManager(),
                InteriorDetailFragment.newInstance(panel.getName(), mPresenter.getPricingType()), true);
    }

    /**
     * Switching pricing drops the interior's data, so existing data needs confirmation first.
     */
    @Override
    public void setPricingType(PricingType pricingType) {
        // Selecting the type already in use does nothing.
        if (pricingType == mPresenter.getPricingType()) return;
        if (mPresenter.hasData()) {
            showConfirmDialog(getString(R.string.text_notify_change_pricing), type -> {
                if (type == EstimateDialog.TypeButtonDialog.OK) {
                    switchPricing(pricingType);
                } else {
                    // The tab has already moved when this runs, so on cancel it is moved back to
                    // the current type.
                    swpTab.getSubTabLayout().updateTabSelection(mPresenter.getPricingType().getCode());
                }
            });
        } else {
            switchPricing(pricingType);
        }
    }

    private void switchPricing(PricingType pricingType) {
        // The order is clear, reload, then set the new type and a zero amount and save, so the
        // saved record carries the new type with amount 0.
        mPresenter.clearLocalData();
        mPresenter.loadData(requireContext());
        mPresenter.setPricingType(pricingType);
        mPresenter.setAmount(0);
        mPresenter.saveDataToLocal();
        updatePricingUI();
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Apart from what the base class does, only CLEAR_ALL is handled here, and only after the
        // user confirms.
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
            showConfirmDialog(getString(R.string.confirm_clear), type -> {
                if (type == EstimateDialog.TypeButtonDialog.OK) clearAll();
            });
        }
    }

    @Override
    protected void onVehicleDiagramChanged() {
        // A change of vehicle diagram clears the interior without asking.
        clearAll();
    }

    private void clearAll() {
        // Unlike switchPricing, this keeps the presenter's pricing type and amount as they are and
        // only reloads the interior and refreshes the UI.
        mPresenter.clearLocalData();
        mPresenter.loadData(Objects.requireNonNull(getContext()));
        updatePricingUI();
    }

    @Override
    public boolean saveServiceData() {
        mPresenter.saveDataToLocal();
        // Saving never reports failure here; the result is always true.
        return true;
    }

    @Override
    protected void onBack() {
        // An open panel detail is closed first; saving and leaving the screen happen only when the
        // child back stack is empty.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return;
        }
        mPresenter.saveDataToLocal();
        super.onBack();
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
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView so its callbacks stop reaching this
        // fragment.
        mPresenter.onDetachView();
        super.onDestroyView();
    }
}
