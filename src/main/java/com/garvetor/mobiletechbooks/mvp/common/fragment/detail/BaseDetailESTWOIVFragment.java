/*
 * Base screen for viewing and editing one record of type E, whose vehicles, services and
 * technician assignments are shown by a header and a body child fragment. Subclasses supply the
 * header, body, presenter, title, footer and right-hand menu. initData asks the presenter to load
 * the record by id. The presenter's callbacks store the result in the shared detail field and
 * redraw everything through updateLayoutUI. Picker and service screens are pushed onto flContainer
 * with this fragment as target, and their results return through onActivityResult keyed by request
 * code. A clone of the first loaded record lets onDestroy decide whether the list behind this
 * screen must reload.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.DrawerMenuActivity;
import com.garvetor.mobiletechbooks.customview.CustomESTIVActionFooter;
import com.garvetor.mobiletechbooks.customview.TopBarSelectionView;
import com.garvetor.mobiletechbooks.customview.navigationbar.ITopNavigationController;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedToWrapObject;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.OnReloadListener;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientPickerFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignListFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechSelectFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.DateTimeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.CollapseFragment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.body.BaseDetailBodyESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.header.BaseDetailHeaderESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.DetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * E is the record type, body and header are the child fragments placed in the content and header
 * containers, and presenter loads, creates and saves E and keeps per-vehicle service state.
 */
abstract public class BaseDetailESTWOIVFragment<E extends BaseESTWOIVDetail, body extends BaseDetailBodyESTWOIVFragment, header extends BaseDetailHeaderESTWOIVFragment<E>, presenter extends BaseDetailESTWOIVContract.BaseDetailESTWOIVPresenter<E>> extends CollapseFragment implements BaseDetailHeaderESTWOIVFragment.BaseDetailESTWOIVListener, BaseDetailESTWOIVContract.BaseDetailESTWOIVView<E>, NormalTopNavigationBar.OnNormalTopNavigationBarListener,BaseDetailBodyESTWOIVFragment.OnBaseDetailBodyESTWOIVFragmentListener,TopBarSelectionView.OnTopBarSelectionListener, CustomESTIVActionFooter.OnCustomESTIVActionFooterListener{

    @Nullable
    @BindView(R.id.topNaviBar)
    public NormalTopNavigationBar mNtbToolbar;

    @Nullable
    @BindView(R.id.flCollapseContainer)
    public FrameLayout mFlContainer;

    @Nullable
    @BindView(R.id.ll_scale)
    LinearLayout mLlScale;

    @Nullable
    @BindView(R.id.clToolbar)
    CollapsingToolbarLayout mClToolbar;

    /**
     * Not marked nullable, unlike the views above; onViewCreated hides it unconditionally.
     */
    @BindView(R.id.estSelector)
    EstimateHeaderSelectorView ehsvTab;
    /**
     * Set by onUpdatePurchase; while true, needToBack saves the record instead of closing.
     */
    protected boolean isChange = false;
    protected header mHeaderContent;
    protected body mBody;
    /**
     * Empty or null means a new, unsaved record: initData loads nothing and hides the header
     * container.
     */
    protected String mDetailId;
    /**
     * Set just before the save in needToBack, so onUpdateDetailSuccess navigates back instead of
     * redrawing.
     */
    private boolean isBack = false;
    /**
     * When true, onDestroy always asks the listener to reload the list, whatever the JSON
     * comparison says.
     */
    protected boolean isDeletedSuccess = false;
    protected ITopNavigationController mTopNavigationController;
    @Inject
    PreferManager mPreferManager;
    /**
     * Remembered from onServiceSelect or onOpenAddPhoto so that the request-114 and 119 results
     * know which service was being edited.
     */
    protected AssignService typeService;
    protected String mVehicleIdSelected;
    /**
     * Current record, replaced by every successful load or update; null until the first load, and
     * most methods below dereference it.
     */
    protected E detail;
    /**
     * Snapshot of the first loaded record, compared with detail in onDestroy.
     */
    private E detailInit;
    private presenter mPresenter;
    private OnReloadListener mReloadListener;

    /**
     * Cleared on the first successful load, so refreshData never moves the snapshot.
     */
    private boolean isFirst = true;


