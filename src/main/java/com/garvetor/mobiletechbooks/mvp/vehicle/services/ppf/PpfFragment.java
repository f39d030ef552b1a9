/*
 * Hosts the PPF service as four tab fragments (packages, panels, materials, notes) and keeps the
 * total in step with the presenter's working PPF. initData builds the tabs and asks for the PPF.
 * Each response callback redraws the matching child from getCurrentPpf() rather than from its
 * argument, then recomputes the total. The shown pricing type is kept in mPricingType. Changing it
 * goes through a confirmation whenever data exists, and a cancel puts the tab selection back.
 * Clearing the data, a change of vehicle diagram, saving and every way of leaving the screen all
 * go to the presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf;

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
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.PpfMaterialsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.notes.PpfNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages.PpfPackageFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels.PpfPanelsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * PPF service screen: packages, panels, materials and notes as swipe tabs under a PPF / vinyl
 * pricing tab. The children read and edit the PPF through this screen's presenter; the PPF is
 * stored when the screen is left or saved.
 */
public class PpfFragment extends BaseServiceFragment implements PpfContract.View, IPricingTabListener,
        IServiceProperties {
    /**
     * Argument key that newInstance writes the showButtonDone flag under.
     */
    private static final String KEY_SHOW_BUTTON_DONE = "KEY_SHOW_BUTTON_DONE";

    /**
     * Found in initData, so it is null before the view has been built.
     */
    SwipeTabLayout swpTab;

    /**
     * Attached in onCreate and again in initData, and detached in onDestroyView. Child fragments
     * reach it through getmPpfPresenter.
     */
    @Inject
    PpfPresenter mPpfPresenter;

    private PpfPackageFragment mPackageFragment;
    private PpfPanelsFragment mPanelsFragment;
    private PpfMaterialsFragment mMaterialsFragment;
    private PpfNotesFragment mNotesFragment;
    /**
     * Starts as PPF and is replaced by the loaded PPF's type when it has one. setPricingType
     * compares against it so that choosing the current type again does nothing.
     */
    private PricingType mPricingType = PricingType.PPF;

    public static PpfFragment newInstance(boolean showButtonDone) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_BUTTON_DONE, showButtonDone);
        PpfFragment fragment = new PpfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PpfPresenter getmPpfPresenter() {
        return mPpfPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches as soon as the fragment is created, before any view exists.
        mPpfPresenter.onAttachView(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_ppf;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        super.setUpNavigationTopBar(navigationBar);
        navigationBar.setTopTitle(R.string.ppf);
    }

    @Override
    protected void initData() {
        // onDestroyView detaches the presenter, but onCreate does not run again when the view is
        // rebuilt from the back stack, so it has to attach again here.
        mPpfPresenter.onAttachView(this);
        swpTab = requireView().findViewById(R.id.swpTab);
        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.PPF);
        }
        // New child instances are made each time the view is built, so no child state carries over
        // a view rebuild.
        mPackageFragment = PpfPackageFragment.newInstance();
        mPanelsFragment = PpfPanelsFragment.newInstance();
        mMaterialsFragment = PpfMaterialsFragment.newInstance();
        mNotesFragment = PpfNotesFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mPackageFragment);
        fragments.add(mPanelsFragment);
        fragments.add(mMaterialsFragment);
        fragments.add(mNotesFragment);
        swpTab.setLimitOffset(true);
        swpTab.initData(getChildFragmentManager(), TabItemGenerator.getPpfTab(),
                TabItemGenerator.getPpfPricingTabItem(), fragments);
        swpTab.setPricingTabListener(this);
        // The total is the sum of the packages, panels and materials, never typed in.
        swpTab.getAmountView().enableInputMode(false);
        // The answer arrives in requestPpfResponse.
        mPpfPresenter.requestPpf();
    }

    @Override
    public void requestPpfResponse(PPF ppf) {
        // A null PPF leaves the tabs and the total as they were.
        if (ppf == null) return;
        if (ppf.getPricingType() != null) {
            mPricingType = ppf.getPricingType();
        }
        // Runs even when the PPF has no pricing type, in which case the tab shows the type held in
        // mPricingType.
        swpTab.getSubTabLayout().updateTabSelection(mPricingType.getCode());
        // The tabs show the presenter's working copy, the one their edits change (not the loaded one).
        ppf = mPpfPresenter.getCurrentPpf();
        // A tab fragment that is not yet added is skipped here.
        if (mPackageFragment.isAdded()) mPackageFragment.onUpdateDataUI(ppf);
        if (mPanelsFragment.isAdded()) mPanelsFragment.onUpdateDataUI(ppf);
        if (mMaterialsFragment.isAdded()) mMaterialsFragment.onUpdateDataUI(ppf);
        if (mNotesFragment.isAdded()) mNotesFragment.onUpdateDataUI(ppf);
        updateTotal();
    }

    @Override
    public void requestPpfPackagesResponse(List<PpfPackage> packages) {
        // The list argument is not used; the tab redraws from the whole working PPF.
        PPF ppf = mPpfPresenter.getCurrentPpf();
        if (ppf != null && mPackageFragment.isAdded()) mPackageFragment.onUpdateDataUI(ppf);
        updateTotal();
    }

    @Override
    public void requestPpfPanelsResponse(List<PpfPanel> panels) {
        onUpdatePanelsList();
    }

    @Override
    public void requestPpfMaterialResponse(List<PpfMaterial> materials) {
        PPF ppf = mPpfPresenter.getCurrentPpf();
        if (ppf != null && mMaterialsFragment.isAdded()) mMaterialsFragment.onUpdateDataUI(ppf);
        updateTotal();
    }

    @Override
    public void requestPpfNotesResponse(List<Note> notes) {
        PPF ppf = mPpfPresenter.getCurrentPpf();
        // Notes are not part of the total, so unlike the other responses this one does not call
        // updateTotal.
        if (ppf != null && mNotesFragment.isAdded()) mNotesFragment.onUpdateDataUI(ppf);
    }

    /**
     * Redraws the panel list, which follows the active packages.
     */
    public void onUpdatePanelsList() {
        PPF ppf = mPpfPresenter.getCurrentPpf();
        if (ppf != null && mPanelsFragment.isAdded()) mPanelsFragment.onUpdateDataUI(ppf);
        updateTotal();
    }

    @Override
    public void updatePackageItem(int position) {
        // Passing null as the item makes the child redraw that row.
        mPackageFragment.onUpdateItemList(position, null);
        updateTotal();
    }

    @Override
    public void updatePanelItem(int position) {
        mPanelsFragment.onUpdateItemList(position, null);
        updateTotal();
    }

    @Override
    public void updateMaterialItem(int position) {
        mMaterialsFragment.onUpdateItemList(position, null);
        updateTotal();
    }

    @Override
    public void updateNoteItem(int position) {
    }

    /**
     * Sums the first three entries of the presenter's array; for example, {120, 80, 30} gives 230.
     * The result goes to the amount view and to the grand total under ServiceType.PPF. The array
     * must hold at least three values, and no total is set while there is no working PPF.
     */
    private void updateTotal() {
        if (mPpfPresenter.getCurrentPpf() == null) return;
        double[] amounts = mPpfPresenter.getAmountAndStatisticAllPpf();
        double total = amounts[0] + amounts[1] + amounts[2];
        CustomAmountLayout amountView = swpTab.getAmountView();
        if (amountView != null) amountView.setTotal(total);
        updateGrandTotal(ServiceType.PPF, total);
    }

    /**
     * Switching between PPF and vinyl rebuilds the PPF, so existing data needs confirmation first.
     */
    @Override
    public void setPricingType(PricingType pricingType) {
        // Tapping the type already shown does nothing.
        if (pricingType == mPricingType) return;
        PPF ppf = mPpfPresenter.getCurrentPpf();
        // A PPF with no data, or none at all, is switched without asking.
        if (ppf != null && ppf.hasData()) {
            showConfirmDialog(getString(R.string.text_notify_change_pricing), type -> {
                if (type == EstimateDialog.TypeButtonDialog.OK) {
                    mPricingType = pricingType;
                    mPpfPresenter.switchPricingType(pricingType);
                } else {
                    // The sub tab has already moved to the tapped type, so a cancel must select
                    // the previous type again.
                    swpTab.getSubTabLayout().updateTabSelection(mPricingType.getCode());
                }
            });
        } else {
            mPricingType = pricingType;
            mPpfPresenter.switchPricingType(pricingType);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Other menu items are handled only by the super call.
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
            showConfirmDialog(getString(R.string.confirm_clear), type -> {
                if (type == EstimateDialog.TypeButtonDialog.OK) {
                    mPpfPresenter.resetDefault();
                }
            });
        }
    }

    @Override
    protected void onVehicleDiagramChanged() {
        // A change of vehicle diagram resets the PPF without asking, unlike Clear All.
        mPpfPresenter.resetDefault();
    }

    @Override
    public boolean saveServiceData() {
        // Always returns true, whatever needToBack does.
        mPpfPresenter.needToBack();
        return true;
    }

    @Override
    protected void onBack() {
        // Each of the three exits (save, onBack, system back) calls needToBack before leaving.
        mPpfPresenter.needToBack();
        super.onBack();
    }

    @Override
    public boolean doBackPressSystem() {
        mPpfPresenter.needToBack();
        return super.doBackPressSystem();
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
        // Detaches before super, so the presenter stops calling this view once it is gone.
        mPpfPresenter.onDetachView();
        super.onDestroyView();
    }
}
