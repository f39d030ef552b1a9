/*
 * Runs the parts service screen. It shows a visual view and a panel list as child fragments, and
 * both are fed the same list of part panels. When a swipe tab layout is present they are tabs;
 * otherwise they go into two fixed containers. The presenter loads the panels and calls back
 * mappingPartDone, which refreshes both children and recomputes totals. Menu actions and the
 * delete screen change the shared mPartPanels list in place through presenter calls, then push it
 * to both children again. A local broadcast named update_part_ui triggers a reload.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.services.parts.PartPanel;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel.PartPanelListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.PartSearchIntroDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders.PartOrdersFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo.OnPartDeleteListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PartsFragment extends BaseServiceFragment implements PartContact.View, OnPartDeleteListener,
        IPartServiceProperties {

    /**
     * Opens the part orders screen when clicked. It is hidden while delete mode is open and shown
     * again in onExitDeleteMode.
     */
    @BindView(R.id.ibtn_part_shop)
    public View partShop;

    /**
     * Used as the statistic text view only when isTablet() is true; otherwise getStatisticView
     * takes the one inside swipeTab.
     */
    @BindView(R.id.tv_statistic_view)
    public AppCompatTextView partsStatisticForTablet;

    /**
     * May be null when the layout lacks ctAmount; getAmountView returns it only on tablets.
     */
    @BindView(R.id.ctAmount)
    @Nullable
    public CustomAmountLayout amountViewForTablet;

    /**
     * Null when the layout has no swipe tab. initData then places the two child fragments into
     * content_visual and content_list instead of tabs.
     */
    @BindView(R.id.swpTab)
    @Nullable
    public SwipeTabLayout swipeTab;

    @Inject
    PartPresenter mPartPresenter;

    @Inject
    PreferManager mPreferManager;
    private PartPanelListFragment mPartPanelListFragment;
    private PartVisualFragment mPartVisualFragment;
    /**
     * Points at the PartDeleteFragment opened from the DELETE_PART menu item. It receives
     * selection counts and the deletion notice, and stays null until delete mode is first opened.
     */
    private INumOfSelectedPartsListener mSelectedPartsListener;
    /**
     * Shared panel list. It is null until the first mappingPartDone, and presenter calls such as
     * deleteParts, selectAllPart and makeAllPartReceived change it in place.
     */
    private List<PartPanel> mPartPanels;
    /**
     * Rounded part count from the last updateAmount, exposed through getTotalPart; it is 0 before
     * any amounts are computed.
     */
    private int mTotalPart = 0;
    /**
     * Recomputed by the presenter on every mappingPartDone and passed to PartDeleteFragment when
     * delete mode opens.
     */
    private boolean isEmptyPart;
    /**
     * Copied into the list fragment only inside initData, so setIsEstimateFlowArg must be called
     * before initData runs to have any effect.
     */
    private boolean mIsEstimateFlowArg;

    /**
     * Reloads the panels whenever update_part_ui is broadcast. It is registered in initData and
     * unregistered in onDestroyView.
     */
    private BroadcastReceiver mUpdatePartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPartPresenter.mappingPartPanel(false, true);
        }
    };

    public static PartsFragment newInstance(boolean isShowDone) {
        Bundle args = new Bundle();
        // The flag is stored in the fragment arguments, so it survives the fragment being
        // recreated by the system.
        args.putBoolean("KEY_SHOW_BUTTON_DONE", isShowDone);
        PartsFragment fragment = new PartsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar view) {
        super.setUpNavigationTopBar(view);
        view.setTopTitle(R.string.part);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_part;
    }

    @Override
    public boolean saveServiceData() {
        // Refuses to save while any panel has an empty name: it shows a warning and returns false.
        // A null or empty list skips this check.
        if (mPartPanels != null && !mPartPanels.isEmpty()) {
            for (PartPanel panel : mPartPanels) {
                if (TextUtils.isEmpty(panel.getName())) {
                    showInformationDialog(getString(R.string.custom_item_empty_warning));
                    return false;
                }
            }
        }
        // Persists the list fragment's own panel list, not mPartPanels.
        if (mPartPanelListFragment != null) {
            mPartPresenter.onUpdatePartStorage(mPartPanelListFragment.getListPanel());
        }
        return true;
    }

    @Override
    protected void initData() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mUpdatePartReceiver, new IntentFilter("update_part_ui"));
        // The view must be attached before any presenter call below, so that callbacks such as
        // mappingPartDone reach this fragment.
        mPartPresenter.onAttachView(this);
        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.PARTS);
        }
        mPartVisualFragment = PartVisualFragment.newInstance();
        mPartPanelListFragment = PartPanelListFragment.newInstance();
        mPartPanelListFragment.setIsEstimateFlowArg(mIsEstimateFlowArg);
        // Order matters: the visual fragment is tab 0 and the list is tab 1, and the menu actions
        // below select tab 1 to show the list.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mPartVisualFragment);
        fragments.add(mPartPanelListFragment);
        if (swipeTab != null) {
            swipeTab.initData(getChildFragmentManager(), TabItemGenerator.getPartTabItem(), fragments);
        } else {
            ActivityUtils.replaceFragment(R.id.content_visual, getChildFragmentManager(), mPartVisualFragment, false);
            ActivityUtils.replaceFragment(R.id.content_list, getChildFragmentManager(), mPartPanelListFragment, false);
        }
        // show the part search intro dialog if needed
        mPartPresenter.setPartServiceOpenTimes();
        if (mPartPresenter.isShowPartSearchInfoDialog()) {
            new PartSearchIntroDialog().show(getChildFragmentManager(), "PartSearchIntroDialog");
        }

        // First load of the panels; it ends in mappingPartDone.
        mPartPresenter.mappingPartPanel(true, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Manual edits in the amount view are pushed into the grand total for the parts service.
        getAmountView().setOnAmountViewListener(total -> updateGrandTotal(ServiceType.PARTS, total));
    }

    @Override
    public void mappingPartDone(List<PartPanel> partPanels, boolean isNotifyServiceUpdate) {
        mPartPanels = partPanels;
        mPartPanelListFragment.updateData(partPanels);
        mPartVisualFragment.updateData(partPanels);
        // Passing null only recomputes totals and text; no single part is written back to the
        // list.
        updateAmount(null);
        isEmptyPart = mPartPresenter.isEmptyPart(mPartPanels);
        // Other service screens are told to refresh only when the caller asked for it and the
        // fragment is still attached.
        if (isNotifyServiceUpdate && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_service_action"));
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        switch (menuItem.getMenuItemType()) {
            case DELETE_PART:
                // Delete mode works on the list, so a phone layout jumps from the visual tab to
                // the list tab and hides the tab bar, amount and statistic views. onExitDeleteMode
                // restores them.
                if (swipeTab != null) {
                    if (swipeTab.getMainTabLayout().getSelectedTabPosition() == 0) {
                        Objects.requireNonNull(swipeTab.getMainTabLayout().getTabAt(1)).select();
                    }
                    swipeTab.getMainTabLayout().setVisibility(View.GONE);
                    swipeTab.getAmountView().setVisibility(View.GONE);
                    swipeTab.getStatisticView().setVisibility(View.GONE);
                }
                partShop.setVisibility(View.GONE);
                mPartPanelListFragment.openDeleteMode(true);
                // The delete fragment becomes the selection listener and calls back here through
                // OnPartDeleteListener.
                PartDeleteFragment fragment = PartDeleteFragment.newInstance(isEmptyPart);
                mSelectedPartsListener = fragment;
                fragment.setOnPartDeleteListener(this);
                if (getOnPlusFragmentFromActivityListener() != null) {
                    getOnPlusFragmentFromActivityListener().onAddFragment(R.id.flContainer, fragment);
                }
                break;
            case MARK_ALL_RECEIVED:
                if (swipeTab != null && swipeTab.getMainTabLayout().getSelectedTabPosition() == 0) {
                    Objects.requireNonNull(swipeTab.getMainTabLayout().getTabAt(1)).select();
                }
                // The presenter marks every part received in place; both children and the totals
                // are then refreshed from the same list.
                mPartPresenter.makeAllPartReceived(mPartPanels);
                mPartPanelListFragment.updateData(mPartPanels);
                mPartVisualFragment.updateData(mPartPanels);
                updateAmount(null);
                break;
            case REFER_DEALER_TO_PART_PROGRAM:
                // Opens the dealer part program page in an outside browser through ACTION_VIEW.
                Intent browse = new Intent(Intent.ACTION_VIEW);
                browse.setData(Uri.parse("http://dealer-parts.example"));
                startActivity(browse);
                break;
            case CLEAR_ALL:
                // Data is cleared only when the user confirms with OK; any other button leaves it
                // untouched.
                showConfirmDialog(getString(R.string.phone_clear_all_part),
                        typeButtonDialog -> {
                            if (typeButtonDialog == EstimateDialog.TypeButtonDialog.OK) {
                                clearAllPartData();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ibtn_part_shop)
    public void onOrderPart() {
        PartOrdersFragment fragment = PartOrdersFragment.newInstance();
        if (getActivity() != null) {
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
        }
    }

    @Override
    public void updateAmount(Object partData) {
        //amount = [part count, received count, total amount, statistic amount]
        double[] amount = mPartPresenter.getAmountAndStatisticAllPart(mPartPanels);
        String currencyUnit = mPreferManager.getClientCurrencyUnit(getActivity());
        String amountTotalStr = CommonUtil.formatAmountToString(amount[3], currencyUnit);
        // Math.round on a double yields a long, which is narrowed to int.
        mTotalPart = (int) Math.round(amount[0]);
        String statisticStr = Math.round(amount[1]) + "/" + mTotalPart;
        TextView statisticView = getStatisticView();
        if (statisticView != null) {
            statisticView.setText(getString(R.string.parts_statistic_format, amountTotalStr, statisticStr));
        }
        getAmountView().setCurrencyUnit(currencyUnit);
        double totalPrice = amount[2];
        getAmountView().setTotal(totalPrice);
        updateGrandTotal(ServiceType.PARTS, totalPrice);
        // Only a Part argument is written back into the panel list; null and other types just
        // refresh the figures.
        if (partData instanceof Part) {
            mPartPresenter.updatePartList(mPartPanels, (Part) partData);
        }
    }

    @Override
    public void onSelectAll(boolean isSelectAll) {
        // Selects or clears every part in place, then redraws only the list, since only the list
        // shows selection.
        mPartPresenter.selectAllPart(mPartPanels, isSelectAll);
        mPartPanelListFragment.updateData(mPartPanels);
    }

    @Override
    public void onPartsDelete() {
        // With nothing selected, the user only sees a hint. Otherwise deletion waits for an OK in
        // the confirm dialog.
        if (!mPartPresenter.hasSelectedPart(mPartPanels)) {
            showInformationDialog(getString(R.string.msg_select_part_delete));
        } else {
            showConfirmDialog(getString(R.string.msg_part_delete), typeButtonDialog -> {
                if (typeButtonDialog == EstimateDialog.TypeButtonDialog.OK) {
                    mPartPresenter.deleteParts(mPartPanels);
                    mPartPanelListFragment.updateData(mPartPanels);
                    mPartVisualFragment.updateData(mPartPanels);
                    // Once the last part is deleted, the screen backs out of the delete fragment
                    // and leaves delete mode.
                    if (mPartPresenter.isEmptyPart(mPartPanels) && getActivity() != null) {
                        getActivity().onBackPressed();
                        onExitDeleteMode();
                    }
                    if (mSelectedPartsListener != null) {
                        mSelectedPartsListener.onDeleted();
                    }
                    // Totals are recomputed after every confirmed deletion, whether or not parts
                    // remain.
                    updateAmount(null);
                }
            });
        }
    }

    private CustomAmountLayout getAmountView() {
        // Tablets use the bound ctAmount view; other layouts use the amount view inside swipeTab.
        return isTablet() ? amountViewForTablet : swipeTab.getAmountView();
    }

    @Nullable
    private AppCompatTextView getStatisticView() {
        // Returns null on a non-tablet layout without swipeTab, so callers must check before use.
        if (isTablet()) {
            return partsStatisticForTablet;
        } else return swipeTab != null ? swipeTab.getStatisticView() : null;
    }

    @Override
    public void onExitDeleteMode() {
        // Clears every selection so that no part stays marked when delete mode opens again.
        mPartPresenter.selectAllPart(mPartPanels, false);
        mPartPanelListFragment.updateData(mPartPanels);
        mPartPanelListFragment.openDeleteMode(false);
        mPartVisualFragment.updateData(mPartPanels);
        if (swipeTab != null) {
            swipeTab.getMainTabLayout().setVisibility(View.VISIBLE);
            swipeTab.getAmountView().setVisibility(View.VISIBLE);
            swipeTab.getStatisticView().setVisibility(View.VISIBLE);
        }
        partShop.setVisibility(View.VISIBLE);
        if (getTopNavigationController() != null) {
            getTopNavigationController().onBack();
        }
    }

    @Override
    public void onViewDetailServiceByPanelName(String panelName) {
        // Looks up the named panel among the panels for this vehicle type and the parts service,
        // then opens its detail screen.
        List partPanels = VehicleUtils.getPanelListByService(getActivity(), mPartPresenter.getVehicleType(),
                ServiceType.PARTS);
        PartPanel partPanel = mPartPresenter.getPartPanelByName(panelName, partPanels);
        onViewDetailService(partPanel);
    }

    @Override
    public <E extends Panel> void onViewDetailService(E panel) {
        // The detail screen gets the panel's full name, short name and the show-done flag, and is
        // added over flContainer.
        PartsTypeFragment partsTypeFragment = PartsTypeFragment.newInstance(panel.getFullName(), panel.getName(), isShowDone());
        if (getActivity() != null) {
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(),
                    partsTypeFragment, true);
        }
    }

    @Override
    public void onPause() {
        // Dismisses any loading dialog so it does not stay on screen while the fragment is paused.
        hideLoading();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            // Undoes the registration made in initData; it is skipped when the fragment is already
            // detached from its activity.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mUpdatePartReceiver);
        }
        hideLoading();
        super.onDestroyView();

    }

    @Override
    public void updateStatisticView() {
        updateAmount(null);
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
    protected void onVehicleDiagramChanged() {
        // A different vehicle diagram wipes the stored parts and orders and reloads.
        clearAllPartData();
    }

    private void clearAllPartData() {
        // Both stored parts and part orders are cleared before the reload, so the reload starts
        // from empty storage.
        mPreferManager.clearServicePart();
        mPreferManager.clearPartOrders();
        // The reload runs only while attached and asks for other services to be notified.
        if (getActivity() != null) {
            mPartPresenter.mappingPartPanel(true, true);
        }
    }

    /**
     * Implemented by the delete screen, which is assigned to mSelectedPartsListener when delete
     * mode opens.
     */
    public interface INumOfSelectedPartsListener {
        void onNumOfSelectedPartChanged(int numOf, boolean isSelectAll);

        void onDeleted();
    }

    public void onNumOfSelectedPartChange(int numOf, boolean isSelectAll) {
        // Does nothing unless delete mode has been opened at least once.
        if (mSelectedPartsListener != null) {
            mSelectedPartsListener.onNumOfSelectedPartChanged(numOf, isSelectAll);
        }
    }

    public int getTotalPart() {
        return mTotalPart;
    }

    public void setIsEstimateFlowArg(boolean isEstimateFlowArg) {
        mIsEstimateFlowArg = isEstimateFlowArg;
    }
}
