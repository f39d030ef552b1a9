/*
 * Abstract list screen that pages a server search for estimate-like items into a RecyclerView and
 * handles multi-selection, e-mail, print, delete, sort and filter over them. initData builds a
 * SearchListRequest from saved preferences through buildFilterOption, creates the adapter over
 * mOriginalDataList and calls loadData, which hands the request to the presenter. The presenter
 * answers through view callbacks such as getDataListSuccess, onFail, getSuccessDetailClient and
 * showLoading/hideLoading. mOriginalDataList is shared by the adapter, the presenter helpers and
 * every action, and keeps a placeholder item at position 0. Selection counts are mirrored into
 * this fragment's own TopBarSelectionView when the layout has one, otherwise into the parent
 * BaseListESTWOIVFragment's bar. initData must run before any other action, because it sets
 * mPresenter, mSearchListRequest and the adapter.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.TopBarSelectionView;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.model.EstimateList;
import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.WorkOrderList;
import com.garvetor.mobiletechbooks.model.filter.BaseFilterParam;
import com.garvetor.mobiletechbooks.model.filter.InvoiceFilterParam;
import com.garvetor.mobiletechbooks.model.filter.WorkOrderFilterParam;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.SendEmailDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.list.Base3DMenuDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.list.ESTWOIV3DMenuDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.list.ESTWOIVListAdapter;
import com.garvetor.mobiletechbooks.mvp.estimates.list.IESTWOIVListener;
import com.garvetor.mobiletechbooks.mvp.estimates.list.WorkOrder3DMenuDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.list.WorkOrderListAdapter;
import com.garvetor.mobiletechbooks.mvp.leads.list.content.LeadListAdapter;
import com.garvetor.mobiletechbooks.mvp.new_filters.NewFilterFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoDetailFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;
import com.garvetor.mobiletechbooks.sort.SortFilterDialog;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The type parameters tie the item type E to its presenter and its filter param type, so
 * getPresenter, provideObjectInstance, getFilterParamTypeInstance and handleFilterParam all work
 * on matching types; subclasses supply screen-specific strings and behaviour through the abstract
 * hooks below.
 */
