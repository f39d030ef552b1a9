/*
 * Hosts the tint service screen: a swipe tab layout that holds visual, list and notes child
 * fragments, a row of pricing sub tabs and an amount view. On tablets the visual fragment goes
 * into its own container and only list and notes are swipe tabs. Tint state lives in the injected
 * presenter's tint data, so initData attaches the view, fetches data, then restores the pricing
 * type and the total from it. Switching pricing while data exists asks for confirmation and wipes
 * stored data. Clear-all and vehicle diagram changes also reset pricing to flat.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.list.TintListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.notes.TintNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.visual.TintVisualFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class TintFragment extends BaseServiceFragment implements TintContract.View,
        View.OnClickListener, IPricingTabListener, IServiceProperties {
    @BindView(R.id.swpTab) SwipeTabLayout swpTab;
    /**
     * Bound as optional, so it is null when the layout lacks this view; updatePricingUI then uses
     * swpTab's amount view instead.
     */
    @Nullable @BindView(R.id.ct_amount_tablet) CustomAmountLayout mAmountForTablet;
    private TintVisualFragment mTintVisualFragment;
    private TintListFragment mTintListFragment;
    private TintNotesFragment mTintNotesFragment;
    /**
     * Created in onCreate; initData adds only the list fragment.
     */
    List<IPricingTabListener> listeners;
    /**
     * Stays flat until initData reads the stored pricing; flat is the only type whose amount view
     * takes typed input.
     */
    private PricingType pricingType = PricingType.TINT_FLAT;

    @Inject TintPresenter mTintPresenter;
    @Inject PreferManager mPreferManager;

    public static TintFragment newInstance(boolean showButtonDone) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_SHOW_BUTTON_DONE", showButtonDone);
        TintFragment fragment = new TintFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_tint;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must already be injected here; initData attaches the view again before
        // fetching.
        mTintPresenter.start();
        mTintPresenter.onAttachView(this);
        listeners = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean saveServiceData() {
        // A blank name shows a warning and returns false without saving anything.
        if (mTintPresenter != null && mTintPresenter.isNameBlank()) {
            showInformationDialog(getString(R.string.custom_item_empty_warning));
            return false;
        }
        save();

        return true;
    }

    private void save() {
        // Reads from child fragments that initData creates, so it needs initData to have run
        // first.
        mTintPresenter.saveTint(mTintListFragment.getTintPanels(),
                pricingType.getCode(), mTintNotesFragment.getNote());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        // Detaches before super tears down the views, so the presenter stops using this view
        // first.
        mTintPresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar baseNavigationTopBar) {
        getNormalTopNavigationBar().setShowOptionMenu(true);
        getNormalTopNavigationBar().setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        getNormalTopNavigationBar().setTopTitle(R.string.tint);
        getNormalTopNavigationBar().setTopTitleColor(R.color.white);
        getNormalTopNavigationBar().setOptionMenuIcon(R.drawable.ic_white_option_menu);
        getNormalTopNavigationBar().setNaviIcon(R.drawable.ic_white_back,
                NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected void initData() {
        mTintPresenter.onAttachView(this);
        // requireNonNull throws if the fragment is not attached to an activity.
        mTintPresenter.fetchData(Objects.requireNonNull(getActivity()));

        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.TINT);
        }

        mTintVisualFragment = TintVisualFragment.newInstance();
        mTintListFragment = TintListFragment.newInstance();

        mTintNotesFragment = TintNotesFragment.newInstance();

        List<Fragment> fragmentArrayList = new ArrayList<>();
        // On tablets the visual fragment sits in content_visual beside the tabs, so the list is at
        // index 0 rather than 1.
        if (isTablet()) {
            fragmentArrayList.add(mTintListFragment);
            fragmentArrayList.add(mTintNotesFragment);
            SwipeTabLayout swipeTabLayout = swpTab;
            if (swipeTabLayout != null) {
                swipeTabLayout.setMarginForSubTab(0, getResources().getDimensionPixelSize(R.dimen.large_20dp), 0, 0);
            }
            ActivityUtils.replaceFragment(R.id.content_visual, getChildFragmentManager(), mTintVisualFragment, false);
        } else {
            fragmentArrayList.add(mTintVisualFragment);
            fragmentArrayList.add(mTintListFragment);
            fragmentArrayList.add(mTintNotesFragment);
        }

        // isTablet is passed so the main tab items match the two- or three-fragment list built
        // above.
        swpTab.initData(getChildFragmentManager(), TabItemGenerator.getTintPhoneMainTabItem(isTablet()), TabItemGenerator.getTintPricingTabItem(), fragmentArrayList);
        swpTab.setPricingTabListener(this);
        swpTab.setSwipeTabListener((index, parentPos) -> {
            // This reduces to isTablet() || parentPos != 1, so the keyboard is hidden after 200 ms
            // on every tab switch except the phone's list tab at index 1.
            if (isTablet() || (!isTablet() && parentPos != 1)) {
                swpTab.postDelayed(() -> KeyboardUtil.hideSoftInput(getActivity()), 200);
            }
            // The pricing sub tabs are hidden on the third main tab
            int visibility = parentPos == 2 ? View.GONE : View.VISIBLE;
            swpTab.getSubTabLayout().setVisibility(visibility);
        });

        listeners.add(mTintListFragment);

        // The stored pricing decides the selected sub tab, the amount input mode and the list's
        // pricing, so a reopened screen shows what was saved.
        pricingType = PricingType.getTintPricingType(mTintPresenter.getTintData().getTintPricing());
        selectPricingTabIndex(pricingType.getCode());
        updatePricingUI();
        mTintListFragment.setPricingType(pricingType);

        // A typed amount goes straight into tint data and the grand total; the amount view already
        // shows it.
        getAmountView().setOnAmountViewListener(amount -> {
            mTintPresenter.getTintData().setAmount(amount);
            updateGrandTotal(ServiceType.TINT, amount);
        });

        // Shows the stored amount at start; after a clear it is 0.
        updateTotal(mTintPresenter.getTintData().getAmount());

        // Returning false lets the touch continue to the tabs after the keyboard is hidden.
        swpTab.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideSoftInput(getActivity());
            return false;
        });
    }

    CustomAmountLayout getAmountView() {
        // The same test as the tab layout: tablets use the separate bound view, phones the one
        // inside swpTab.
        return isTablet() ? mAmountForTablet : swpTab.getAmountView();
    }

    @Override
    public void setPricingType(PricingType pricingType) {
        KeyboardUtil.hideSoftInput(getActivity());
        // Choosing the current type only hides the keyboard.
        if (this.pricingType == pricingType) {
            return;
        }
        // With data, OK switches the type and wipes data, then sets the list's pricing. Cancel
        // moves the sub tab back to the current code, for example back to TINT_FLAT's tab when a
        // switch away from flat is refused.
        if (mTintPresenter.getTintData().hasData()) {
            showConfirmDialog(getString(R.string.text_notify_change_pricing), typeButtonDialog -> {
                if (typeButtonDialog == EstimateDialog.TypeButtonDialog.OK) {
                    this.pricingType = pricingType;
                    updatePricingUI();
                    clearAllData();
                    mTintListFragment.setPricingType(pricingType);
                } else {
                    swpTab.getSubTabLayout().updateTabSelection(this.pricingType.getCode());
                }
            });
        } else {
            this.pricingType = pricingType;
            updatePricingUI();
            mTintListFragment.setPricingType(pricingType);
        }
    }

    public void selectTintListTab() {
        // The list tab's index depends on whether the visual fragment is a tab.
        swpTab.scrollToTab(isTablet() ? 0 : 1);
    }

    public void selectPricingTabIndex(int index) {
        swpTab.getSubTabLayout().setPricingTabIndex(index);
    }

    public void setAmount(@NonNull List<TintPanel> panels) {
        // The presenter sums the given panels; the result replaces the shown total and the grand
        // total.
        double amount = mTintPresenter.getTotalAmountPanel(panels);
        updateTotal(amount);
    }

    void updateTotal(double amount) {
        getAmountView().setTotal(amount);
        updateGrandTotal(ServiceType.TINT, amount);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);

        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
            showConfirmDialog(getString(R.string.confirm_clear), typeButtonDialog -> {
                if (typeButtonDialog == EstimateDialog.TypeButtonDialog.OK) {
                    clearTintData();
                }
            });
        }
    }

    @Override
    protected void onVehicleDiagramChanged() {
        clearTintData();
    }

    /**
     * Runs clearAllData before the reset, so children reload while pricing still holds the old
     * type, then everything is moved to flat.
     */
    private void clearTintData() {
        clearAllData();
        pricingType = PricingType.TINT_FLAT;
        swpTab.getSubTabLayout().updateTabSelection(pricingType.getCode());
        updatePricingUI();
        mTintListFragment.setPricingType(pricingType);
    }

    private void clearAllData() {
        // Clearing preferences and then fetching again leaves the presenter with empty data before
        // each child reloads from it; the total is then set to 0.
        mPreferManager.clearTintData();
        mTintPresenter.fetchData(Objects.requireNonNull(getActivity()));
        mTintListFragment.loadListTintPanel();
        mTintVisualFragment.updateUI();
        mTintNotesFragment.updateDataNote();

        updateTotal(0);
    }

    public void updateDataList() {
        mTintListFragment.updateUI();
    }

    public void updateVisual(TintPanel panel) {
        mTintVisualFragment.updateUI(panel);
    }

    public TintPresenter getTintPresenter() {
        return mTintPresenter;
    }

    private void updatePricingUI() {
        if (mAmountForTablet != null) {
            // The amount can be typed only under flat pricing.
            mAmountForTablet.enableInputMode(pricingType == PricingType.TINT_FLAT);
        } else {
            swpTab.getAmountView().enableInputMode(pricingType == PricingType.TINT_FLAT);
        }
    }
}
