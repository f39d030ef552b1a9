/*
 * Shows the work-order list inside a parent WorkOrderListFragment and drives loading, filtering
 * and the invoice flow through an injected presenter. A three-way status value (null, true or
 * false) is read from PreferManager and saved back to it. That value decides how
 * buildWOFilterByStatus and handleFilterParam fill the assigned-to fields of the filter. Invoicing
 * a work order with an incomplete checklist opens a checklist screen first. After that, presenter
 * callbacks either create the invoice or ask the parent to assign services, and the parent gets
 * the outcome through onActivityResult with request code 116. The presenter is attached in
 * initData before super.initData() runs and is detached in onDestroyView.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.model.InvoiceOfClient;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.WorkOrderAssignedTo;
import com.garvetor.mobiletechbooks.model.WorkOrderList;
import com.garvetor.mobiletechbooks.model.filter.WOAssignToUser;
import com.garvetor.mobiletechbooks.model.filter.WorkOrderFilterParam;
import com.garvetor.mobiletechbooks.mvp.checklists.CheckListFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.checklist.CheckListDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseContentListESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderContract;
import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderPresenter;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkOrderListContentFragment extends BaseContentListESTWOIVFragment<WorkOrderList, WorkOrderContract.Presenter, WorkOrderFilterParam> implements WorkOrderContract.View {
    @Inject
    WorkOrderPresenter mPresenter;
    @Inject
    PreferManager mPreferManager;
    /**
     * Work-order type chosen from the header tabs. With null, the saved tech and unassigned
     * preferences shape the filter. With true, the filter uses the assigned-to flag and no user
     * list. With false, the filter uses a user list; buildWOFilterByStatus fills it with only the
     * current user id. The value is loaded in onCreate and saved in updateDataByWorkOrderStatus.
     */
    private Boolean mStatusFilter;

    public static WorkOrderListContentFragment newInstance() {
        Bundle args = new Bundle();
        WorkOrderListContentFragment fragment = new WorkOrderListContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the last saved type so that filters built later in this fragment's life follow
        // it.
        mStatusFilter = mPreferManager.getWOType();
    }

    @Override
    protected void initData() {
        // Attaches this view before super.initData() so that presenter callbacks raised during the
        // base setup have a view to reach.
        mPresenter.onAttachView(this);
        super.initData();
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.work_order);
    }

    @Override
    protected WorkOrderFilterParam getFilterParamTypeInstance() {
        return new WorkOrderFilterParam(mPreferManager);
    }

    @Override
    protected void buildFilterOption() {
        super.buildFilterOption();
        getSearchListRequest().getFilterParam().setStatus(true);
        // Replaces the param built by super with a fresh one whose assignment fields follow the
        // saved type.
        buildWOFilterByStatus(mStatusFilter);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetachView();
        // When the list was limited to a user list (type false), the saved tech filter is cleared
        // on leaving so it is not reused by the null-type branch later.
        if (mStatusFilter != null && !mStatusFilter) {
            mPreferManager.setFilterTech(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClickNormalMode(WorkOrderList item, int position) {
        // An item without an id cannot open a detail screen, so the click is ignored.
        if (TextUtils.isEmpty(item.get_id())) {
            return;
        }
        if (getParentFragment() instanceof WorkOrderListFragment && getParentFragment().isAdded()) {
            // Clicks that arrive while a load is running are dropped.
            if (isLoadingData()) {
                return;
            }
            ((WorkOrderListFragment) getParentFragment()).openWorkOrderDetail(item.get_id());
        }
    }

    @Override
    public void onInvoiceWorkOrder(WorkOrderList workOrderList, int position) {
        // An incomplete checklist sends the user to the checklist screen in edit mode with the
        // ADD_TO_INVOICE action. When they press done, onUpdateCheckListSuccess calls this method
        // again, and it reaches super once the checklist is complete.
        if (CommonUtil.isIncompleteChecklist(workOrderList.getCheckList())) {
            showCheckListFragment(workOrderList, "ADD_TO_INVOICE", true, false, position);
        } else {
            super.onInvoiceWorkOrder(workOrderList, position);
        }
    }

    /**
     * Opens the checklist editor for one work order. When the editor finishes, its entries are
     * merged back into the work order and the presenter saves them, keeping the action and list
     * position for the success callback.
     */
    private void showCheckListFragment(WorkOrderList workOrderList, String action, boolean isEdit, boolean isSaving, int position) {
        //Show check list fragment
        CheckListFragment fragment = CheckListFragment.newInstance(workOrderList.getCheckList(), CheckListFragment.CheckListType.WORK_ORDER, action, isEdit, isSaving);
        // Merges by name: each existing entry whose name equals a returned entry's name takes that
        // entry's status and logs. If several returned entries share a name, the last one wins.
        // Existing entries with no match are left unchanged. The presenter update runs even when
        // the returned list is null or empty.
        fragment.setDoneCallback((list, pressDoneButton, action1) -> {
            if (list != null && !list.isEmpty() && workOrderList.getCheckList() != null) {
                for (CheckListDetail newDetail : list) {
                    for (CheckListDetail oldDetail : workOrderList.getCheckList()) {
                        if (TextUtils.equals(oldDetail.getName(), newDetail.getName())) {
                            oldDetail.setStatus(newDetail.getStatus());
                            oldDetail.setLogs(newDetail.getLogs());
                        }
                    }
                }
            }
            mPresenter.requestUpdateCheckListWO(workOrderList, pressDoneButton, action, position);
        });
        ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
    }

    @Override
    public void onInVoiceWorkOrder(final String value) {
        int status = mPresenter.checkConditionEmptyListOrNotSameClient(getOriginalListData());
        // 1: nothing selected, 2: selection spans several clients, otherwise the selection can be invoiced
        if (status == 1) {
            showInformationDialog(getString(R.string.work_order_screen_no_select_to_add_to_invoice_message));
        } else if (status == 2) {
            showInformationDialog(getString(R.string.work_order_screen_select_more_than_one_client_message));
        } else {
            // Any selected work order with an incomplete checklist blocks the whole batch. Only an
            // informational dialog is shown and no invoice data is requested.
            boolean needAdd = false;
            if (getOriginalListData() != null) {
                for (WorkOrderList workOrder : getOriginalListData()) {
                    if (workOrder.isSelected() && CommonUtil.isIncompleteChecklist(workOrder.getCheckList())) {
                        needAdd = true;
                        break;
                    }
                }
            }
            if (needAdd) {
                CheckListDialog checkListDialog = CheckListDialog.newInstance(getString(R.string.check_list_dialog_title),
                        getString(R.string.check_list_dialog_sub_title),
                        getString(R.string.check_list_wo_list_description),
                        getString(R.string.check_list_dialog_done));
                checkListDialog.show(getFragmentManager(), null);
            } else {
                // The presenter fetches the client's invoices and answers in
                // onGetListInvoiceOfClientSuccess.
                mPresenter.getListInvoiceOfClient(getOriginalListData());
            }
        }
    }

    @Override
    protected WorkOrderContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected WorkOrderList provideObjectInstance() {
        return new WorkOrderList();
    }

    /**
     * Users with BASIC permission always get a filter on only their own id, which is also saved as
     * the tech filter; the tech argument is ignored. Other users follow mStatusFilter. With null,
     * a null or empty tech list clears the user filter, and assignedTo is set only when the flag
     * is non-null. With true, assignedTo is built even from a null flag and the user list is
     * cleared. With false, the tech list is applied as given and assignedTo is left as it was.
     */
    @Override
    protected void handleFilterParam(WorkOrderFilterParam filterParam, List<String> tech, List<String> status,
                                     Boolean unKnowAssignOrUnassign) {
        // update filters tech
        if (mPreferManager.getPermission() == Permission.BASIC) {
            List<String> currentSelectedTech = new ArrayList<String>() {
                {
                    add(mPreferManager.getUserId());
                }
            };
            filterParam.setAssignedToUser(new WOAssignToUser(currentSelectedTech));
            mPreferManager.setFilterTech(currentSelectedTech);
        } else {
            if (mStatusFilter == null) {
                //add filter tech
                filterParam.setAssignedToUser((tech == null || tech.isEmpty()) ? null : new WOAssignToUser(tech));
                //add filter status
                if (unKnowAssignOrUnassign == null) {
                    filterParam.setAssignedTo(null);
                } else {
                    filterParam.setAssignedTo(new WorkOrderAssignedTo(unKnowAssignOrUnassign));
                }
            } else if (mStatusFilter) {
                filterParam.setAssignedTo(new WorkOrderAssignedTo(unKnowAssignOrUnassign));
                filterParam.setAssignedToUser(null);
            } else {
                filterParam.setAssignedToUser(new WOAssignToUser(tech));
            }
        }
    }

    @Override
    public void onGetListInvoiceOfClientSuccess(List<InvoiceOfClient> mInvoiceList) {
        // The invoice is created straight from the list when the client has no invoices or when
        // the vehicle-limit rule allows moving work orders to invoices. Otherwise the parent opens
        // the assign-service screen. It receives the client id, currency, ids and tax that the
        // presenter takes from the list.
        if (mInvoiceList == null || mInvoiceList.isEmpty() || RuleUtils.allowedWOToIV(mPresenter.getLimitedVehicle())) {
            // create invoice from workOrder without assign service
            mPresenter.createInvoice(getOriginalListData());
            return;
        }
        if (getParentFragment() != null && getParentFragment() instanceof WorkOrderListFragment) {
            ((WorkOrderListFragment) getParentFragment()).openAssignService(mPresenter.getIdClient(getOriginalListData()),
                    mPresenter.getClientCurrency(getOriginalListData()), new ArrayList<>(mPresenter.getIds(getOriginalListData())),
                    mPresenter.getTax(getOriginalListData()));
            // Selection mode ends only after the hand-off to the parent succeeds. If the parent is
            // not a WorkOrderListFragment, the selection stays.
            exitSelectionMode();
        }
    }

    @Override
    public void onCreateInvoiceSuccess(String invoiceId) {
        // Leaves selection mode, then forwards the new invoice id to the parent as a result with
        // code 116. The assign-service screen also reports back with that code, so the parent
        // handles both cases the same way.
        exitSelectionMode();
        if (getParentFragment() instanceof WorkOrderListFragment) {
            Intent intent = new Intent();
            intent.putExtra("INVOICE_ID_KEY", invoiceId);
            getParentFragment().onActivityResult(116, Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void onUpdateCheckListSuccess(WorkOrderList workOrder, int index, boolean pressDoneButton, String action) {
        // Without a press on done, the checklist is only saved and the invoice check is not
        // repeated.
        if (pressDoneButton) {
            onInvoiceWorkOrder(workOrder, index);
        }
    }

    @Override
    public void getDataListSuccess(List<WorkOrderList> workOrders) {
        super.getDataListSuccess(workOrders);
        // A skip of 0 means the first page of a fresh load. The parent refreshes its creation
        // rules and menu once per reload, not on every extra page.
        if (getSearchListRequest().getSkip() == 0 && getParentFragment() instanceof WorkOrderListFragment) {
            ((WorkOrderListFragment) getParentFragment()).handleCreationWO();
        }
    }

    /**
     * Saves the chosen type, rebuilds the filter from page one and reloads with a loading
     * indicator.
     */
    public void updateDataByWorkOrderStatus(Boolean status) {
        mStatusFilter = status;
        mPreferManager.setWOType(mStatusFilter);
        buildWOFilterByStatus(mStatusFilter);
        showLoading();
        loadData();
    }

    /**
     * Resets paging to the first page and builds a new filter param. Only the start and end dates,
     * the currencies, the saved clients and the two vehicle-package fields carry over. Everything
     * else comes from the constructor and the branches below.
     */
    private void buildWOFilterByStatus(Boolean status) {
        getSearchListRequest().setSkip(0);
        //save filter date
        String startDate = getSearchListRequest().getFilterParam().getStartDate();
        String endDate = getSearchListRequest().getFilterParam().getEndDate();
        List<String> listFilterClient = mPreferManager.getFilterClient();
        WorkOrderFilterParam filterParam = new WorkOrderFilterParam(mPreferManager);
        filterParam.setStartDate(startDate);
        filterParam.setEndDate(endDate);
        filterParam.setClients(listFilterClient);
        filterParam.setCurrency(getSearchListRequest().getFilterParam().getCurrency());
        filterParam.setVehiclePackageCompleted(getSearchListRequest().getFilterParam().getVehiclePackageCompleted());
        filterParam.setVehiclesPackageCompleted(getSearchListRequest().getFilterParam().getVehiclesPackageCompleted());
        // The new param is installed before its assignment fields are set. The setters below act
        // on that same object, so the request sees their results.
        getSearchListRequest().setFilterParam(filterParam);
        Boolean MY_UNASSIGNED_WORK_ORDERS = mPreferManager.getFilterUnknownUnassigned();
        // Example with type null, STANDARD permission or higher, a saved tech list of ["a"] and a
        // flag of false: the user list becomes null because a false flag wins, and assignedTo
        // becomes WorkOrderAssignedTo(false). With a flag of true, the user list is ["a"] and
        // assignedTo is built from true.
        if (status != null) {
            if (status) {
                filterParam.setAssignedTo(new WorkOrderAssignedTo(MY_UNASSIGNED_WORK_ORDERS));
                filterParam.setAssignedToUser(null);
            } else {
                filterParam.setAssignedToUser(new WOAssignToUser(new ArrayList<String>() {
                    {
                        add(mPreferManager.getUserId());
                    }
                }));
                filterParam.setAssignedTo(null);
            }
        } else {
            List<String> filterTech = mPreferManager.getFilterTech();
            // Permissions below STANDARD are always limited to the current user's own work orders,
            // whatever the saved tech list holds.
            if (mPreferManager.getPermission() < Permission.STANDARD) {
                filterParam.setAssignedToUser(new WOAssignToUser(new ArrayList<String>() {
                    {
                        add(mPreferManager.getUserId());
                    }
                }));
                filterParam.setAssignedTo(null);
            } else {
                if (filterTech == null || (MY_UNASSIGNED_WORK_ORDERS != null && !MY_UNASSIGNED_WORK_ORDERS)) {
                    filterParam.setAssignedToUser(null);
                } else {
                    filterParam.setAssignedToUser(new WOAssignToUser(filterTech));
                }

                if (MY_UNASSIGNED_WORK_ORDERS == null) {
                    filterParam.setAssignedTo(null);
                } else {
                    filterParam.setAssignedTo(new WorkOrderAssignedTo(MY_UNASSIGNED_WORK_ORDERS));
                }
            }
        }
    }

    @Override
    public void onResetFilter() {
        // Rebuilds the filter as if no type were chosen, without changing mStatusFilter, and then
        // lets the base class finish the reset.
        buildWOFilterByStatus(null);
        super.onResetFilter();
    }

    @Override
    protected int getEmptyStringRes() {
        return R.string.no_work_order;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_estimate_list_content;
    }

    @Override
    protected int getScreenNameStringID() {
        return R.string.work_order;
    }
}