public abstract class BaseContentListESTWOIVFragment<E extends BaseESTWOIV,
        Presenter extends BaseESTWOIVContract.BaseESTWOIVPresenter<E>,
        FilterParamType extends BaseFilterParam>
        extends BaseFragment
        implements IESTWOIVListener<E>, Base3DMenuDialog.On3DListener, BaseESTWOIVContract.BaseESTWOIVView<E>, TopBarSelectionView.OnTopBarSelectionListener {

    /**
     * Nullable because the layout may not contain a selection bar; each use below checks it for
     * null first.
     */
    @BindView(R.id.selection_mode)
    @Nullable
    TopBarSelectionView mTopBarSelectionView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.rcvEstList)
    RecyclerView mRcvEstList;

    @BindView(R.id.tvEmpty)
    AppCompatTextView mEmpty;

    /**
     * Source of the saved sort option, saved filters, user permission and the flag that holds back
     * the first load.
     */
    @Inject
    PreferManager mPreferManager;

    private Presenter mPresenter;
    private SearchListRequest<FilterParamType> mSearchListRequest;
    private ESTWOIVListAdapter<E> mESTWOIVListAdapter;
    /**
     * Running count of selected items, raised and lowered by onItemClick, set by selectAllItem and
     * getDataListSuccess, and reset to 0 by exitSelectionMode; it does not count the item at
     * position 0.
     */
    private int mNumberItemSelected;
    /**
     * Backing list passed to the adapter's constructor and to setDataList; reloads clear and
     * refill this same instance instead of replacing it, so the field can stay final.
     */
    private final List<E> mOriginalDataList;
    /**
     * True only from a swipe-to-refresh until the next hideLoading, so showLoading and hideLoading
     * choose the swipe spinner instead of the loading dialog.
     */
    private boolean isRefresh;

    public BaseContentListESTWOIVFragment() {
        super();
        this.mOriginalDataList = new ArrayList<>();
        this.mNumberItemSelected = 0;
    }

    /**
     * Override this to init presenter and action in your content list fragment
     */
    protected abstract Presenter getPresenter();

    /**
     * Override this to return the text shown when the list is empty
     */
    @StringRes
    protected abstract int getEmptyStringRes();

    /**
     * Override this to return type of screen
     */
    protected abstract String getScreenName();

    /**
     * Override this to return the screen name passed to the send email dialog
     */
    @StringRes
    protected abstract int getScreenNameStringID();

    /**
     * Override this to handle item click when normal mode
     */
    protected abstract void onItemClickNormalMode(E e, int position);

    /**
     * Override this to provide the item placed at position 0 of the list
     */
    protected abstract E provideObjectInstance();

    /**
     * Override this to return specific filter param
     */
    protected abstract FilterParamType getFilterParamTypeInstance();

    /**
     * Override this to handle set custom filter param
     */
    protected abstract void handleFilterParam(FilterParamType filterParam, List<String> tech, List<String> payment, Boolean unknownUnassigned);

    @Override
    protected int getLayoutId() {
        return R.layout.layout_estimate_list_content;
    }

    @Override
    protected void initData() {
        // Order matters: the presenter and the request must exist before the refresh listener or
        // loadData can use them.
        mPresenter = getPresenter();
        buildFilterOption();
        mEmpty.setText(getEmptyStringRes());
        mRcvEstList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // getAdapterInstance creates the adapter only once, so a repeated initData reuses the
        // existing adapter and list.
        mRcvEstList.setAdapter(getAdapterInstance());
        // A refresh resets skip to 0, so getDataListSuccess rebuilds the list from the first page
        // instead of appending.
        mRefreshLayout.setOnRefreshListener(() -> {
            isRefresh = true;
            mSearchListRequest.setSkip(0);
            loadData();
        });
        // The first load is skipped while the stored flag is set; getDataListSuccess and onFail
        // both clear that flag again.
        if (!mPreferManager.getLoadIvClosedFromStatement()) {
            loadData();
        }

        if (mTopBarSelectionView != null) {
            this.mTopBarSelectionView.setAllLabelColor(com.garvetor.mobiletechbooks.R.color.black_opacity50);
            this.mTopBarSelectionView.setNumberItemLabelColor(com.garvetor.mobiletechbooks.R.color.black);
            this.mTopBarSelectionView.setOnTopBarSelectionListener(this);
        }
    }

    /**
     * Select all click
     * */
    @Override
    public void onSelected(boolean isSelectAll) {
        // Select-all from this fragment's own bar passes isHide false, so selection mode stays
        // enabled while every item's state changes.
        selectAllItem(isSelectAll, false);
    }

    /**
     * Close select mode click
     * */
    @Override
    public void onCancelSelection() {
        // Exits selection mode and also clears the count shown on this fragment's own bar.
        exitSelectionMode();
        setNumberItemSelected(0);
    }

    @Override
    public void onSendEmail(E data) {
        // The row is marked selected so the selection-based checks in sendEmail and the
        // aggregation in getSuccessDetailClient include it.
        data.setSelected(true);
        sendEmail();
    }

    @Override
    public void onPrint(E data) {
        printESTWOIV(data.get_id());
    }

    @Override
    public void onDelete(E data, int position) {
        // The row's position is passed on, so a confirmed delete removes just that row with
        // notifyItemRemoved.
        data.setSelected(true);
        onDelete(position);
    }

    @Override
    public void onSearchData(String query) {
        // A new query restarts paging at skip 0 so the result replaces the list instead of being
        // appended.
        mSearchListRequest.setSkip(0);
        mSearchListRequest.setText(query);
        loadData();
    }

    @Override
    public void onInvoiceWorkOrder(E e, int position) {
        // The item is marked selected before the hook runs; onInVoiceWorkOrder does nothing unless
        // a subclass overrides it.
        e.setSelected(true);
        onInVoiceWorkOrder(e.get_id());
    }

    @Override
    public void onScanVinCode() {
        // Scanning is ignored while a swipe refresh is in progress.
        if (mRefreshLayout.isRefreshing()) {
            return;
        }
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(),
                ActivityUtils.ActivityType.SCAN_VIN);
        intent.putExtra("KEY_OPEN_SCAN_NO_BUTTON_ADD_MANUALLY", true);
        // The scanned code comes back through onActivityResult, which matches this same request
        // code.
        startActivityForResult(intent, InfoDetailFragment.REQUEST_CODE_VIN_SCAN);
    }

    @Override
    public void onLoadMore(int skip) {
        // The adapter supplies the skip offset of the next page; getDataListSuccess appends the
        // result because skip is not 0.
        mSearchListRequest.setSkip(skip);
        loadData();
    }

    @Override
    public void onShowMenu(E data, int position, View v) {
        // A stored permission value of 3 returns without opening the menu or marking the row;
        // other values are passed to the dialog.
        int permisson = mPreferManager.getPermission();
        if (permisson == 3) return;
        // The row is marked selected so the menu's e-mail and delete actions, which go through
        // sendEmail and onDelete(-1), act on it.
        data.setSelected(true);
        Base3DMenuDialog dialog;
        // The work order screen gets its own menu dialog; every other screen uses the shared one.
        if (getScreenName().equalsIgnoreCase(getString(R.string.work_order))) {
            dialog = WorkOrder3DMenuDialog.newInstance(data, permisson);
        } else {
            dialog = ESTWOIV3DMenuDialog.newInstance(data, permisson);
        }
        dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
        dialog.setOnEst3DListener(this);
    }

    /**
     * *************************************************************************
     * 3DMenu
     * *************************************************************************
     */

    @Override
    public void on3DEmail() {
        sendEmail();
    }

    @Override
    public void on3DPrint(String id) {
        printESTWOIV(id);
    }

    @Override
    public void on3DDelete() {
        // Position -1 tells deleteItems to remove all selected items through the presenter and
        // refresh the whole list instead of one row.
        onDelete(-1);
    }

    @Override
    public void onItemClick(E e, int position) {
        // In selection mode a click toggles the item and keeps mNumberItemSelected in step;
        // otherwise the subclass handles the click.
        if (mESTWOIVListAdapter.isEnableSelectionMode()) {
            e.setSelected(!e.isSelected());

            if (e.isSelected()) {
                mNumberItemSelected++;
            } else {
                mNumberItemSelected--;
            }

            // The redraw is posted to the RecyclerView's queue so it runs after the current click
            // handling finishes.
            mRcvEstList.post(() -> mESTWOIVListAdapter.notifyItemChanged(position));
            // The parent's counter and bars are updated only when the parent is a
            // BaseListESTWOIVFragment.
            if (getParentFragment() instanceof BaseListESTWOIVFragment) {
                ((BaseListESTWOIVFragment) getParentFragment()).updateNumberItemSelected(e.isSelected());
                if (mTopBarSelectionView != null) {
                    this.mTopBarSelectionView.updateItemSelection(e.isSelected());
                }
                // The count is compared with the adapter item count minus two. If select-all is
                // active and the count no longer matches, both bars go back to the select-all
                // state; if it matches, they switch to deselect-all. Example: with an adapter
                // count of 10, unticking one of 8 selected items leaves 7, so the bars return to
                // select-all.
                if (mNumberItemSelected != mESTWOIVListAdapter.getItemCount() - 2 && isSelectedAll()) {
                    ((BaseListESTWOIVFragment) getParentFragment())
                            .getNormalTopNavigationBar()
                            .getTopBarSelectionView()
                            .returnSelectAllState();
                    if (mTopBarSelectionView != null) {
                        this.mTopBarSelectionView.returnSelectAllState();
                    }
                } else if (mNumberItemSelected == mESTWOIVListAdapter.getItemCount() - 2) {
                    ((BaseListESTWOIVFragment) getParentFragment())
                            .getNormalTopNavigationBar()
                            .getTopBarSelectionView()
                            .returnDeselectAllState();
                    if (mTopBarSelectionView != null) {
                        this.mTopBarSelectionView.returnDeselectAllState();
                    }
                }
            }
        } else {
            onItemClickNormalMode(e, position);
        }
    }

    @Override
    public void getDataListSuccess(List<E> data) {
        // first page: restart the list with the item at position 0
        if (getSearchListRequest().getSkip() == 0) {
            // The existing position 0 item is kept across reloads, so values stored on it such as
            // the VIN search key survive; when getItem(0) returns null, a new one from
            // provideObjectInstance takes its place.
            E itemAtZeroPosition = mESTWOIVListAdapter.getItem(0);
            if (itemAtZeroPosition == null) {
                itemAtZeroPosition = provideObjectInstance();
            }
            // On the first page the list becomes just the position 0 item before the new rows are
            // appended below.
            mOriginalDataList.clear();
            mOriginalDataList.add(itemAtZeroPosition);
            mESTWOIVListAdapter.setDataList(mOriginalDataList);
        }

        // True when the page has rows; showEmptyData hides the empty label for true and shows it
        // for false.
        boolean isShowEmpty = data.size() > 0;
        if (isShowEmpty) {
            mOriginalDataList.addAll(data);
        }

        // The selected count is taken over the whole list, including rows just appended, and
        // replaces mNumberItemSelected only while select-all is active.
        int numberSelected = mPresenter.getItemsSelected(mOriginalDataList).size();
        if (isSelectedAll()) {
            mNumberItemSelected = numberSelected;
        }
        // The count goes to this fragment's own bar when it exists, otherwise to the parent's bar.
        if (mTopBarSelectionView != null) {
            this.mTopBarSelectionView.setSelectedItems(numberSelected);
        } else if (getParentFragment() instanceof BaseListESTWOIVFragment) {
            ((BaseListESTWOIVFragment) getParentFragment())
                    .getNormalTopNavigationBar()
                    .getTopBarSelectionView()
                    .setSelectedItems(numberSelected);
        }
        showEmptyData(isShowEmpty);
        // a full page of 8 items means more may follow
        mESTWOIVListAdapter.setEnableLoadMore(data.size() == 8);

        // Amounts are requested only when the filter names exactly one currency; zero or several
        // currencies skip the sum.
        List<String> clientCurrencyUnit = getSearchListRequest().getFilterParam().getCurrency();
        if (clientCurrencyUnit != null && clientCurrencyUnit.size() == 1)
            mPresenter.getAmountData(mOriginalDataList);

        // After every successful load the statement flag and the stored client currency unit are
        // cleared.
        mPreferManager.setLoadIvClosedFromStatement(false);
        mPreferManager.saveClientCurrencyUnit(null);
    }

    @Override
    public void onFail(String messages) {
        // A failure also leaves selection mode and clears the statement flag, so initData's load
        // is not held back again.
        exitSelectionMode();
        mPreferManager.setLoadIvClosedFromStatement(false);
        showInformationDialog(getString(R.string.fail_title), messages);
    }

    @Override
    public void onSendEmailFail() {
        onFail(getString(R.string.msg_send_email_failed));
    }

    @Override
    public void getSuccessDetailClient(Client client) {
        // Values are gathered over the selected items for the e-mail dialog. Work orders add
        // getAmount and other types add getTotal, so two items of 100 and 50 give a total of 150.
        // The currency and claim come from the first selected item that has a non-empty value, and
        // the photo, supplement and part flags stay true once any item sets them.
        double total = 0;
        String currencyUnit = null;
        boolean isHasPhotoAttached = false;
        boolean isHasSupplement = false;
        boolean isHasPart = false;
        String claim = "";
        List<String> listNumber = new ArrayList<>();
        List<String> listIds = new ArrayList<>();
        boolean isInvoiceOpen = false;

        List<E> listSelected = mPresenter.getItemsSelected(mOriginalDataList);
        for (E e : listSelected) {
            listIds.add(e.get_id());
            boolean isWorkOrderList = e instanceof WorkOrderList;
            total += isWorkOrderList ? ((WorkOrderList) e).getAmount() : e.getTotal();
            // Each number is formatted with the four_numbers_format resource and prefixed with
            // "#".
            listNumber.add("#" + getString(R.string.four_numbers_format, e.getNumber()));
            if (TextUtils.isEmpty(currencyUnit))
                currencyUnit = e.getCurrency();
            if (!isHasPhotoAttached)
                isHasPhotoAttached = isWorkOrderList ?
                        (e.getVehicle() != null
                                && e.getVehicle().getPhotos() != null
                                && e.getVehicle().getPhotos().size() > 0)
                        : e.isPhotos();
            if (!isHasSupplement) {
                isHasSupplement = e.isHasSupplement();
            }

            if (!isHasPart && e instanceof EstimateList) {
                isHasPart = ((EstimateList) e).isHasParts();
            }

            if (TextUtils.isEmpty(claim)
                    && !TextUtils.isEmpty(e.getVehicle().getCheckIn().getInsurance().getClaim())) {
                claim = e.getVehicle().getCheckIn().getInsurance().getClaim();
            }

            // isInvoiceOpen is reassigned for each invoice, so it ends up holding the status of
            // the last selected invoice.
            if (e instanceof InvoiceList)
                isInvoiceOpen = e.isStatus();
        }

        SendEmailDialog dialog = SendEmailDialog.newInstance();
        dialog.setClient(client);
        dialog.setStartFrom(getScreenNameStringID());
        dialog.setClaim(claim);
        dialog.setNumbers(listNumber);
        dialog.setIds(listIds);
        dialog.setTotal(total);
        dialog.setCurrency(currencyUnit);
        dialog.setSupplement(isHasSupplement);
        dialog.setHasPart(isHasPart);
        dialog.setHasPhotoAttached(isHasPhotoAttached);
        dialog.setInvoiceOpen(isInvoiceOpen);
        // If the dialog asks to add a contact, YES appends the request's last contact to the
        // client and updates the client, and sending continues in onSuccessUpdateClient; NO sends
        // right away. YES with an empty contact list sends nothing.
        dialog.setOnSendEmailListener(new SendEmailDialog.OnSendEmailListener() {
            @Override
            public void onSend(boolean isConfirmAddContact, SendEmailRequest request, String langCode) {
                if (isConfirmAddContact) {
                    showYesNoConfirmDialog(getString(R.string.confirm_add_contact), type -> {
                        switch (type) {
                            case YES:
                                if (request.getContact() != null && request.getContact().size() != 0) {
                                    client.getContacts().add(request.getContact().get(request.getContact().size() - 1));
                                    mPresenter.requestUpdateClient(client, request, langCode);
                                }
                                break;

                            case NO:
                                mPresenter.requestSendEmail(Objects.requireNonNull(getActivity()), request, mOriginalDataList, langCode);
                                break;
                        }
                    });
                } else {
                    mPresenter.requestSendEmail(Objects.requireNonNull(getActivity()), request, mOriginalDataList, langCode);
                }
            }

            @Override
            public void onEmailCancel() {
                // Cancelling the dialog clears the selection so rows marked by single-item actions
                // don't stay selected.
                exitSelectionMode();
            }
        });

        // The dialog is shown only while the fragment still has a fragment manager.
        if (getFragmentManager() != null)
            dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void onSendEmailSuccess() {
        // Selection is cleared before the success message so the list returns to normal mode.
        exitSelectionMode();
        showInformationDialog(getString(R.string.success_title), getString(R.string.msg_email_success));
    }

    @Override
    public void onDeleteItemsSuccess(int position) {
        exitSelectionMode();
        String message = getString(R.string.msg_delete_estimate_success);
        // The work order screen gets its own success text; every other screen uses the estimate
        // message.
        if (getString(R.string.work_order).equalsIgnoreCase(getScreenName())) {
            message = getString(R.string.msg_delete_workorder_success);
        }
        showInformationDialog(getString(R.string.success_title), message);
    }

    @Override
    public void onSuccessUpdateClient(SendEmailRequest request, String langCode) {
        // Second step of the add-contact path: once the client update succeeds, the e-mail from
        // the dialog is sent.
        mPresenter.requestSendEmail(Objects.requireNonNull(getActivity()), request, mOriginalDataList, langCode);
    }

    @Override
    public void updateAmount(double[] sum) {
        // Sums are forwarded only when the parent is a BaseListESTWOIVFragment that is still
        // added.
        final Fragment fragment = getParentFragment();
        if (fragment instanceof BaseListESTWOIVFragment && fragment.isAdded()) {
            ((BaseListESTWOIVFragment) fragment).updateAmountData(sum);
        }
    }

    @Override
    public void showLoading() {
        // The swipe spinner is used only for loads started by pull-to-refresh; every other load
        // shows the dialog.
        if (isRefresh) {
            showSwipeLoading();
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        // isRefresh is cleared here, so the next load uses the dialog unless another refresh sets
        // it again.
        if (isRefresh) {
            isRefresh = false;
            hideSwipeLoading();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result becomes the search text: "scanned_code" is read, or an empty string if it
        // is missing, paging restarts at 0, and the key is stored on the position 0 item, which is
        // redrawn before reloading.
        if (InfoDetailFragment.REQUEST_CODE_VIN_SCAN == requestCode && data != null) {
            String vinCode = (data.getExtras().containsKey("scanned_code") ? data.getExtras().getString("scanned_code") : "");
            getSearchListRequest().setText(vinCode);
            getSearchListRequest().setSkip(0);
            mESTWOIVListAdapter.getItem(0).setSearchKey(vinCode);
            mESTWOIVListAdapter.notifyItemChanged(0);
            loadData();
        }
    }

    /**
     * Uses the swipe spinner as the loading indicator, so loads shown with the dialog don't count
     * here.
     */
    protected boolean isLoadingData() {
        return mRefreshLayout.isRefreshing();
    }

    private void showSwipeLoading() {
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(true);
    }

    protected void hideSwipeLoading() {
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(false);
    }

    /**
     * isShow true hides the empty label and false shows it; nothing happens before the view is
     * bound.
     */
    protected void showEmptyData(boolean isShow) {
        if (mEmpty == null)
            return;

        if (isShow) {
            mEmpty.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects or deselects all items and returns the number of selected items
     */
    public int selectAllItem(boolean isSelected, boolean isHide) {
        // Every item's selected state is updated first, then selection mode is enabled unless
        // isHide. The count is the data list size minus the position 0 item, so 11 entries give
        // 10; deselecting or a null list gives 0.
        mPresenter.updateSelectData(mOriginalDataList, isSelected);
        mESTWOIVListAdapter.setEnableSelectionMode(!isHide, true);
        int numberSelection = 0;

        if (mESTWOIVListAdapter.getDataList() != null && isSelected) {
            numberSelection = mESTWOIVListAdapter.getDataList().size() - 1;
            mNumberItemSelected = numberSelection;
        } else {
            mNumberItemSelected = 0;
        }

        // The own bar is hidden for isHide; otherwise it shows the new count.
        if (mTopBarSelectionView != null) {
            if (isHide) {
                mTopBarSelectionView.setVisibility(View.GONE);
            } else if (!isSelected) {
                setNumberItemSelected(0);
            } else {
                setNumberItemSelected(numberSelection);
            }
        }
        return numberSelection;
    }

    public void showSelectionMode(boolean isShowSelectionMode) {
        // Nested scrolling is turned off while selecting and back on when leaving selection mode.
        ViewCompat.setNestedScrollingEnabled(mRcvEstList, !isShowSelectionMode);
        mESTWOIVListAdapter.setEnableSelectionMode(isShowSelectionMode, true);
        if (mTopBarSelectionView != null) {
            this.mTopBarSelectionView.setVisibility(isShowSelectionMode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only this fragment's own bar is updated; the parent's bar is handled by the callers.
     */
    public void setNumberItemSelected(int numberItemSelected) {
        if (mTopBarSelectionView != null)
            this.mTopBarSelectionView.setSelectedItems(numberItemSelected);
    }

    protected SearchListRequest<FilterParamType> getSearchListRequest() {
        return mSearchListRequest;
    }

    /**
     * The screen name picks the PDF type sent to the print screen: invoice gives 7, estimate gives
     * 4, and every other screen gives 8.
     */
    private void printESTWOIV(String _id) {
        int pdfType;
        if (getString(R.string.invoice).equalsIgnoreCase(getScreenName())) {
            pdfType = 7;
        } else if (getString(R.string.estimate).equalsIgnoreCase(getScreenName())) {
            pdfType = 4;
        } else {
            pdfType = 8;
        }
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.PRINT);
        intent.putExtra("PDF_TYPE_KEY", pdfType);
        intent.putExtra("PDF_ID_KEY", _id);
        startActivity(intent);
    }

    /**
     * The adapter class depends on the screen name: work order, leads, or the shared adapter for
     * the others. It is created once, but the permission is re-read on every call.
     */
    private ESTWOIVListAdapter<E> getAdapterInstance() {
        if (mESTWOIVListAdapter == null) {
            if (getScreenName().equalsIgnoreCase(getString(R.string.work_order))) {
                mESTWOIVListAdapter = new WorkOrderListAdapter<>(mOriginalDataList, this);
            } else if (getScreenName().equalsIgnoreCase(getString(R.string.leads))) {
                mESTWOIVListAdapter = new LeadListAdapter<>(mOriginalDataList, this);
            } else {
                mESTWOIVListAdapter = new ESTWOIVListAdapter<>(mOriginalDataList, this);
            }
        }
        mESTWOIVListAdapter.setPermission(mPreferManager.getPermission());
        return mESTWOIVListAdapter;
    }

    /**
     * The date key used for the default sort: work orders sort by their own date key, other
     * screens by creation date.
     */
    private String getDateFilter() {
        if (this instanceof WorkOrderListContentFragment) {
            return getString(R.string.sort_wo_date_key);
        } else {
            return getString(R.string.sort_date_created_key);
        }
    }

    /**
     * BUILD FILTER option
     */
    protected void buildFilterOption() {
        // A new request is built on each call, so paging offset and search text start over.
        mSearchListRequest = new SearchListRequest<>();

        // The sort option is stored as one string; the default joins the descending key and the
        // date key with no separator, the same way onSort joins sortBy and sortOrder.
        String sortOption = mPreferManager.getSortOption();

        // check user have saved sort
        if (TextUtils.isEmpty(sortOption)) {
            // if no saved, default sort descending by date
            sortOption = getString(R.string.sort_descending_key) + getDateFilter();
        }

        // set sort
        mSearchListRequest.setSort(sortOption);

        // get default param filter
        FilterParamType param = getFilterParamTypeInstance();

        // Saved filter values are read from preferences so the first load repeats the user's last
        // filter.
        List<String> listClients = mPreferManager.getFilterClient();
        List<String> listCurrency = mPreferManager.getFilterCurrency();
        List<String> listPayments = mPreferManager.getFilterPayment();
        List<String> listPackageStatus = mPreferManager.getFilterPackage();
        List<String> listTech = mPreferManager.getFilterTech();
        Boolean isUnknow = mPreferManager.getFilterUnknownUnassigned();
        if (getSearchListRequest().getFilterParam() instanceof InvoiceFilterParam) {
            mPreferManager.setFilterUnknownUnassigned(null);
            isUnknow = null;
        }

        // client and currency
        param.setClients(listClients);
        param.setCurrency(listCurrency);

        // The saved date range string is parsed and both ends are formatted for the server.
        DateRange selectedDate = DateRange.getDateRangeFromString(mPreferManager.getFilterDate());
        String startDate = DateUtils.formatDateSendToServer(selectedDate.getStartDate());
        String endDate = DateUtils.formatDateSendToServer(selectedDate.getEndDate());
        param.setStartDate(startDate);
        param.setEndDate(endDate);
        // set package status filter

        Boolean packageStatus = null;
        // Package status stays null unless exactly one status is saved; it becomes true when that
        // status matches complete_package ignoring case and false otherwise, so two saved statuses
        // mean no package filter.
        if (listPackageStatus != null && listPackageStatus.size() == 1) {
            // check if only one status selected
            if (listPackageStatus.get(0).equalsIgnoreCase(getString(R.string.complete_package))) {
                //complete
                packageStatus = true;
            } else {
                // incomplete
                packageStatus = false;
            }
        }

        // Both package setters get the same value.
        param.setVehiclePackageCompleted(packageStatus);
        param.setVehiclesPackageCompleted(packageStatus);

        // call support method to get param depend on current screen
        handleFilterParam(param, listTech, listPayments, isUnknow);

        // set new filter param
        mSearchListRequest.setFilterParam(param);
    }

    /**
     * The confirmation shows the item count and type name. On OK the presenter deletes on the
     * server and the row or rows are removed from the list at once; a single position uses
     * notifyItemRemoved, while -1 removes all selected ids through the presenter and redraws
     * everything. CANCEL for a single row clears all selections and redraws that row.
     */
    private void deleteItems(List<String> listID, int pos, String numberOfItem, String typeName) {
        showConfirmDialog(String.format(getString(R.string.delete_item), numberOfItem, typeName), dialog -> {
            switch (dialog) {
                case OK:
                    mPresenter.deleteDataList(listID);
                    if (pos > -1) {
                        mOriginalDataList.remove(pos);
                        mESTWOIVListAdapter.notifyItemRemoved(pos);
                    } else {
                        mPresenter.removeData(listID, mOriginalDataList);
                        mESTWOIVListAdapter.notifyDataSetChanged();
                    }
                    break;

                case CANCEL:
                    if (pos > -1) {
                        mPresenter.updateSelectData(mOriginalDataList, false);
                        mESTWOIVListAdapter.notifyItemChanged(pos);
                    }
                    break;
            }
        });
    }

    public void onDelete(int pos) {
        // The presenter collects the ids of the selected items. No ids shows a screen-specific
        // message; a failed delete check shows an information dialog and clears a single row's
        // selection; otherwise the confirmation runs.
        List<String> listID = mPresenter.getIds(mOriginalDataList);
        if (listID.isEmpty()) {
            String messages = getString(R.string.estimate_delete_error);
            if (getScreenName().equalsIgnoreCase(getString(R.string.invoice))) {
                messages = getString(R.string.error_no_selected_invoice);
            } else if (getScreenName().equalsIgnoreCase(getString(R.string.work_order))) {
                messages = getString(R.string.work_order_delete_error);
            }
            showInformationDialog(messages);
        } else if (!mPresenter.checkSelectedDataToDelete(mOriginalDataList)) {
            // selection contains items that can't be deleted
            showInfoDialog(getResources().getString(R.string.estimate_list_screen_not_delete_closed_estimate_message),
                    dialog -> {
                        if (pos > -1) {
                            mPresenter.updateSelectData(mOriginalDataList, false);
                            mESTWOIVListAdapter.notifyItemChanged(pos);
                        }
                        dismissCommonDialog();
                    });
        } else {
            deleteItems(listID, pos, String.valueOf(listID.size()), getScreenName());
        }
    }

    public void sendEmail() {
        // The presenter's check returns a code: 1 and 2 show their messages, 4 shows the vehicle
        // or work order message and clears the selection outside selection mode, and any other
        // code fetches client details, which continues in getSuccessDetailClient.
        int codeValid = mPresenter.checkConditionEmptyListOrNotSameClient(mOriginalDataList);
        switch (codeValid) {
            default:
                mPresenter.getClientDetail(mOriginalDataList);
                break;

            case 2:
                showInformationDialog(getResources().getString(R.string.send_mail_request_select_only_one_client_message));
                break;

            case 4:
                String screenName = getScreenName();
                String message = getString(R.string.msg_must_have_vehicle_to_email_format, screenName);
                // Invoices use the work order message format; other screens use the vehicle
                // message format.
                if (getString(R.string.invoice).equalsIgnoreCase(screenName)) {
                    message = getString(R.string.msg_must_have_wo_to_email_format, screenName);
                }
                showInformationDialog(message);
                if (!mESTWOIVListAdapter.isEnableSelectionMode())
                    mPresenter.updateSelectData(mOriginalDataList, false);
                break;

            case 1:
                showInformationDialog(
                        getResources().getString(R.string.send_mail_request_select_estimate,
                                getScreenName()));
                break;
        }
    }

    public void onSort() {
        // The menu type follows the filter param class: work order, invoice, or estimate for any
        // other class.
        MenuItem.MenuType menuType = MenuItem.MenuType.ESTIMATE;
        FilterParamType filterParamType = getSearchListRequest().getFilterParam();
        if (filterParamType instanceof WorkOrderFilterParam) {
            menuType = MenuItem.MenuType.WORK_ORDER;
        } else if (filterParamType instanceof InvoiceFilterParam) {
            menuType = MenuItem.MenuType.INVOICE;
        }
        SortFilterDialog dialog = SortFilterDialog.newInstance(menuType, mPreferManager.getSortOption());
        // The chosen sort is saved to preferences and applied to the request, and paging restarts
        // at 0 before reloading.
        dialog.setSortListener((sortBy, sortOrder) -> {
            mPreferManager.setSortOption(sortBy + sortOrder);
            getSearchListRequest().setSort(sortBy + sortOrder);
            getSearchListRequest().setSkip(0);
            loadData();
        });
        dialog.show(getChildFragmentManager(), SortFilterDialog.class.getSimpleName());
    }

    public void onFilter() {
        // Chooses the menu type the same way as onSort.
        MenuItem.MenuType menuType = MenuItem.MenuType.ESTIMATE;
        FilterParamType filterParamType = getSearchListRequest().getFilterParam();
        if (filterParamType instanceof WorkOrderFilterParam) {
            menuType = MenuItem.MenuType.WORK_ORDER;
        } else if (filterParamType instanceof InvoiceFilterParam) {
            menuType = MenuItem.MenuType.INVOICE;
        }

        NewFilterFragment filterFragment = NewFilterFragment.newInstance(menuType);

        // The chosen values overwrite the current request's filter and restart paging; a null date
        // range clears both dates. They apply to the request only; nothing is written to
        // preferences here.
        filterFragment.setOnFilterListener((clients, employees, currencies, payments, packages, unknown, dateRange, filterCount) -> {
            if (getParentFragment() != null) {
                ((BaseListESTWOIVFragment) getParentFragment()).updateFilterNumber(filterCount);
            }

            FilterParamType filter = getSearchListRequest().getFilterParam();
            filter.setClients(clients);
            filter.setCurrency(currencies);
            getSearchListRequest().setSkip(0); // reset pagination
            filter.setVehiclePackageCompleted(packages);
            filter.setVehiclesPackageCompleted(packages);

            // date
            if (dateRange != null) {
                String startDate = DateUtils.formatDateSendToServer(dateRange.getStartDate());
                String endDate = DateUtils.formatDateSendToServer(dateRange.getEndDate());
                filter.setStartDate(startDate);
                filter.setEndDate(endDate);
            } else {
                filter.setStartDate(null);
                filter.setEndDate(null);
            }
            // Employees, payments and the unknown flag are set by the subclass hook before
            // reloading.
            handleFilterParam(filter, employees, payments, unknown);
            loadData();
        });
        ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), filterFragment, true);
    }

    /**
     * Sends the current request with the current select-all state; results come back in
     * getDataListSuccess.
     */
    public void loadData() {
        mPresenter.getDataFromServer(getSearchListRequest(), isSelectedAll());
    }

    /**
     * This method will update data by selected filter status
     */
    public void updateDataByFilterStatus(Boolean filterBy) {
        // A status change restarts paging, clears every selection and resets the parent's counter
        // before reloading.
        getSearchListRequest().setSkip(0);
        getSearchListRequest().getFilterParam().setStatus(filterBy);
        mPresenter.updateSelectData(mOriginalDataList, false);
        if (getParentFragment() != null) {
            ((BaseListESTWOIVFragment) getParentFragment()).resetNumberItemSelected();
        }
        loadData();
    }

    /**
     * Reloads from the first page with the current filter and sort.
     */
    public void updateDataList() {
        getSearchListRequest().setSkip(0);
        loadData();
    }

    /**
     * Returns the same list the adapter shows, not a copy.
     */
    public List<E> getOriginalListData() {
        return mOriginalDataList;
    }

    @Override
    public void exitSelectionMode() {
        // Clears the count, every item's selection, the adapter's selection mode and this
        // fragment's bar, then the parent's selection state when the parent is a
        // BaseListESTWOIVFragment.
        mNumberItemSelected = 0;
        mPresenter.updateSelectData(mOriginalDataList, false);
        mESTWOIVListAdapter.setEnableSelectionMode(false, true);
        setNumberItemSelected(0);
        if (getParentFragment() instanceof BaseListESTWOIVFragment) {
            ((BaseListESTWOIVFragment) getParentFragment()).showSelectionMode(null, false);
            ((BaseListESTWOIVFragment) getParentFragment()).resetNumberItemSelected();
        }
    }

    /**
     * Clears dates and clients and restores the saved currency; status, package and subclass
     * filters keep their current values.
     */
    public void onResetFilter() {
        getSearchListRequest().setSkip(0);
        FilterParamType filter = getSearchListRequest().getFilterParam();
        filter.setStartDate(null);
        filter.setEndDate(null);
        filter.setClients(null);
        filter.setCurrency(mPreferManager.getFilterCurrency());
        loadData();
    }

    /**
     * Returns false without a parent fragment; otherwise this fragment's own bar is checked first,
     * then the parent's state.
     */
    private boolean isSelectedAll() {
        if (getParentFragment() != null) {
            if (mTopBarSelectionView != null) {
                return this.mTopBarSelectionView.isSelectedAll();
            } else {
                return ((BaseListESTWOIVFragment) getParentFragment()).isSelectedAll();
            }
        } else {
            return false;
        }
    }

    // does nothing by default; subclasses override it
    @Override
    public void onInVoiceWorkOrder(String id) {
    }

}
