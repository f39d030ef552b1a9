/*
 * Runs the paint and body service screen: it builds the child tab pages (vehicle diagram, panel
 * list, paint code), drives a presenter that loads and saves the PaintBody record, and keeps the
 * amount view and grand total in step. Presenter results come back through onFetchDataDone, which
 * refreshes the list and diagram, the total and the selected pricing tab. A pricing change either
 * replaces the stored PaintBody after a confirm dialog, when it holds data, or writes the new code
 * in place and passes it to the registered IPricingTabListener children. Edits are saved on done
 * and on system back.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import android.content.Context;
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
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.pricing.PaintAndBodyPricing;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list.PaintBodyPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPaintBodyServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PaintBodyFragment extends BaseServiceFragment implements IPricingTabListener, CustomAmountLayout.OnAmountViewListener, PaintBodyContract.View, IPaintBodyServiceProperties {

    @Inject
    PaintBodyPresenter mPresenter;

    @Inject
    PreferManager mPreferManager;

    /**
     * Children told about pricing changes. Created in onCreate and filled in initData with the
     * list fragment and the diagram fragment only; the paint code page is never added.
     */
    private List<IPricingTabListener> mListeners;
    /**
     * Separate amount view found only in layouts that contain ctAmount, used on tablets; on phones
     * the amount view inside swpTab is used instead.
     */
    @Nullable
    @BindView(R.id.ctAmount)
    CustomAmountLayout mAmountForTablet;

    @BindView(R.id.swpTab)
    SwipeTabLayout swpTab;

    /**
     * Pages handed to swpTab. On phones the diagram is inserted at index 0, so the list sits at
     * index 0 on tablets and at 1 on phones, and the paint code page is always last.
     */
    private List<Fragment> mFragments;
    private PaintBodyVisualFragment mVisualFragment;
    /**
     * Passed on to every detail fragment opened from this screen.
     */
    private boolean mIsEstimateFlowArg;

    public static PaintBodyFragment newInstance(boolean isShowButtonDone) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_SHOW_BUTTON_DONE", isShowButtonDone);
        PaintBodyFragment fragment = new PaintBodyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before initData runs, because initData adds to it.
        mListeners = new ArrayList<>();
        // Attached before start so the presenter can call back into this view.
        mPresenter.onAttachView(this);
        mPresenter.start();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_paint_body;
    }


    @Override
    protected void initListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached with the view so presenter callbacks stop reaching bound view fields.
        mPresenter.onDetachView();
    }

    @Override
    protected ServiceType getServiceType() {
        return ServiceType.PAINT_BODY;
    }

    @Override
    protected void onDoneAction() {
        // A typed flat amount is copied into the presenter before saving, so it is kept even if it
        // was never confirmed.
        saveFlatAmount();
        saveServiceData();
        super.onDoneAction();
    }

    @Override
    public boolean saveServiceData() {
        mPresenter.save();
        return true;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNaviBar) {
        // The option menu and its right-side menu are shown only when the screen was not opened
        // from another service.
        topNaviBar.setShowOptionMenu(!isStartFromOtherService());
        topNaviBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        topNaviBar.setTopTitle(R.string.paint_body);
        topNaviBar.setTopTitleColor(R.color.white);
        topNaviBar.setOptionMenuIcon(R.drawable.ic_white_option_menu);
        topNaviBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        if(getTopNavigationController() != null && !isStartFromOtherService()) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.GLASS);
        }
    }

    /**
     * On tablets this returns the nullable ctAmount view, so tablet layouts must provide it.
     */
    private CustomAmountLayout getAmountView() {
        return isTablet() ? mAmountForTablet : swpTab.getAmountView();
    }

    @Override
    protected void initData() {
        // Re-attaches the presenter, which onDestroyView detaches.
        mPresenter.onAttachView(this);
        mVisualFragment = PaintBodyVisualFragment.newInstance(isShowDone());
        PaintBodyListFragment listFragment = PaintBodyListFragment.newInstance(isShowDone());
        PaintCodeFragment codeFragment = PaintCodeFragment.newInstance();
        mFragments = new ArrayList<>();
        mFragments.add(listFragment);
        mFragments.add(codeFragment);
        getAmountView().setOnAmountViewListener(this);

        // On tablets the diagram goes into its own container beside the tabs and the tab bar's own
        // amount view is hidden in favour of ctAmount; on phones the diagram becomes the first
        // tab.
        if(isTablet()) {
            swpTab.setMarginForSubTab(0, getResources().getDimensionPixelSize(R.dimen.large_20dp), 0, 0);

            ActivityUtils.replaceFragment(R.id.content_visual, getChildFragmentManager(), mVisualFragment, false);
            swpTab.getAmountView().setVisibility(View.GONE);
        } else {
            mFragments.add(0, mVisualFragment);
        }

        // The main tab items are chosen with !isTablet() so they line up with the page list built
        // above.
        swpTab.initData(getChildFragmentManager(), TabItemGenerator.getPaintBodyMainTabItem(!isTablet()), TabItemGenerator.getPaintBodyPricingTabItem(), mFragments);
        swpTab.mSubTabLayout.setVisibility(View.GONE);
        swpTab.setSwipeTabListener(((tab, position) -> {
            // The last page is the paint code view, so the pricing tabs and amount are hidden
            // there. With three phone pages position 2 hides them; with two tablet pages position
            // 1 does.
            if(position == mFragments.size() - 1) {
                swpTab.mSubTabLayout.setVisibility(View.GONE);
                swpTab.mAmountView.setVisibility(View.GONE);
            } else {
                swpTab.mSubTabLayout.setVisibility(View.VISIBLE);
                swpTab.mAmountView.setVisibility(View.VISIBLE);
            }
        }));
        swpTab.setPricingTabListener(this);
        // Only these two follow pricing changes through notifyToUpdatePricingType.
        mListeners.add(listFragment);
        mListeners.add(mVisualFragment);
        swpTab.mSubTabLayout.setVisibility(View.INVISIBLE);


        // Loads with true, as the full reloads after clearing do; notifyUIDataChange passes false.
        mPresenter.fetchData(Objects.requireNonNull(getActivity()), true);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        switch (menuItem.getMenuItemType()) {
            case CLEAR_ALL:
                // Clearing asks first; only OK clears the presenter's data and reloads.
                showConfirmDialog(getString(R.string.confirm_clear), ((dialog) -> {
                    if (dialog == EstimateDialog.TypeButtonDialog.OK) {
                        mPresenter.clearData();
                        mPresenter.fetchData(Objects.requireNonNull(getActivity()), true);
                    }
                }));
                break;
            case VIEW_LINE_BOARD:
                LineBoardActivity.startActivity((Context) Objects.requireNonNull(getActivity()));
                break;
        }
    }

    private void saveFlatAmount() {
        // Only under flat pricing is the typed amount copied into the presenter; other pricing
        // types keep the stored amount.
        if (mPresenter.getPricing() == PricingType.PAINT_FLAT.getCode()) {
            mPresenter.setAmount(getAmountView().getAmount());
        }
    }

    /**
     * Shows the amount locally and pushes the same value into the grand total under PAINT_BODY.
     */
    void updateTotal(double amount) {
        getAmountView().setTotal(amount);
        updateGrandTotal(ServiceType.PAINT_BODY, amount);
    }

    @Override
    public boolean doBackPressSystem() {
        // Saves before the base back handling so leaving by back keeps edits.
        mPresenter.save();
        return super.doBackPressSystem();
    }

    @Override
    public void setPricingType(PricingType pricingType) {
        // Choosing the pricing already in use does nothing.
        if (mPresenter.getPricing() == pricingType.getCode()) return;

        PaintBody servicePaint = mPresenter.getPaintBody();
        // With data, the change would discard it, so OK stores a fresh PaintBody of the new type
        // and reloads, while CANCEL moves the tab selection back to the current pricing. Without
        // data, the code is changed in place, saved and passed on with no reload.
        if (servicePaint.isHasData()) {
            // PaintBody has data
            showConfirmDialog(getString(R.string.text_notify_change_pricing), ((dialog) -> {
                switch (dialog) {
                    case OK:
                        mPreferManager.setServicePaint(new PaintBody(pricingType));
                        mPresenter.fetchData(Objects.requireNonNull(getActivity()), true);
                        break;
                    case CANCEL:
                        if(swpTab != null) {
                            swpTab.mSubTabLayout.updateTabSelection(mPresenter.getPricing());
                        }
                        break;
                }
            }));
        } else {
            servicePaint.setPricing(pricingType.getCode());
            mPreferManager.setServicePaint(servicePaint);
            mPresenter.setPricing(pricingType.getCode());
            notifyToUpdatePricingType();
        }
    }

    void notifyToUpdatePricingType() {
        PaintAndBodyPricing amountDefault = mPreferManager.getDefaultPricing().getPaintAndBodyPricing();
        int pricingType = mPresenter.getPricing();
        // Maps the presenter's code to a PricingType; a code matching none of the four paint types
        // falls back to PAINT_FLAT.
        PricingType type = pricingType == PricingType.PAINT_FLAT.getCode() ? PricingType.PAINT_FLAT : (pricingType == PricingType.PAINT_PANEL.getCode() ? PricingType.PAINT_PANEL : (pricingType == PricingType.PAINT_ITEM.getCode() ? PricingType.PAINT_ITEM : (pricingType == PricingType.PAINT_LABOR.getCode() ? PricingType.PAINT_LABOR : PricingType.PAINT_FLAT)));
        boolean isFlatRate = type == PricingType.PAINT_FLAT;

        // Lay so tien
        PaintBody paintBody = mPresenter.getPaintBody();
        double flatRateAmount = paintBody.getAmount();
        // Under flat pricing an amount of 0, or a record with no data, takes the default flat
        // rate. An amount of 0 becomes getFlatRate(); an amount of 120 on a record with data stays
        // 120.
        if (isFlatRate && (flatRateAmount == 0 || !paintBody.isHasData())) {
            paintBody.setAmount(amountDefault.getFlatRate());
        }

        // Cap nhat du lieu
        updateTotal(paintBody.getAmount());
        // Typing an amount is allowed only under flat pricing.
        getAmountView().enableInputMode(isFlatRate);
        for (IPricingTabListener listener : mListeners) {
            listener.setPricingType(type);
        }
    }

    @Override
    public void onViewDetailServiceByPanelName(String panelName) {
        // Opens the detail screen for the named panel on the activity's flContainer with back
        // stack, wired back to this fragment as its service properties; nothing opens if the
        // fragment is detached.
        PaintBodyDetailFragment fragment = PaintBodyDetailFragment.newInstance(panelName, isShowDone());
        fragment.setIsEstimateFlowArg(mIsEstimateFlowArg);
        fragment.setPaintBodyServiceProperties(this);
        fragment.setStartFromOtherService(isStartFromOtherService());
        if (getActivity() != null) {
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
        }
    }

    @Override
    public <E extends Panel> void onViewDetailService(E panel) {
        // Same as the name-based variant, taking the name from the panel.
        PaintBodyDetailFragment fragment = PaintBodyDetailFragment.newInstance(panel.getName(), isShowDone());
        fragment.setIsEstimateFlowArg(mIsEstimateFlowArg);
        fragment.setPaintBodyServiceProperties(this);
        fragment.setStartFromOtherService(isStartFromOtherService());
        if (getActivity() != null) {
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
        }
    }

    @Override
    public void notifyUIDataChange() {
        // A data change refreshes with false.
        mPresenter.fetchData(Objects.requireNonNull(getActivity()), false);
    }

    @Override
    public void onAmountSet(double amount) {
        // Stores the entered amount and updates the grand total; updateTotal is not called because
        // the amount view already shows the value.
        mPresenter.setAmount(amount);
        updateGrandTotal(ServiceType.PAINT_BODY, amount);
    }

    //            ---------------Paint and Body view-------------------------------

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void updateAmount(Object amount) {
        // The argument is ignored; the total is always read from the presenter's PaintBody.
        double paintBodyAmount = mPresenter.getPaintBody().getAmount();
        updateTotal(paintBodyAmount);
    }

    @Override
    public void onFetchDataDone(PaintBody paintBody, boolean updatePricing) {
        // update tab main data
        ((PaintBodyListFragment) mFragments.get(isTablet() ? 0 : 1)).updateData();
        mVisualFragment.updateUI();

        // update pricing
        updateTotal(paintBody.getAmount());
        if(swpTab != null) {
            swpTab.mSubTabLayout.setVisibility(View.VISIBLE);
            swpTab.mSubTabLayout.updateTabSelection(paintBody.getPricing());
            // Input is enabled only when the loaded record uses flat pricing.
            getAmountView().enableInputMode(paintBody.getPricing() == PricingType.PAINT_FLAT.getCode());
        }

        // Only a load asked for with updatePricing re-applies the pricing type, the default flat
        // amount and the child notifications.
        if (updatePricing) {
            notifyToUpdatePricingType();
        }
    }

    public PaintBodyPresenter getPresenter() {
        return mPresenter;
    }

    public void setIsEstimateFlowArg(boolean mIsEstimateFlowArg) {
        this.mIsEstimateFlowArg = mIsEstimateFlowArg;
    }

    @Override
    protected void onVehicleDiagramChanged() {
        // A new vehicle diagram makes the old panel data stale, so it is cleared and reloaded.
        mPresenter.clearData();
        mPresenter.fetchData(Objects.requireNonNull(getActivity()), true);
    }

}