    @Override
    protected boolean needToBack() {
        // Pending changes are saved first; the screen closes once the update succeeds
        if(isChange){
            if (mPresenter != null) {
                isBack = true;
                mPresenter.requestUpdateDetail(detail);
            }
            // Returning false consumes the back press while the save is in flight, including when
            // no presenter exists yet.
            return false;
        }
        // Before closing, the target fragment receives request code 112 with RESULT_OK and no
        // data.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(112, Activity.RESULT_OK, null);
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host activity does not implement the interface, the controller stays null.
        if (context instanceof ITopNavigationController) {
            mTopNavigationController = ((ITopNavigationController) context);
        }
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void setUpHeaderView(int containerId) {
        // A null header means no header fragment is added, and updateLayoutUI then skips pushing
        // the record into it.
        if(getHeaderContent() != null){
            mHeaderContent = getHeaderContent();
            ActivityUtils.addFragment(containerId,getChildFragmentManager(),mHeaderContent,false);
        }
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {

    }

    @Override
    protected void setUpContentView(int containerId) {
        // The body is added unconditionally, and later calls such as updateBody dereference mBody.
        mBody = getBodyContent();
        ActivityUtils.addFragment(containerId,getChildFragmentManager(),mBody,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ehsvTab.setVisibility(View.GONE);
        // Starts in the same state updateLayoutUI requests when the record has no vehicles, until
        // data arrives.
        updateLayoutNew(true);

    }

    @Override
    protected void initData() {
        mNtbToolbar.setOnNormalTopNavigationBarListener(this);
        // The presenter is only obtained here, so presenter callbacks and clicks that use
        // mPresenter depend on initData having run first.
        mPresenter = getPresenter();
        createRightMenu();
        // With an id, the record is fetched and onGetDetailSuccess finishes the setup; without
        // one, the screen is prepared as a blank new record with no options menu, cleared default
        // pricing, hidden header, pinned toolbar and the drawer's right menu disabled.
        if(!TextUtils.isEmpty(mDetailId)){
            mPresenter.requestGetDetailById(mDetailId);
        }else{
            mNtbToolbar.setShowOptionMenu(false);
            mPreferManager.clearDefaultPricing();
            mFlContainer.setVisibility(View.GONE);
            disableCollapse(true);
            setTitle();
            if (getActivity() instanceof DrawerMenuActivity) {
                ((DrawerMenuActivity) getActivity()).enableRightMenu(false);
            }
        }
        // Cleared again in onDestroy through removeCurrentScreenKey.
        mPreferManager.setCurrentScreen(MenuItem.MenuType.INVOICE_DETAIL);
    }

    abstract protected void updateRightMenu();

    @Override
    public void onDestroy() {
        mPreferManager.removeCurrentScreenKey();
        if (mReloadListener != null) {
            // Reload the list only when the detail was deleted or differs from its first loaded state
            String json = new Gson().toJson(detail);
            // Gson turns a null record into the text null, so if nothing ever loaded both strings
            // match and only onUpdateMenuRight fires.
            String initJson = new Gson().toJson(detailInit);
            // The match ignores letter case, so a change that only alters case, for example a
            // purchase order edited from ab to AB, counts as unchanged.
            if (isDeletedSuccess || !json.equalsIgnoreCase(initJson)) {
                mReloadListener.onReloadDataList();
            }else{
                mReloadListener.onUpdateMenuRight();
            }
        }
        super.onDestroy();
    }

    abstract protected presenter getPresenter();

    abstract protected void createRightMenu();

    @Nullable
    abstract protected header getHeaderContent();

    @Nullable
    abstract protected body getBodyContent();

    abstract protected void setTitle();

    protected void setNewTitle(String title) {
        if (mNtbToolbar != null) mNtbToolbar.setTopTitle(title);
    }

    @Override
    protected int getFooterViewId() {
        return R.layout.layout_invoice_action_buttons;
    }

    @Override
    protected int getNumberHideHeader() {
        return 3;
    }


    private void updateTitle() {
        // The title is rebuilt only for a numbered record with a creation date: a record numbered
        // 0 keeps whatever title setTitle gave it. Otherwise it reads the subclass's type label,
        // then " #", then the number formatted by the four_numbers_format resource.
        if (mNtbToolbar != null && detail.getNumber() > 0 && detail.getDateCreated() != null) {
            mNtbToolbar.setTopTitle(getStringTypeBase() + " #" + getString(R.string.four_numbers_format, detail.getNumber()));
            // Invoices show the purchase order beside the date. Purchase editing is enabled when
            // status is false, and when status is true only for permissions above BASIC.
            if (detail instanceof InvoiceDetail) {
                mNtbToolbar.setTopSubTitle(DateUtils.formatDate(detail.getDateCreated()), ((InvoiceDetail) detail).getPurchaseOrder());
                mNtbToolbar.showSubTitleInvoice(true);
                if (detail.isStatus()) {
                    if (mPreferManager.getPermission() > Permission.BASIC) {
                        mNtbToolbar.setEnablePurchase();
                    }
                } else {
                    mNtbToolbar.setEnablePurchase();
                }
            } else {
                mNtbToolbar.setTopSubTitle(DateUtils.formatDate(detail.getDateCreated()));
                mNtbToolbar.showSubTitle(true);
            }
        }
    }

    @Override
    public void onGetDetailSuccess(E response) {
        // Reached from both the initial load and refreshData; the snapshot below is taken on the
        // first call only.
        detail = response;
         if(isFirst){
            isFirst = false;
            // cloneItemDetail result is cast to E unchecked; it must return an independent copy or
            // later edits would also change the snapshot.
            detailInit = (E) detail.cloneItemDetail();
        }
        if (mNtbToolbar != null) {
            mNtbToolbar.setShowOptionMenu(true);
        }
        updateLayoutUI();
        if (getActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getActivity()).enableRightMenu(true);
        }
    }


    abstract protected List<Vehicle> getListVehicle(E detail);

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    abstract protected String getStringTypeBase();

    @Override
    public void onFail(String message) {
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void onUpdateDetailWithClientSuccess() {
        // Runs after a client is chosen through request 101: a record without an id is created, an
        // existing one updated.
        if (TextUtils.isEmpty(detail.get_id())) {
            mPresenter.requestCreateNew(detail);
        } else {
            mPresenter.requestUpdateDetail(detail);
        }
    }

    /**
     * The parameter shadows the field, hence the explicit this.detail below.
     */
    @Override
    public void onUpdateDetailSuccess(E detail) {
        if (isBack) {
            doBack();
        } else {
            this.detail = detail;
            updateLayoutUI();
        }
    }

    protected void doBack() {
        // Throws if the fragment is already detached from its activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public void onChangeClient() {
        Fragment cpf = ClientPickerFragment.newInstance();
        // Request code 101 routes the picked client to updateDetailWithClient in onActivityResult.
        cpf.setTargetFragment(this, 101);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), cpf, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. 111 restores the footer scale, 101 applies a picked
        // client, 114 returns from a single service screen and 119 from the services list. Both
        // service codes push the service data kept for mVehicleIdSelected into the record's
        // vehicles and refresh the right menu.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    hideFooter();
                    break;
                case 101:
                    mPresenter.updateDetailWithClient(Objects.requireNonNull(getActivity()), data, detail);
                    break;
                case 114:
                    mPresenter.updateDataListVehicle(getListVehicle(detail), typeService, mVehicleIdSelected);
                    updateRightMenu();
                    break;
                case 119:
                    mPresenter.updateDataListVehicleAllService(getListVehicle(detail), typeService, mVehicleIdSelected);
                    updateRightMenu();
                default:
                    break;
            }
        }
    }

