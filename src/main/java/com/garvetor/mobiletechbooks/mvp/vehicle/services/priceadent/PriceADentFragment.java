/*
 * Runs the price-a-dent service screen: a diagram tab and a list tab of dent panels, a matrix
 * selector and the service total. initData builds the tabs and asks the presenter to map the data;
 * mappingDataDone then shows the matrix name, sets whether the info button shows, and pushes the
 * PriceADent to both tabs and the total. Changing the matrix fetches the list, shows a picker, and
 * after a CONTINUE clears the dents before the new matrix is applied. A panel opens
 * PriceADentDamageList with this screen as its listener, and onUpdateUIData copies the saved dents
 * back and redraws everything.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.HailMatrixSelection;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.listeners.OnPriceADentDataChangeListener;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.properties.IMatrixProperties;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentPanel;
import com.garvetor.mobiletechbooks.mvp.common.SelectionDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.listeners.IServiceListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamageList;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.diagram.PriceADentVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list.PriceADentPanelListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Price-a-dent: the vehicle's panels on a diagram and in a list, priced by the chosen matrix. A
 * panel opens its dent list (PriceADentDamageList), which saves the dents; this screen then shows
 * the new panel amounts and total.
 */
public class PriceADentFragment extends BaseServiceFragment implements PriceADentContract.View,
        IServiceListener, OnPriceADentDataChangeListener, IServiceProperties {

    /**
     * Attached in onCreate and detached only in onDestroy, so it stays attached while the view is
     * destroyed; this is why mappingDataDone checks isAdded.
     */
    @Inject
    PriceADentPresenter mPresenter;

    private SwipeTabLayout swpTab;
    private PriceADentVisualFragment mVisualFragment;
    private PriceADentPanelListFragment mListFragment;

    public static PriceADentFragment newInstance(boolean isShowDone) {
        Bundle args = new Bundle();
        // Uses the same key string as the PPF screen.
        args.putBoolean("KEY_SHOW_BUTTON_DONE", isShowDone);
        PriceADentFragment fragment = new PriceADentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Child fragments read the currency and the matrix detail through this.
     */
    public PriceADentContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDetachView();
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_price_a_dent;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        super.setUpNavigationTopBar(navigationBar);
        navigationBar.setTopTitle(R.string.price_a_dent);
    }

    @Override
    protected void initData() {
        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.PRICE_A_DENT);
        }
        swpTab = Objects.requireNonNull(getView()).findViewById(R.id.swpTab);
        mVisualFragment = PriceADentVisualFragment.newInstance();
        mListFragment = PriceADentPanelListFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mVisualFragment);
        fragments.add(mListFragment);
        swpTab.setLimitOffset(true);
        // Two tabs in this order: the diagram, then the list.
        swpTab.initData(getChildFragmentManager(), TabItemGenerator.getPriceADentTabItem(), fragments);

        HailMatrixSelection matrixSelection = swpTab.getHailMatrixSelection();
        matrixSelection.setVisibility(View.VISIBLE);
        matrixSelection.setActionListener(new HailMatrixSelection.OnActionListener() {
            @Override
            public void onChange() {
                // Asks for the matrix list; getPriceADentMatrixSuccess answers by opening the
                // picker.
                mPresenter.getPriceADentMatrix();
            }

            @Override
            public void onView() {
            }

            @Override
            public void onInfo() {
                PriceADentDefault detail = mPresenter.getPriceADentMatrixDetail();
                // The info dialog opens only when a matrix detail exists and the matrix is not a
                // custom one.
                if (detail != null && !mPresenter.isCustomMatrix(detail)) {
                    PriceADentInfoDialogFragment.newInstance(detail)
                            .show(getChildFragmentManager(), "PriceADentInfoDialogFragment");
                }
            }
        });
        // The answer arrives in mappingDataDone.
        mPresenter.mappingData(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void mappingDataDone() {
        // The answer can arrive after the fragment has left its activity, and the views below
        // would then be unusable.
        if (!isAdded()) {
            return;
        }
        // With no current matrix, the selector keeps whatever value it already shows.
        IMatrixProperties matrix = mPresenter.getCurrentMatrix();
        if (matrix != null) {
            swpTab.getHailMatrixSelection().setValue(matrix.getName());
        }
        PriceADentDefault detail = mPresenter.getPriceADentMatrixDetail();
        // Uses the same rule as onInfo, so the info button shows only when tapping it would open
        // something.
        swpTab.getHailMatrixSelection().showInfoView(detail != null && !mPresenter.isCustomMatrix(detail));
        updateUIData();
    }

    private void updateUIData() {
        // Both tabs receive the same PriceADent.
        mVisualFragment.onUpdateData(mPresenter.getPriceADent());
        mListFragment.updateData(mPresenter.getPriceADent());
        double total = mPresenter.getPriceADentAmount();
        swpTab.getAmountView().setTotal(total);
        updateGrandTotal(ServiceType.PRICE_A_DENT, total);
    }

    @Override
    public void getPriceADentMatrixSuccess(List<ISelectionItemProperties> items) {
        // Wraps the current matrix as a SelectionItem with its id and name so the dialog can show
        // it as chosen; with no current matrix, nothing is preselected.
        ISelectionItemProperties selected = null;
        IMatrixProperties current = mPresenter.getCurrentMatrix();
        if (current != null) {
            selected = new SelectionItem();
            selected.setId(current.getId());
            selected.setName(current.getName());
        }
        new SelectionDialogFragment.Builder()
                .setTitle(getString(R.string.price_a_dent))
                .setListData(items)
                .setItemSelected(selected)
                .setListener((item, value) -> onMatrixSelected(item.getId()))
                .build()
                .show(getChildFragmentManager(), "SelectionDialogFragment");
    }

    /**
     * Another matrix prices the dents differently: the panels are cleared once the user agrees.
     */
    private void onMatrixSelected(String matrixId) {
        IMatrixProperties current = mPresenter.getCurrentMatrix();
        // Picking the matrix already in use does nothing; ids are compared ignoring case, so "m1"
        // matches "M1".
        if (current != null && current.getId().equalsIgnoreCase(matrixId)) {
            return;
        }
        showContinueDialog(getString(R.string.text_notify_change_matrix), typeButtonDialog -> {
            // Only CONTINUE goes ahead. Any other button leaves both the matrix and the dents
            // unchanged.
            if (typeButtonDialog == EstimateDialog.TypeButtonDialog.CONTINUE) {
                mPresenter.clearServicePriceADent();
                mPresenter.setCurrentMatrix(mPresenter.getCurrentMatrixById(matrixId));
                mPresenter.onMatrixChanged();
            }
        });
    }

    @Override
    public <E extends Panel> void onViewDetailService(E panel) {
        // Assumes every panel this screen receives is a DentPanel; any other Panel type fails the
        // cast.
        openDentList((DentPanel) panel);
    }

    @Override
    public void onViewDetailServiceByPanelName(String panelName) {
        // A name with no matching panel shows an error dialog instead of opening anything.
        DentPanel dentPanel = mPresenter.getDentPanelByName(panelName);
        if (dentPanel != null) {
            openDentList(dentPanel);
        } else {
            showRestErrorDialog(getString(R.string.cannot_find_panel), "");
        }
    }

    private void openDentList(DentPanel dentPanel) {
        if (getActivity() == null) {
            return;
        }
        PriceADentDamageList fragment = PriceADentDamageList.newInstance(dentPanel);
        // Setting this screen as the listener is what brings the saved dents back through
        // onUpdateUIData.
        fragment.setPriceADentDataChangeListener(this);
        ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
    }

    /**
     * The dent list saved its dents: they are copied into the current panels.
     */
    @Override
    public void onUpdateUIData() {
        if (getActivity() != null && isAdded()) {
            // Merges the dent list's saved data into the current PriceADent before the tabs and
            // totals are redrawn.
            mPresenter.updatePanelData(getActivity(), mPresenter.getPriceADent());
            updateUIData();
        }
    }

    @Override
    public void resetCallBack() {
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // The super call handles the menu item first; the cases below run only while an activity
        // is present.
        if (getActivity() == null) {
            return;
        }
        switch (menuItem.getMenuItemType()) {
            case CLEAR_ALL:
                showConfirmDialog(getString(R.string.confirm_clear), typeButtonDialog -> {
                    if (typeButtonDialog == EstimateDialog.TypeButtonDialog.OK) {
                        // Clear All asks first; the presenter then clears the dents and updates
                        // the UI itself.
                        mPresenter.clearAllPriceADentWithNotifyUpdateUI();
                    }
                });
                break;
            case VIEW_LINE_BOARD:
                LineBoardActivity.startActivity(getActivity());
                break;
        }
    }

    @Override
    protected void onVehicleDiagramChanged() {
        // A change of vehicle diagram clears every dent without asking, unlike Clear All.
        mPresenter.clearAllPriceADentWithNotifyUpdateUI();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
