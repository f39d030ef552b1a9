/*
 * Runs the pricing screen for a PDR service. It builds the child pages (visual diagram, panel
 * list, notes), asks the presenter for the stored PDR record, and keeps the shown amount and the
 * grand total in step with the chosen pricing type. The presenter answers through the
 * PdrContract.View callbacks, and the child pages report clicks and edits through the listener
 * interfaces; each side updates the shared fields pdr and mPricingType. Most handlers dereference
 * both fields, so onGetPDRLocal or changePricingType must have run first. Under flat pricing the
 * amount is typed in; under panel pricing the presenter is asked to recompute it from the panels.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr;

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
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;
import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list.PdrListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.notes.PdrNoteFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.visual.PdrVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PdrFragment extends BaseServiceFragment implements IPricingTabListener,
        PdrContract.View, PdrVisualFragment.OnPdrVisualClickListener,
        PdrListFragment.OnPdrListListener, IServiceProperties {
    /**
     * Holds the tab pages and, on phones, the amount view that getAmountView returns.
     */
    @BindView(R.id.swpTab)
    SwipeTabLayout swpTab;

    /**
     * Nullable because the binding looks this view up as optional; getAmountView reads it only on
     * tablets.
     */
    @BindView(R.id.ctAmount)
    @Nullable
    CustomAmountLayout mAmountForTablet;

    @Inject
    PdrPresenter mPresenter;

    @Inject
    PreferManager mPreferManager;

    private PdrListFragment mPdrListFragment;

    private PdrVisualFragment mPdrVisualFragment;

    private PdrNoteFragment mPdrNoteFragment;

    /**
     * Current PDR record; it stays null until onGetPDRLocal or changePricingType assigns it.
     */
    private PDR pdr;

    private PricingType mPricingType;

    /**
     * Pages handed to swpTab: on tablets list and notes, on phones visual, list and notes. Notes
     * is last in both cases, which the tab listener relies on to hide the pricing sub tabs.
     */
    private List<Fragment> mFragments;

    /**
     * The flag goes into the arguments bundle, which Android keeps when the fragment is recreated.
     */
    public static PdrFragment newInstance(boolean isShowButtonDone) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_SHOW_BUTTON_DONE", isShowButtonDone);
        PdrFragment fragment = new PdrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching before start gives the presenter a view to call back while it starts.
        mPresenter.onAttachView(this);
        mPresenter.start();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_pdr;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        super.setUpNavigationTopBar(navigationBar);
        navigationBar.setTopTitle(R.string.pdr_title);
    }

    /**
     * A blank name blocks the save with a warning and returns false. Otherwise the data is written
     * locally and true is returned.
     */
    @Override
    public boolean saveServiceData() {
        if (pdr != null && pdr.isNameBlank()) {
            showInformationDialog(getString(R.string.custom_item_empty_warning));
            return false;
        } else {
            saveDataToLocal();
            return true;
        }
    }

    /**
     * Only flat pricing keeps the typed amount as the flat rate; any other type stores 0, so no
     * flat rate is kept once panel pricing is chosen. Notes are read from the notes page at save
     * time.
     */
    private void saveDataToLocal() {
        if (mPricingType == PricingType.PDR_FLAT) {
            pdr.setFlatRate(getAmountView().getAmount());
        } else {
            pdr.setFlatRate(0);
        }
        pdr.setPricingType(mPricingType);
        pdr.setNotes(mPdrNoteFragment.getListNote());
        mPresenter.saveDataToLocal(pdr);
    }

    /**
     * Left empty: this screen shows no loading indicator.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Phone layout of the tabs; mFragments must already hold all three pages.
     */
    private void createTabMain() {
        swpTab.initData(getChildFragmentManager(), TabItemGenerator.getPdrPhoneMainTabItem(),
                TabItemGenerator.getPdrPricingTabItem(),
                mFragments);
    }

    /**
     * Tablet layout of the tabs; the visual page is not part of mFragments here.
     */
    private void createTabletTabMain() {
        swpTab.initData(getChildFragmentManager(), TabItemGenerator.getPdrTabletMainTabItem(),
                TabItemGenerator.getPdrPricingTabItem(),
                mFragments);
    }

    /**
     * The amount listener sends typed amounts through setAmount, so the flat rate and the grand
     * total follow the input.
     */
    @Override
    protected void initData() {
        if(getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.PDR);
        }
        mPresenter.onAttachView(this);
        initListFragment();
        getAmountView().setOnAmountViewListener(amount -> setAmount(amount));
    }

    @Override
    protected void onVehicleDiagramChanged() {
        mPresenter.clearData();
    }

    /**
     * Tablets use the separately bound ctAmount view; phones use the one inside swpTab.
     */
    private CustomAmountLayout getAmountView() {
        return isTablet() ? mAmountForTablet : swpTab.getAmountView();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDetachView();
        super.onDestroy();
    }

    /**
     * The sub tabs hide on the last page (notes) and show on the others. The keyboard is hidden
     * after every switch except landing on page 1 on a phone, which is the list page there; the
     * condition reduces to isTablet() or position != 1.
     */
    @Override
    protected void initListener() {
        swpTab.setSwipeTabListener((tab, position) -> {
            if (mFragments.size() - 1 == position) {
                swpTab.getSubTabLayout().setVisibility(View.GONE);
            } else {
                swpTab.getSubTabLayout().setVisibility(View.VISIBLE);
            }

            if (isTablet() || !isTablet() && position != 1) {
                swpTab.postDelayed(() -> KeyboardUtil.hideSoftInput(getActivity()), 200);
            }
        });
        swpTab.setPricingTabListener(this);

        // need detect touch to hidden keyboard
        swpTab.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideSoftInput(getActivity());
            // Returning false leaves the touch unconsumed, so the tabs still receive it.
            return false;
        });
    }

    /**
     * Clear all needs confirmation and clears only on OK; a later onClearDataLocalSuccess reloads
     * the record with isClear true.
     */
    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);

        switch (item.getMenuItemType()) {
            case CLEAR_ALL:
                showConfirmDialog(getString(R.string.confirm_clear), typeButtonDialog -> {
                    if (typeButtonDialog.equals(EstimateDialog.TypeButtonDialog.OK)) {
                        mPresenter.clearData();
                    }
                });
                break;

            case VIEW_LINE_BOARD:
                LineBoardActivity.startActivity(Objects.requireNonNull(getActivity()));
                break;
        }
    }

    /**
     * The child pages are created and arranged before the stored record is requested, because
     * onGetPDRLocal writes straight into them. Requires an attached activity.
     */
    private void initListFragment() {
        swpTab.setLimitOffset(true);
        mPdrVisualFragment = PdrVisualFragment.newInstance();
        mPdrListFragment = PdrListFragment.newInstance(mPresenter.getCurrency(Objects.requireNonNull(getActivity())));
        mPdrNoteFragment = PdrNoteFragment.newInstance();
        mFragments = new ArrayList<>();

        if (isTablet()) {
            mFragments.add(mPdrListFragment);
            mFragments.add(mPdrNoteFragment);
            createTabletTabMain();
            // On tablets the visual page sits in its own container, next to the tabs rather than
            // inside them.
            ActivityUtils.replaceFragment(R.id.content_visual, getChildFragmentManager(), mPdrVisualFragment, false);

        } else {
            mFragments.add(mPdrVisualFragment);
            mFragments.add(mPdrListFragment);
            mFragments.add(mPdrNoteFragment);
            createTabMain();
        }

        mPresenter.getPdrFromLocal(getActivity(), false);

    }

    /**
     * Callers pass mPricingType.getCode() as the index.
     */
    public void selectPricingTabIndex(int index) {
        swpTab.getSubTabLayout().setPricingTabIndex(index);
    }

    /**
     * Under flat pricing the amount also becomes the PDR's flat rate; under any type it updates
     * the shown total and the PDR grand total. Example: with PDR_PANEL, setAmount(120) shows 120
     * and leaves the flat rate unchanged.
     */
    public void setAmount(double amount) {
        if (mPricingType == PricingType.PDR_FLAT) {
            pdr.setFlatRate(amount);
        }
        getAmountView().setTotal(amount);
        updateGrandTotal(ServiceType.PDR, amount);
    }

    /**
     * Choosing the current type again does nothing. If a panel is selected or swpTab's amount view
     * holds a nonzero amount, confirmation is asked: OK switches, CANCEL puts the sub tab back on
     * the old type. With nothing to lose it switches at once.
     */
    @Override
    public void setPricingType(PricingType pricingType) {
        KeyboardUtil.hideSoftInput(getActivity());

        if (!pricingType.equals(mPricingType)) {
            if (checkHasPanelSelected() || swpTab.getAmountView().getAmount() != 0) {
                showConfirmDialog(getString(R.string.price_a_pdr_confirm_change_pdr_type), dialog -> {
                    switch (dialog) {

                        case OK:
                            changePricingType(pricingType);
                            break;
                        case CANCEL:
                            swpTab.getSubTabLayout().updateTabSelection(mPricingType.getCode());
                            break;
                    }
                });

            } else {
                changePricingType(pricingType);
            }
        }
    }

    /**
     * True as soon as one panel is selected; a null panel list counts as none. Requires pdr to be
     * set.
     */
    private boolean checkHasPanelSelected() {
        if (pdr.getPanels() == null) {
            return false;
        }

        for (PdrPanel pdrPanel : pdr.getPanels()) {
            if (pdrPanel.isSelected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Drops the stored PDR data and starts a fresh record with the default panel list for the
     * saved vehicle type. mPricingType is set before setAmount(0), so under flat pricing that call
     * also zeroes the new record's flat rate. The list and visual pages are then refreshed with
     * the new panels and type.
     */
    private void changePricingType(PricingType pricingType) {
        mPreferManager.clearServicePDR();
        pdr = new PDR();
        final int vehicleType = mPreferManager.getVehicleType();
        final List<PdrPanel> panels = VehicleUtils.getPanelListByService(Objects.requireNonNull(getActivity()),
                vehicleType, ServiceType.PDR);
        pdr.setPanels(panels);

        mPricingType = pricingType;

        swpTab.getSubTabLayout().updateTabSelection(mPricingType.getCode());
        getAmountView().enableInputMode(mPricingType == PricingType.PDR_FLAT);
        setAmount(0);

        mPdrListFragment.updateListDataPanel(pdr.getPanels(), pricingType, pdr.getFlatRate());
        mPdrVisualFragment.updatePricingType(pricingType);
    }

    /**
     * isClear true (after clear all) forces the amount to 0; otherwise the stored PDR amount is
     * restored. The type is assigned before setAmount, so the flat rate is written only under flat
     * pricing.
     */
    @Override
    public void onGetPDRLocal(PDR pdr, PricingType pricingType, boolean isClear) {
        this.pdr = pdr;
        mPricingType = pricingType;
        selectPricingTabIndex(mPricingType.getCode());

        if (isClear) {
            setAmount(0);
        } else {
            setAmount(this.pdr.getAmountPdr());
        }

        getAmountView().enableInputMode(mPricingType == PricingType.PDR_FLAT);
        mPdrVisualFragment.updateDataPanel(this.pdr.getPanels());
        mPdrListFragment.createDataListPanel(this.pdr.getPanels(), this.mPricingType, this.pdr.getPanelDefaultValue(),
                this.pdr.getFlatRate(), this.pdr.getPanelDefaultBaseValue());
        mPdrNoteFragment.updateListNote(this.pdr.getNotes());
    }

    /**
     * Under panel pricing a diagram click first jumps to the list page (index 0 on tablets, 1 on
     * phones). The last argument is true only for flat pricing.
     */
    @Override
    public void onClickPanel(String name) {
        if (mPricingType.equals(PricingType.PDR_PANEL)) {
            if (isTablet()) {
                swpTab.scrollToTab(0);
            } else {
                swpTab.scrollToTab(1);
            }
        }
        mPresenter.updatePanelSelect(name, pdr, mPricingType.equals(PricingType.PDR_FLAT));
    }

    /**
     * Each child page that exists gets the changed panel; the amount is recomputed only under
     * panel pricing.
     */
    @Override
    public void onUpdatePanelSuccess(PdrPanel pdrPanel, int position) {
        if (mPdrVisualFragment != null) {
            mPdrVisualFragment.updatePanel(pdrPanel);
        }

        if (mPdrListFragment != null) {
            mPdrListFragment.updatePanel(pdrPanel, position);
        }

        if (mPricingType.equals(PricingType.PDR_PANEL)) {
            mPresenter.updateAmount(pdr.getPanels());
        }
    }

    /**
     * A pick from the list always passes true as the last argument, unlike onClickPanel.
     */
    @Override
    public void onPanelSelect(Panel panel) {
        mPresenter.updatePanelSelect(panel.getName(), pdr, true);

        if (mPricingType.equals(PricingType.PDR_PANEL)) {
            mPresenter.updateAmount(pdr.getPanels());
        }
    }

    /**
     * The presenter removes the panel by name from pdr; onRemoveCustomPanelSuccess later removes
     * its row.
     */
    @Override
    public void onRemoveCustomPanel(Panel panel) {
        mPresenter.removeCustomPanel(panel.getName(), pdr);

        if (mPricingType.equals(PricingType.PDR_PANEL)) {
            mPresenter.updateAmount(pdr.getPanels());
        }
    }

    /**
     * A computed total is applied like a typed amount, including the flat rate rule in setAmount.
     */
    @Override
    public void onCalculatorTotal(double amount) {
        setAmount(amount);
    }

    @Override
    public void onUpdateAmount() {
        if (mPricingType.equals(PricingType.PDR_PANEL)) {
            mPresenter.updateAmount(pdr.getPanels());
        }
    }

    /**
     * On phones under panel pricing this returns to page 0, the visual page, unless it is already
     * showing. The null and isAdded checks skip calls that arrive while the fragment has no view
     * or host.
     */
    @Override
    public void onUpdatePanel() {
        if (mPricingType.equals(PricingType.PDR_PANEL)
                && swpTab != null
                && !isTablet()
                && isAdded()
                && swpTab.getCurrentItemPosition() != 0) {
            swpTab.scrollToTab(0);
        }
    }

    /**
     * Reloads with isClear true, so the amount starts at 0.
     */
    @Override
    public void onClearDataLocalSuccess() {
        mPresenter.getPdrFromLocal(Objects.requireNonNull(getActivity()), true);
    }

    /**
     * Removes the list row at position, then recomputes the amount under panel pricing.
     */
    @Override
    public void onRemoveCustomPanelSuccess(int position) {
        if (mPdrListFragment != null) {
            mPdrListFragment.removeCustomPanel(position);
        }
        if (mPricingType.equals(PricingType.PDR_PANEL)) {
            mPresenter.updateAmount(pdr.getPanels());
        }
    }
}