    @Override
    public void onUpdatePurchase(String purchase) {
        // Only invoices carry a purchase order; the change stays local and is saved on the next
        // back press.
        if (detail instanceof InvoiceDetail) {
            isChange = true;
            ((InvoiceDetail) detail).setPurchaseOrder(purchase);
        }
    }

    protected void showDatePicker() {
        DateTimeDialogFragment.Builder builder = new DateTimeDialogFragment.Builder(getChildFragmentManager());
        builder.setDayInFuture(true);
        builder.setSelectedDateString(DateUtils.formatDate(detail.getDateCreated()));
        builder.setTitle(getString(R.string.text_title_dialog_select_date));
        DateTimeDialogFragment dialog = builder.show();
        // A chosen date is saved at once, unlike a purchase change, which waits for back
        // navigation.
        dialog.setOnDateSelectedListener((dialog1, selectedDate) -> {
            detail.setDateCreated(selectedDate);
            mPresenter.requestUpdateDetail(detail);
        });
    }

    @Override
    public void onViewSignature() {

    }

    @Override
    public void onChangeDateTime() {
    }

    abstract protected void showFooterDefault();

    protected void updateLayoutUI() {
        // Steps run in a fixed order: layout mode from the vehicle count, default footer, subclass
        // fields, body, title, menu, then header. detail and mBody must be non-null here.
        updateLayoutNew(getListVehicle(detail).size() == 0);
        showFooterDefault();
        updateDetailUI();
        updateBody();
        updateTitle();
        updateRightMenu();
        if(getHeaderContent() != null){
            mHeaderContent.updateBaseObject(detail);
        }
    }

