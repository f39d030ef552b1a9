/*
 * Screen for hail pricing that loads a hail matrix through HailPresenter and shows it in two child
 * fragments, a visual panel view and a list. On tablets the two sit side by side; on phones they
 * are swipe tabs. Startup takes a matrix id from the stored default pricing, or asks the presenter
 * for one, and then calls fetchData. The presenter answers through the HailContract.View
 * callbacks, which refresh both children and push the total into the amount view and the service
 * grand total. The matrix selector, the overflow menu and panel taps open dialogs that change the
 * matrix, clear data or open a panel detail screen.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.HailMatrixSelection;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.listeners.OnPriceADentDataChangeListener;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.pricing.HailPricing;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.hail.HailPanelValueUI;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.menu.MenuItemGenerator;
import com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog.HailMatrixSelectionDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements several callback interfaces so the presenter and the detail screen, which gets this
 * object through setDataChangeListener, can report back to one place.
 */
public class HailFragment extends BaseServiceFragment implements HailContract.View, View.OnClickListener, IHailListener, OnPriceADentDataChangeListener, IServiceProperties {
    /**
     * Handed to both child fragments in initData, so all three act on the same matrix data.
     */
    @Inject
    HailPresenter mPresenter;

    @Inject
    PreferManager mPreferManager;

    /**
     * Bound only when the layout has a swipe tab view; when it is null, the selector and amount
     * view come from the standalone views instead.
     */
    @Nullable
    @BindView(R.id.swpTab)
    SwipeTabLayout swpTab;

    /**
     * Read only when isTablet() is true; see getAmountView.
     */
    @Nullable
    @BindView(R.id.ctAmount)
    CustomAmountLayout mAmountForTablet;

    /**
     * Standalone selector, used only when swpTab is absent.
     */
    @Nullable
    @BindView(R.id.l_matrix)
    HailMatrixSelection hailMatrixSelection;

    /**
     * Phone tab pages, with the visual fragment first and then the list; stays null on tablets.
     */
    private List<Fragment> mFragments;
    /**
     * Guards onFetchDataDone so the overflow menu is built only after the first completed fetch.
     */
    private boolean isInitMenu;
    private HailVisualFragment mVisualFragment;
    private HailListFragment mHailListFragment;
    /**
     * Copied into each detail fragment that startDetailFragment opens.
     */
    private boolean mIsEstimateFlowArg;

    public static HailFragment newInstance(boolean isShowDone) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_SHOW_BUTTON_DONE", isShowDone);
        HailFragment fragment = new HailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached here and detached in onDestroy before super, so the presenter holds this view
        // for the fragment's whole life.
        mPresenter.onAttachView(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDetachView();
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_hail;
    }

