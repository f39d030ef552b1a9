/*
 * Parent screen for work orders that hosts the header and the list content fragment and manages
 * the top bar, status tabs, footer and right menu. Tab changes go to the content fragment. Detail,
 * create and assign-service screens open into flContainer. Results arrive through
 * onActivityResult: code 112 refreshes the creation rules and may open an invoice, and code 116
 * marks the invoice in the main activity's left menu. handleCreationWO recomputes two rule flags
 * from the presenter and rebuilds the menu and add button. It runs on view creation, on reload, on
 * result 112, and when the child's first page loads.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseListESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.common.menu.MenuItemGenerator;
import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignedFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateHeaderListFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderPresenter;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkOrderListFragment extends BaseListESTWOIVFragment<EstimateHeaderListFragment, WorkOrderListContentFragment> {

    @Inject
    WorkOrderPresenter mWorkOrderPresenter;
    /**
     * True when the presenter's work-order rules allow new work orders only from estimates; this
     * hides the footer add button.
     */
    private boolean onlyAllowedCreateWOFromEST;
    /**
     * Vehicle-limit rule result passed to the menu generator to decide the multi-invoice menu
     * item.
     */
    private boolean allowedMultiWO;

    public static WorkOrderListFragment newInstance() {
        Bundle args = new Bundle();
        WorkOrderListFragment fragment = new WorkOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getType() {
        return getString(R.string.text_toolbar_work_order);
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar mTopNavigationBar) {
        super.setUpNavigationTopBar(mTopNavigationBar);
        mTopNavigationBar.setTopTitle(getContext().getString(R.string.fragment_work_order));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handleCreationWO();
        // Users with limited permissions never see the add button.
        if (mPreferManager.isLimitedPermissionsV2()) {
            mEstimateFooterView.showAddNewButton(false);
        }
        // The counter rises by one for each dismissal and jumps to 3 on NOT_SHOW_AGAIN. For
        // example, pressing OK at counts 0, 1 and 2 shows the dialog on three visits, while
        // NOT_SHOW_AGAIN at count 0 stops it at once.
        if (mPreferManager.getNewEmailFeatureDialog() < 3) {
            showNewEmailFeatureDialog(getString(R.string.new_email_feature), getString(R.string.new_email_feature_des), new ArrayList<String>() {
                {
                    add(EstimateDialog.TypeButtonDialog.OK_GOT_IT_FOR_NOW.getValue());
                    add(EstimateDialog.TypeButtonDialog.NOT_SHOW_AGAIN.getValue());
                }
            }, button -> {
                int count = mPreferManager.getNewEmailFeatureDialog();
                mPreferManager.setNewEmailFeatureDialog(count + 1);
                if (button == EstimateDialog.TypeButtonDialog.NOT_SHOW_AGAIN) {
                    mPreferManager.setNewEmailFeatureDialog(3);
                }
            });
        }
    }

    @Override
    protected void onHeaderSelectionChange(Boolean status) {
    }

    @Override
    protected void setUpTabUI() {
        if (mEstSelectorView != null) {
            mEstSelectorView.createTabLayout(EstimateHeaderSelectorView.TypeTabLayout.WORK_ORDER);
            // The content fragment is looked up in flCollapseContainer each time. If another
            // fragment is there, the tab change is ignored.
            mEstSelectorView.setOnEstimateHeaderSelectorListener(status -> {
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.flCollapseContainer);
                if (fragment instanceof WorkOrderListContentFragment) {
                    ((WorkOrderListContentFragment) fragment).updateDataByWorkOrderStatus(status);
                }
            });
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.NEW_WO) {
            onAddNewESTWOIV();
        }
    }

    @Override
    protected void onAddNewESTWOIV() {
        // Limited-permission users cannot open the create screen, even from the menu.
        if (!mPreferManager.isLimitedPermissionsV2()) {
            WorkOrderDetailFragment workOrderDetailFragment = WorkOrderDetailFragment.newInstance();
            workOrderDetailFragment.setReloadListener(this);
            ActivityUtils.addFragment(R.id.flContainer,
                    getFragmentManager(),
                    workOrderDetailFragment, true);
        }
    }

    @Override
    protected WorkOrderListContentFragment getContentListInstance() {
        return WorkOrderListContentFragment.newInstance();
    }

    @Override
    protected EstimateHeaderListFragment getHeaderViewInstance() {
        return EstimateHeaderListFragment.newInstance();
    }

    @Override
    protected void handleFooterAction(@Nullable WorkOrderListContentFragment fragmentContent, MenuItem.MenuItemType type) {

        switch (type) {
            case INVOICE_WORK_ORDER:
                // The footer's invoice action starts the content fragment's batch checks for empty
                // selection, mixed clients and incomplete checklists.
                if (getContentListData() != null) {
                    getContentListData().onInVoiceWorkOrder(null);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 112:
                    handleCreationWO();
                    // A 112 result may carry an invoice id. When it does, that invoice's detail
                    // opens on top of the list.
                    if (data != null && data.getExtras() != null
                            && data.getExtras().getString("KEY_INVOICE_ID") != null) {
                        InvoiceDetailFragment invoiceDetail = InvoiceDetailFragment.newInstance(data.getExtras().getString("KEY_INVOICE_ID"));
                        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), invoiceDetail, true);

                    }
                    break;
                // Code 116 comes from the assign-service screen, which has this fragment as its
                // target, and from the content fragment after a direct invoice creation.
                case 116:
                    String invoiceId = data.getStringExtra("INVOICE_ID_KEY");
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).updateLeftmenuSelectedInvoice(invoiceId);
                    }
                    break;
            }
        }
    }

    @Override
    public void onReloadDataList() {
        super.onReloadDataList();
        handleCreationWO();
    }

    public void openWorkOrderDetail(String id_workOrder) {
        WorkOrderDetailFragment workOrderDetailFragment = WorkOrderDetailFragment.newInstance(id_workOrder);
        workOrderDetailFragment.setReloadListener(this);
        ActivityUtils.addFragment(R.id.flContainer,
                getFragmentManager(),
                workOrderDetailFragment, true);
    }

    public void openAssignService(String idClient, String currency, ArrayList<String> items, double tax) {
        Fragment assignedFragment = AssignedFragment.newInstance(true,
                idClient, currency, items, tax);
        // Setting request code 116 sends the assign-service result back to this fragment's
        // onActivityResult.
        assignedFragment.setTargetFragment(this, 116);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), assignedFragment, true);
    }

    private void initRightMenu() {
        List<MenuItem> listMenuItem = MenuItemGenerator.generateWOMenuItem(mWorkOrderPresenter.getUserPermission(), onlyAllowedCreateWOFromEST, allowedMultiWO);
        getTopNavigationController().initRightMenuUI(listMenuItem, MenuItem.MenuType.WORK_ORDER);
    }

    private void updateStatusAllowedCreationWO() {
        // Both flags come from the presenter's current rules, so calling this again picks up rule
        // changes after a reload.
        onlyAllowedCreateWOFromEST = RuleUtils.onlyAllowedCreateWOFromEST(mWorkOrderPresenter.getWORules());
        allowedMultiWO = RuleUtils.allowedMultiWOToIVFromMenu(mWorkOrderPresenter.getLimitedVehicle());
    }

    public void handleCreationWO() {
        updateStatusAllowedCreationWO();
        initRightMenu();
        if (mEstimateFooterView != null) {
            // The add button is shown unless work orders may only come from estimates. The
            // limited-permission check below runs afterwards, so hiding the button there takes
            // priority.
            mEstimateFooterView.showAddNewButton(!onlyAllowedCreateWOFromEST);
        }
        if (mPreferManager.isLimitedPermissionsV2()) {
            mEstimateFooterView.showAddNewButton(false);
        }
    }

    @Override
    protected boolean needToBack() {
        return false;
    }
}