    private void updateBody() {
        mBody.updateDetail(detail);
    }

    abstract protected void updateDetailUI();

    protected void openCalculator(boolean isAssigned, Vehicle vehicle) {
        // For an assigned vehicle the current assignees go straight to the assignment list.
        // Otherwise technicians are picked first from an empty selection. Both paths read the
        // client name from detail.
        if (isAssigned) {
            if (detail != null)
                startCalculatorAssign(vehicle.getAssignedTo(), detail.getClient().getName(), vehicle, false);
        } else {
            // No technicians assigned yet: pick them first, then open the calculator
            Fragment fragment = TechSelectFragment.newInstance(new ArrayList<>(), assignedTos -> {
                startCalculatorAssign(assignedTos, detail.getClient().getName(), vehicle, true);
            });
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        }

    }

    private void startCalculatorAssign(List<AssignedTo> assignedTos, String clientName, Vehicle vehicle, boolean isOpenDirect) {
        AssignedToWrapObject object = new AssignedToWrapObject(assignedTos, clientName, vehicle);
        // Request code 118 identifies results from the assignment list.
        Fragment fragment = TechAssignListFragment.newInstance(object, vehicle.getAssignableTotal(), isOpenDirect, vehicle.getPackageAmountArray());
        fragment.setTargetFragment(this, 118);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    }

    @Override
    public void openAssigned(Vehicle vehicle) {
        if (getActivity() != null) {
            if (canClick()) {
                mPreferManager.updateVehicle(getActivity(), vehicle);
                // checkStatusAssign returning exactly -1.0 means unassigned; any other value opens
                // the existing assignment.
                boolean isAssigned = vehicle.checkStatusAssign() == -1.0 ? false : true;
                openCalculator(isAssigned, vehicle);
            }
        }
    }

    abstract protected void handleActionFooter(CustomESTIVActionFooter.TypeCustomFooterAction action);

    @Override
    public void delete(List<Vehicle> vehicles) {
        // Selection mode is closed before the subclass deletes, so the body and header are
        // restored first.
        closeLayoutCancel();
        deleteVehicle(vehicles);
    }

    abstract protected void deleteVehicle(List<Vehicle> vehicles);

    @Override
    public void onSelectItem(Vehicle item) {
        openVehicle(item);
    }

    abstract protected void openVehicle(Vehicle item);

    abstract protected void openVehiclePhoto(Vehicle item);

    @Override
    public void onServiceSelect(AssignService typeService, String mVehicleIdSelected) {
        this.mVehicleIdSelected = mVehicleIdSelected;
        this.typeService = typeService;
        // The chosen service and vehicle are cached by the presenter; the request-114 result
        // applies them back to the record.
        mPresenter.saveServiceToLocal(getListVehicle(detail), typeService, mVehicleIdSelected, mPreferManager);
    }