    private void createTabMain() {
        if (swpTab != null) {
            swpTab.initData(getChildFragmentManager(), TabItemGenerator.getGlassMainTabItem(), TabItemGenerator.getGlassPricingTabItem(), mFragments);
        }
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
        topNavigationBar.setShowOptionMenu(true);
        topNavigationBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        topNavigationBar.setTopTitle(R.string.hail);
        topNavigationBar.setTopTitleColor(R.color.white);
        topNavigationBar.setOptionMenuIcon(R.drawable.ic_white_option_menu);
        topNavigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected void initData() {
        // Both children get the same presenter before they are placed, so they read the data that
        // this fragment fetches.
        mVisualFragment = HailVisualFragment.newInstance();
        mVisualFragment.setPresenter(mPresenter);
        mHailListFragment = HailListFragment.newInstance();
        mHailListFragment.setPresenter(mPresenter);
        // The selector's info action is hidden, which matches the empty onInfo below.
        getHailMatrixSelection().showInfoView(false);

        // Tablets show both children at once in their own containers; phones put them in swipe
        // tabs, which also supply the selector and the amount view.
        if (isTablet()) {
            ActivityUtils.replaceFragment(R.id.content_visual, getChildFragmentManager(), mVisualFragment, false);
            ActivityUtils.replaceFragment(R.id.content_list, getChildFragmentManager(), mHailListFragment, false);
        } else {
            mFragments = new ArrayList<>();
            mFragments.add(mVisualFragment);
            mFragments.add(mHailListFragment);
            createTabMain();
        }

        getHailMatrixSelection().setActionListener(new HailMatrixSelection.OnActionListener() {
            @Override
            public void onChange() {
                onMatrixChange();
            }

            @Override
            public void onView() {
                // Opens the current matrix's resource from the presenter's URL; onFetchDataDone
                // shows this action only when that URL is non-empty.
                ResourceCategory resourceCategory = new ResourceCategory(mPresenter.getMatrix().getName(),mPresenter.getUrl(),1);
                onMatrixView(resourceCategory);
            }

            @Override
            public void onInfo() {
            }
        });

        // In the UK version the selector is hidden, and default rates are set up before the first
        // load.
        if (!CommonUtil.isUKVersion(getContext())) {
            getHailMatrixSelection().setVisibility(View.VISIBLE);
        } else {
            getHailMatrixSelection().setVisibility(View.GONE);
        }
        if (CommonUtil.isUKVersion(getActivity())) {
            mPresenter.initRateDefaultForUKVersion();
        }
        // First load of the starting matrix, with the loading dialog shown.
        getDefaultData(true);
    }

    @Override
    protected void initListener() {
        // Edits typed into the amount view feed straight into the hail entry of the grand total.
        getAmountView().setOnAmountViewListener(total -> updateGrandTotal(ServiceType.HAIL, total));
    }

    /**
     * Lets the user pick another matrix and then decides how to switch. Example: with panel data
     * entered and a different matrix id picked, a tag equal to the presenter's goes through
     * changeMatrixAndUpdateValue, after a confirmation unless the presenter's flag is true. A
     * different tag instead warns the user, clears hail data and fetches the new matrix. With no
     * data, or with the same id, the chosen matrix is simply fetched.
     */
    private void onMatrixChange() {
        HailMatrixSelectionDialogFragment.Builder builder = new HailMatrixSelectionDialogFragment.Builder();
        builder.setTitle(getString(R.string.select_hail_matrix));
        builder.setListener((data, tag) -> {
                    // The dialog can answer after the fragment has left its activity, and the
                    // presenter calls below need one.
                    if (getActivity() == null) {
                        return;
                    }
                    if (mPresenter.hasData(CommonUtil.isUKVersion(getActivity()), mPresenter.getHailPanel())
                            && !mPresenter.getMatrix().getId().equals(data.getId())) {
                        if (mPresenter.getTag().equalsIgnoreCase(tag)) {
                            if (!mPresenter.isShowConfirmChangeHailMatrixDialog()) {
                                showConfirmChangeHailMatrixDialog(data);
                            } else {
                                if (getContext() != null) {
                                    mPresenter.changeMatrixAndUpdateValue(getContext(), data.getId());
                                }
                            }
                        } else {
                            showContinueDialog(getString(R.string.text_notify_change_matrix), typeButtonDialog -> {
                                if (typeButtonDialog == EstimateDialog.TypeButtonDialog.CONTINUE) {
                                    if (getActivity() == null) return;
                                    mPresenter.clearHailServiceData();
                                    mPresenter.fetchData(getActivity(), data.getId(), true);
                                }
                            });
                        }
                    } else {
                        if (getContext() != null) {
                            mPresenter.fetchData(getActivity(), data.getId(), true);
                        }
                    }
                });
        // The dialog starts from the current tag and matrix; the tag it returns is compared with
        // the presenter's in the listener above.
        builder.setTag(mPresenter.getTag());
        builder.setItemSelected(mPresenter.getMatrix());

        builder.build().show(getChildFragmentManager(), "HailMatrixSelectionDialogFragment");
    }

    private void onMatrixView(ResourceCategory resourceCategory) {
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.RESOURCE_PRINT);
        intent.putExtra("ext_resource", resourceCategory);
        startActivity(intent);
    }



    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (getActivity() == null) {
            return;
        }
        // Menu types other than these three are handled only by the base class call above.
        switch (menuItem.getMenuItemType()) {
            case VIEW_LINE_BOARD:
                LineBoardActivity.startActivity(getActivity());
                break;
            case CLEAR_ALL:
                // After YES, all data is cleared, the UK default rates are restored as at startup,
                // and the same matrix id is fetched again with loading shown.
                showConfirmDialog(getString(R.string.just_checking_dot),
                        getString(R.string.confirm_clear),
                        getString(R.string.touch_yes_to_continue),
                        typeButtonDialog -> {
                            if(typeButtonDialog == EstimateDialog.TypeButtonDialog.YES) {
                                if (getActivity() == null) {
                                    return;
                                }
                                mPresenter.clearAllData(getActivity());
                                if (CommonUtil.isUKVersion(getActivity())){
                                    mPresenter.initRateDefaultForUKVersion();
                                }
                                mPresenter.fetchData(getActivity(), mPresenter.getMatrix().getId(), true);
                            }
                        });
                break;
            case MARKUP_OS_DENTS:
                // The flag is stored first so that the recalculation uses the new value.
                mPresenter.updateMarkUpOSDent(menuItem.isMarkupOSDent());
                if (getContext() != null) {
                    mPresenter.onCalculateMatrix(getContext());
                }
                break;
        }
    }

    @Override
    public void onFetchDataDone(String matrixName) {
        // The menu is built once here; onUpdateUIData rebuilds it on every call.
        if (!isInitMenu) {
            isInitMenu = true;
            if (getTopNavigationController() != null) {
                List<MenuItem> menuItem = MenuItemGenerator.generateHailMenuItem(mPreferManager.getCurrentScreen(), mPresenter.isMarkupOSDent());
                getTopNavigationController().initRightMenuUI(menuItem, MenuItem.MenuType.HAIL);
            }
        }
        // The total is updated first, and then both children refresh from the presenter's data.
        setAmount(mPresenter.getTotalAmount());
        mHailListFragment.onFetchDataDone();
        mVisualFragment.onFetchDataDone();
        // The matrix name is written only where the selector is visible.
        if (!CommonUtil.isUKVersion(getContext())) {
            getHailMatrixSelection().setValue(matrixName);
        }
        // The view action appears only when the matrix has a resource URL.
        getHailMatrixSelection().showDetailView(!TextUtils.isEmpty(mPresenter.getUrl()));
    }

    /**
     * Keeps the on-screen total and the HAIL entry of the grand total in step.
     */
    public void setAmount(double amount) {
        getAmountView().setTotal(amount);
        updateGrandTotal(ServiceType.HAIL, amount);
    }

    @Override
    public void resetCallBack() {

    }

    @Override
    public boolean saveServiceData() {
        return true;
    }

    private CustomAmountLayout getAmountView() {
        // On phones this reads from the tab layout, so swpTab must be bound there.
        return isTablet() ? mAmountForTablet : swpTab.getAmountView();
    }

    @Override
    public void notifyDataVisualChange() {
        // Only the visual child is refreshed; the list and the total are left alone.
        mVisualFragment.onFetchDataDone();
    }

    @Override
    public void notifyDataListChange() {
        mHailListFragment.notifyListChange();
    }

    @Override
    public void updateDataSuccess() {
        // The null checks let this run even before initData has created the children.
        if (mHailListFragment != null) {
            mHailListFragment.onFetchDataDone();
        }
        if (mVisualFragment != null) {
            mVisualFragment.onFetchDataDone();
        }
        setAmount(mPresenter.getTotalAmount());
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
    public void onRequestError(String error) {
        // Any answer to the error dialog leaves the screen through a back press.
        showInfoDialog(error, typeButtonDialog -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void onVehicleDiagramChanged() {
        // A new vehicle diagram drops the hail data and reloads the default matrix without the
        // loading dialog.
        mPresenter.clearHailServiceData();
        getDefaultData(false);
    }

    @Override
    public void startFragmentDetail(String panelName) {
        startDetailFragment(panelName);
    }

    @Override
    public void updateAmount() {
        setAmount(mPresenter.getTotalAmount());
    }

    /**
     * Asks before switching matrix while data exists. Continue switches with
     * changeMatrixAndUpdateValue, and Cancel sets the presenter flag back to false. Ticking the
     * remember box sets the flag to the box's state, and a true flag makes onMatrixChange skip
     * this dialog.
     */
    private void showConfirmChangeHailMatrixDialog(Matrix data) {

        EstimateDialog dialog = EstimateDialog.newInstance(getString(R.string.change_hail_matrix_title),
                getString(R.string.change_hail_matrix_body),
                getString(R.string.change_hail_matrix_footer),
                new ArrayList<String>() {{
                    add(EstimateDialog.TypeButtonDialog.CONTINUE.getValue());
                    add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
                }});
        dialog.setShowRemember(true);
        dialog.setDontShowAgainListener(isChecked -> mPresenter.setShowConfirmChangeHailMatrixDialog(isChecked));
        dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
        dialog.setOnClickListener(typeButtonDialog -> {
            if (typeButtonDialog == EstimateDialog.TypeButtonDialog.CONTINUE) {
                if (getContext() != null) {
                    mPresenter.changeMatrixAndUpdateValue(getContext(), data.getId());
                }
            } else {
                mPresenter.setShowConfirmChangeHailMatrixDialog(false);
            }
        });
    }

    /**
     * The tab layout's selector is used when present; otherwise the standalone view is returned.
     */
    private HailMatrixSelection getHailMatrixSelection() {
        if (swpTab != null) {
            return swpTab.getHailMatrixSelection();
        } else
            return hailMatrixSelection;
    }

    /**
     * Builds the detail screen for one panel. A panel with a non-empty quantity list supplies its
     * own add-ons, quantities, sizes and values. A panel with no quantities is renamed CUSTOM for
     * the API and filled from the presenter's custom default and add-on list. If that default is
     * null, an error dialog appears instead. When no panel is found, the values stay empty and the
     * screen still opens.
     */
    private void startDetailFragment(String panelName) {
        HailMatrix data = mPresenter.getHailPanel(panelName);
        HailPanelValueUI valueUI = new HailPanelValueUI();
        boolean isCanFindData = true;
        if (data != null) {
            if (data.getQuantityList() != null && !data.getQuantityList().isEmpty()) {
                valueUI.setAddonList(data.getAddonList());
                valueUI.setQuantityList(data.getQuantityList());
                valueUI.setSizeList(data.getSizeList());
                valueUI.setValueList(data.getValueList());
            } else {
                if (mPresenter.getCustomHailPanelDefault() != null) {
                    data.setNameForAPI("CUSTOM");
                    valueUI.setAddonList(mPresenter.getAddOnList());
                    valueUI.setQuantityList(mPresenter.getCustomHailPanelDefault().getQuantity());
                    valueUI.setSizeList(mPresenter.getCustomHailPanelDefault().getSize());
                    valueUI.setValueList(mPresenter.getCustomHailPanelDefault().getValues());
                } else {
                    isCanFindData = false;
                }
            }
        }
        HailDetailFragment fragment = HailDetailFragment.newInstance(data, valueUI, mPresenter.getMatrix().getId());
        fragment.setIsEstimateFlowArg(mIsEstimateFlowArg);
        fragment.setDataChangeListener(this);
        if (getActivity() != null && isCanFindData) {
            // Uses the activity's fragment manager and its flContainer, not this fragment's child
            // manager.
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
        } else {
            showRestErrorDialog(getString(R.string.cannot_find_panel), "");
        }
    }

    @Override
    public void onUpdateUIData() {
        // Rebuilds the menu from the current markup flag and then asks the presenter to refresh
        // local hail data.
        if (getActivity() != null) {
            if (getTopNavigationController() != null) {
                List<MenuItem> menuItem = MenuItemGenerator.generateHailMenuItem(mPreferManager.getCurrentScreen(), mPresenter.isMarkupOSDent());
                getTopNavigationController().initRightMenuUI(menuItem, MenuItem.MenuType.HAIL);
            }
            mPresenter.updateHailLocal(getActivity());
        }
    }

    @Override
    public void onGetDefaultMatrixIdSuccess(String matrixID) {
        // Second step of getDefaultData when no id was stored; this fetch always shows loading.
        if (getContext() != null) {
            mPresenter.fetchData(getContext(), matrixID, true);
        }
    }

    /**
     * Chooses the starting matrix. Example: when defaultMatrix is set it wins even if defaultId is
     * also set; when only defaultId is set, that id is used. When both are empty, the presenter is
     * asked for an id, which comes back through onGetDefaultMatrixIdSuccess.
     */
    private void getDefaultData(boolean isShowLoading) {
        if (getContext() == null) {
            return;
        }
        HailPricing hailPricing =  mPresenter.getDefaultHailPricing();
        String matrixIdFromLocal = "";
        if(!TextUtils.isEmpty(hailPricing.getDefaultMatrix()))
        {
            matrixIdFromLocal = hailPricing.getDefaultMatrix();
        }else if (!TextUtils.isEmpty(hailPricing.getDefaultId())){
            matrixIdFromLocal = hailPricing.getDefaultId();
        }

        if (TextUtils.isEmpty(matrixIdFromLocal)) {
            mPresenter.getDefaultMatrixId(getContext(), isShowLoading);
        } else {
            mPresenter.fetchData(getContext(), matrixIdFromLocal, isShowLoading);
        }
    }

    /**
     * Must be set before a panel is opened, since startDetailFragment copies it at that moment.
     */
    public void setIsEstimateFlowArg(boolean mIsEstimateFlowArg) {
        this.mIsEstimateFlowArg = mIsEstimateFlowArg;
    }

}