    @Override
    public void onOpenAddService(String vehicleId) {
        mVehicleIdSelected = vehicleId;
        mPresenter.saveAllServiceToLocal(Objects.requireNonNull(getContext()), getListVehicle(detail), vehicleId);
        // A record with no client passes an empty client name.
        Fragment servicesFragment = ServicesFragment.newInstance(true,detail.getClient() != null ? detail.getClient().getName() : "");
        servicesFragment.setTargetFragment(this, 119);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), servicesFragment, true);
    }
    @Override
    public void onOpenAddPhoto(String vehicleId) {
        // Photos use the PHOTO service type. Vehicles come from detail.getVehicles here, not from
        // getListVehicle as elsewhere.
        typeService = new AssignService(ServiceType.PHOTO);
        mPresenter.saveAllServiceToLocal(getContext(), detail.getVehicles(), vehicleId);
        Vehicle vehicle = mPresenter.getVehicleFromId(detail.getVehicles(), vehicleId);
        openVehiclePhoto(vehicle);
    }

    private void hideFooter() {
        // Resets the footer container to full size on both axes when request 111 returns.
        mLlScale.setScaleX(1);
        mLlScale.setScaleY(1);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Deleting vehicles puts the screen into multi-select mode with this fragment listening to
        // the selection bar.
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.DELETE_VEHICLE) {
            if (mNtbToolbar != null) {
                mNtbToolbar.getTopBarSelectionView().setOnTopBarSelectionListener(this);
                mBody.updateModeDeleteVehicle(true);
                showMultipleSelect(true);
            }
        }

    }

    abstract protected void showSubtitle(boolean showSubTitle);

    private void disableCollapse(boolean isDisable) {
        if (mClToolbar != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mClToolbar.getLayoutParams();
            if (isDisable) {
                // Flags 0 pin the toolbar open; the other branch lets it scroll away, stay
                // collapsed until scrolled back and snap.
                params.setScrollFlags(0);
            } else {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            }
            mClToolbar.setLayoutParams(params);
        }
    }

    protected void showMultipleSelect(boolean isShowing) {
        // Only saved records, with a non-empty id, enter or leave selection mode; for a new record
        // the call does nothing.
        if (!TextUtils.isEmpty(detail.get_id())) {
            disableCollapse(isShowing);
            // While selecting, the app bar is collapsed and the header hidden; leaving selection
            // reverses both and re-enables collapsing.
            expandAppBar(!isShowing);
            mHeaderView.setVisibility(isShowing ? View.GONE : View.VISIBLE);
            mBody.showMultipleSelect(isShowing);
            // On tablets the navigation bar is not switched into selection mode.
            if (!isTablet() && getNormalTopNavigationBar() != null) {
                getNormalTopNavigationBar().setEnableSelectionMode(isShowing);
            }
            showSubtitle(!isShowing);
        }
    }

    @Override
    public void onSelected(boolean isSelectedAll) {
        mBody.updateSelectAll();
    }

    @Override
    public void onCancelSelection() {
        closeLayoutCancel();
    }

    private void closeLayoutCancel() {
        mBody.onCancel();
        showMultipleSelect(false);
    }

    public void updateNumberItemSelected(boolean isIncrease) {
        // Adds or removes one from the count shown in the selection bar.
        getNormalTopNavigationBar().getTopBarSelectionView().updateItemSelection(isIncrease);
    }

    public void updateSelectedAll(int count) {
        getNormalTopNavigationBar().getTopBarSelectionView().setSelectedItems(count);
    }

    @Override
    public void requestOpenService(AssignService assignService) {
        onOpenService(assignService);
    }
    private void onOpenService(AssignService assignService) {
        Fragment fragment = null;
        // Each service type opens its own editor with true as first argument; a type not listed,
        // such as PHOTO, leaves fragment null and nothing opens.
        switch (assignService.getType()) {
            case PDR:
                fragment = PdrFragment.newInstance(true);
                break;
            case HAIL:
                fragment = HailFragment.newInstance(true);
                break;
            case PRICE_A_DENT:
                fragment = PriceADentFragment.newInstance(true);
                break;
            case RI_RR:
                fragment = RemoveAndInstallFragment.newInstance(true, true, "", false);
                break;
            case PARTS:
                fragment = PartsFragment.newInstance(true);
                break;
            case PAINT_BODY:
                fragment = PaintBodyFragment.newInstance(true);
                break;
            case WHEELS:
                fragment = WheelsFragment.newInstance(true);
                break;
            case GLASS:
                fragment = GlassFragment.newInstance(true);
                break;
            case TINT:
                fragment = TintFragment.newInstance(true);
                break;
            case INTERIOR:
                fragment = InteriorFragment.newInstance(true);
                break;
            case PPF:
                fragment = PpfFragment.newInstance(true);
                break;
            case MISC:
                fragment = MiscFragment.newInstance(true);
                break;
            case DETAIL:
                fragment = DetailFragment.newInstance(true);
                break;
            case PACKAGE:
                fragment = PackageServiceFragment.newInstance(true);
                break;
            case CARADAS:
                fragment = CaradasFragment.newInstance(true);
                break;

        }

        if (fragment != null) {
            // Request code 114 sends the edited service back to onActivityResult.
            fragment.setTargetFragment(this, 114);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        }

    }

    @Override
    public void onClickCustomAction(CustomESTIVActionFooter.TypeCustomFooterAction action) {
        handleActionFooter(action);
    }

    @Override
    public void requestOpenPhoto(Vehicle vehicle) {
        openVehiclePhoto(vehicle);
    }

    public void refreshData(String detailId) {
        // Reloads through onGetDetailSuccess; the first-load snapshot is kept unchanged.
        mPresenter.requestGetDetailById(detailId);
    }

    public void setReloadListener(OnReloadListener reloadListener) {
        // The listener is consulted only in onDestroy.
        this.mReloadListener = reloadListener;
    }

}
