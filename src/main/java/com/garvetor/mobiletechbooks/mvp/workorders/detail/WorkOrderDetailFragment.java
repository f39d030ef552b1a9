/*
 * Shows one work order, either loading a saved one by id or building a new one from an optional
 * client, and lets the user edit its vehicle, services, technician assignments, checklist, date
 * and client, then email, print, delete it or add it to an invoice. All edits act on one shared
 * WorkOrderDetail model. Child screens are opened with request codes or callbacks, and their
 * results are written into that model and saved through the presenter. Each presenter success
 * callback replaces the model through updateWO and then refreshes the header, toolbar and content
 * child fragments. onCreate already uses the injected presenter and preferences and registers a
 * local broadcast receiver, so injection must be done before that point; the receiver is
 * unregistered in onDestroy, and the presenter's view is attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.DrawerMenuActivity;
import com.garvetor.mobiletechbooks.customview.CustomESTIVActionFooter;
import com.garvetor.mobiletechbooks.customview.CustomViewEstimateDetailFooter;
import com.garvetor.mobiletechbooks.customview.EstimateFooterView;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedToWrapObject;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.OnReloadListener;
import com.garvetor.mobiletechbooks.mvp.checklists.CheckListFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientPickerFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.OnAssignToListener;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignListFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechSelectFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.DateTimeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.SendEmailDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.CollapseFragment;
import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignedFragment;
import com.garvetor.mobiletechbooks.mvp.emailhistory.EmailHistoryFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotosFragment;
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
import com.garvetor.mobiletechbooks.mvp.workorders.detail.body.WorkOrderDetailContentFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.header.WordOrderDetailHeaderFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.garvetor.mobiletechbooks.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Hosts the header and content child fragments and acts as their listener, and also listens for
 * technician selection, the custom footer and the top bar, so all of those events end up in the
 * handlers below.
 */
public class WorkOrderDetailFragment extends CollapseFragment implements WorkOrderDetailContract.View,
        WordOrderDetailHeaderFragment.OnWordOrderDetailHeaderListener,
        WorkOrderDetailContentFragment.OnWorkOrderDetailContentListener, OnAssignToListener,
        CustomESTIVActionFooter.OnCustomESTIVActionFooterListener, NormalTopNavigationBar.OnNormalTopNavigationBarListener{
    /**
     * Each request code is distinct so that onActivityResult can tell which screen replied;
     * REQUEST_VEHICLE and REQUEST_TWO_STEPS_CALCULATOR share a branch that only saves the current
     * model.
     */
    private static final int REQUEST_CLIENT_PICKER = 101;
    private static final int REQUEST_VEHICLE = 115;
    private static final int REQUEST_SCAN_VIN = 12323;
    private static final int REQUEST_ASSIGNED_CALCULATOR = 118;
    private static final int REQUEST_GET_LIST_INVOICE_OF_CLIENT = 116;
    private static final int REQUEST_TWO_STEPS_CALCULATOR = 114;

    /**
     * Already used in onCreate (getDefaultCheckList), so it must be injected before super.onCreate
     * returns.
     */
    @Inject
    WorkOrderDetailPresenter mPresenter;

    @Inject
    PreferManager mPreferManager;

    @BindView(R.id.estSelector)
    @Nullable
    EstimateHeaderSelectorView mEstSelectorView;

    @BindView(R.id.flCollapseContainer)
    @Nullable
    FrameLayout mFlContainer;

    @BindView(R.id.flFooter)
    @Nullable
    FrameLayout mFlFooter;

    @BindView(R.id.estfView)
    @Nullable
    EstimateFooterView mEstimateFooterView;

    @BindView(R.id.cwedf_content)
    @Nullable
    CustomViewEstimateDetailFooter mCustomViewEstimateDetailFooter;


    @BindView(R.id.add_to_invoice_btn)
    @Nullable
    Button mAddToInvoiceBtn;

    @BindView(R.id.clToolbar)
    @Nullable
    CollapsingToolbarLayout mClToolbar;

    @BindView(R.id.cl_custom_footer)
    @Nullable
    CustomESTIVActionFooter clCustomFooter;

    @BindView(R.id.topNaviBar)
    @Nullable
    NormalTopNavigationBar mNtbToolbar;
    /**
     * The one model the whole screen reads and edits. updateWO replaces it on every load, create
     * or update, so code should read this field each time rather than keep an earlier reference.
     */
    private WorkOrderDetail mWorkOrderDetail;

    private OnReloadListener mOnReloadListener;
    /**
     * Both ids are read with an empty-string default, so they are empty rather than null when the
     * argument is missing; an empty mWorkOrderId means a new, unsaved work order.
     */
    private String mWorkOrderId;
    private String mInvoiceId;
    private WordOrderDetailHeaderFragment mWordOrderDetailHeaderFragment;
    private WorkOrderDetailContentFragment mWorkOrderDetailContentFragment;
    /**
     * Set by the checklist done callback together with mState, and read after the checklist save
     * to decide whether to continue into addToInvoice.
     */
    private boolean mPressDoneBtn;
    private String mState;
    /**
     * True when the screen was opened with a non-empty invoice id; it is passed to the header on
     * each header refresh.
     */
    private boolean isCreateWorkOrderFromInvoice;
    /**
     * Set when the work order has been linked to an invoice, either picked, newly created or
     * added; onDestroy then skips its cleanup.
     */
    private boolean isAddInvoice;
    /**
     * Posts the delayed email history tip; onDestroy removes its pending callbacks so the tip
     * cannot appear after the fragment is gone.
     */
    private Handler handler = new Handler();

    public static WorkOrderDetailFragment newInstance(String workOrderId) {
        Bundle args = new Bundle();
        args.putString("KEY_WORK_ORDER_ID", workOrderId);
        WorkOrderDetailFragment workOrderFragment = new WorkOrderDetailFragment();
        workOrderFragment.setArguments(args);
        return workOrderFragment;
    }

    /**
     * The flag is stored under "show_creation_success_notification", and onRequestWorkOrderSuccess
     * shows a success dialog once the work order has loaded if it is true.
     */
    public static WorkOrderDetailFragment newInstance(String workOrderId, String clientId, String invoiceId, boolean isAfterCreation) {
        Bundle args = new Bundle();
        args.putString("KEY_WORK_ORDER_ID", workOrderId);
        args.putString("KEY_CLIENT_DATA", clientId);
        args.putString("KEY_INVOICE_ID", invoiceId);
        args.putBoolean("show_creation_success_notification", isAfterCreation);
        WorkOrderDetailFragment workOrderFragment = new WorkOrderDetailFragment();
        workOrderFragment.setArguments(args);
        return workOrderFragment;
    }

    /**
     * Without arguments, every id is empty, so the screen starts as a new work order with no
     * client.
     */
    public static WorkOrderDetailFragment newInstance() {
        Bundle args = new Bundle();
        WorkOrderDetailFragment workOrderFragment = new WorkOrderDetailFragment();
        workOrderFragment.setArguments(args);
        return workOrderFragment;
    }

    /**
     * Disables the left menu while this screen is open; onDestroy turns it back on unless the work
     * order went to an invoice.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).enableLeftMenu(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // clientId stays null when there are no arguments; a null or empty id then leaves the new
        // model without a client.
        String clientId = null;
        if (getArguments() != null) {
            mWorkOrderId = getArguments().getString("KEY_WORK_ORDER_ID", "");
            mInvoiceId = getArguments().getString("KEY_INVOICE_ID", "");
            clientId = getArguments().getString("KEY_CLIENT_DATA");
            // mInvoiceId comes from getString with a "" default, so isEmpty cannot meet a null
            // here.
            if (!mInvoiceId.isEmpty())
                isCreateWorkOrderFromInvoice = true;
        }
        // A fresh model is built before any view exists, so click handlers and the
        // unsaved-work-order flow always have a client object to read and write.
        mWorkOrderDetail = new WorkOrderDetail();
        EstimateClient client = mWorkOrderDetail.getClient();
        client.set_id(clientId);
        mWorkOrderDetail.setClient(client);
        // A new work order starts with the default checklist for its client; loaded work orders
        // get the same default only when their own list is empty.
        mWorkOrderDetail.setCheckList(mPresenter.getDefaultCheckList(client));
        // Stays registered for the fragment's whole life, from onCreate to onDestroy, so a service
        // update sent while a vehicle screen is in front still reaches updateWorkOrder(true).
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mUpdateServiceReceiver, new IntentFilter("update_service_action"));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter reports back through this view from now on, until onDestroyView detaches
        // it.
        mPresenter.onAttachView(this);
        mNtbToolbar.setOnNormalTopNavigationBarListener(this);
        if (clCustomFooter != null)
            clCustomFooter.setVisibility(View.GONE);
        // The checks compare Permission constants as ordered ints: BASIC disables the button,
        // anything below STANDARD also greys it, and LIMITED_PERMISSION_V2 gets the
        // limited-permission styling.
        int permission = mPreferManager.getPermission();
        mAddToInvoiceBtn.setEnabled(permission != Permission.BASIC);
        if (permission < Permission.STANDARD) {
            mAddToInvoiceBtn.setEnabled(false);
            mAddToInvoiceBtn.setBackgroundResource(R.drawable.bg_gray_corner_8dp);
        } else if (permission == Permission.LIMITED_PERMISSION_V2) {
            CommonUtil.setLimitedPermissionView(true, mAddToInvoiceBtn);
        }
        // Checks run in order: no client opens client selection; a null or empty checklist goes
        // straight to addToInvoice; an incomplete checklist opens the checklist in the
        // ADD_TO_INVOICE state, whose save resumes addToInvoice once it is complete; otherwise
        // addToInvoice runs.
        mAddToInvoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mWorkOrderDetail.getClient().get_id())) {
                    showDialogSelectClient();
                } else if (mWorkOrderDetail.getCheckList() == null || mWorkOrderDetail.getCheckList().isEmpty()) {
                    addToInvoice();
                } else if (CommonUtil.isIncompleteChecklist(mWorkOrderDetail.getCheckList())) {
                    showCheckListFragment("ADD_TO_INVOICE", true, false);
                } else {
                    addToInvoice();
                }
            }
        });

        // The selector and collapse container start hidden, and collapsing is pinned off, until a
        // loaded or created work order calls updateUIHeader and updateLayoutClientDetail.
        if (mEstSelectorView != null)
            mEstSelectorView.setVisibility(View.GONE);
        if (mFlContainer != null)
            mFlContainer.setVisibility(View.GONE);
        if (mCustomViewEstimateDetailFooter != null) {
            mCustomViewEstimateDetailFooter.updateFooterLayout(CustomViewEstimateDetailFooter.TypeFooter.CREATE_VEHICLE);
        }
        disableCollapse(true);

        // Set up the right menu for the work order detail screen.
        getTopNavigationController().initRightMenuUI(MenuItem.MenuType.WORK_ORDER_DETAIL);
        // A saved work order is fetched, and the result arrives in onRequestWorkOrderSuccess. A
        // new one clears leftover vehicle data and default pricing, titles the screen as new, and
        // fetches the preset client's details, which come back through onGetClientDetailDone.
        if (!TextUtils.isEmpty(mWorkOrderId)) {
            mPresenter.requestWorkOrderById(getContext(), mWorkOrderId);
        } else {
            getNormalTopNavigationBar().setShowOptionMenu(false);
            mPreferManager.clearVehicleData();
            updateLayoutNew(true);
            mPreferManager.clearDefaultPricing();
            if (mNtbToolbar != null) {
                mNtbToolbar.setTopTitle(getString(R.string.home_screen_new_work_order).toUpperCase());
            }
            String clientId = mWorkOrderDetail.getClient().get_id();
            if (!TextUtils.isEmpty(clientId)) {
                mPresenter.getClientDetail(clientId);
            }
        }

        // With limited permissions, the footer's third button and the drawer's right menu are
        // turned off.
        if (mCustomViewEstimateDetailFooter != null) {
            if (mPreferManager.isLimitedPermissions()) {
                mCustomViewEstimateDetailFooter.disableThirdButton();
                if (getActivity() != null && getActivity() instanceof DrawerMenuActivity) {
                    ((DrawerMenuActivity) getActivity()).enableRightMenu(false);
                }
            }
            // Each footer action is guarded by canClick before it starts a vehicle or scan screen
            // through startServiceActivity.
            mCustomViewEstimateDetailFooter.setCustomViewEstimateDetailFooterListener(action -> {
                switch (action) {
                    case SCAN_VIN:
                        if (canClick())
                            startServiceActivity("ACTION_SCAN_VIM");
                        break;
                    case VEHICLE_INFO:
                        if (canClick())
                            startServiceActivity("ACTION_VEHICLE_INFO");
                        break;
                    case SERVICE:
                        if (canClick())
                            startServiceActivity("ACTION_SERVICE");
                        break;
                }
            });
        }
        mPreferManager.setCurrentScreen(MenuItem.MenuType.WORK_ORDER_DETAIL);

        // The tip shows only for a saved work order and only while the stored count is below 3.
        // Each dismissal adds 1, so after three "got it" presses (0→1→2→3) it stops appearing, and
        // NOT_SHOW_AGAIN sets the count straight to 3 after the increment.
        if (mPreferManager.getEmailHistoryCountDialog() < 3 && !TextUtils.isEmpty(mWorkOrderId)) {
            handler.postDelayed(() -> {
                showEmailHistoryDialog(getString(R.string.email_history_title), getString(R.string.email_history_des), new ArrayList<String>() {{
                    add(EstimateDialog.TypeButtonDialog.OK_GOT_IT_FOR_NOW.getValue());
                    add(EstimateDialog.TypeButtonDialog.NOT_SHOW_AGAIN.getValue());
                }}, dialog -> {
                    int countShow = mPreferManager.getEmailHistoryCountDialog() + 1;
                    mPreferManager.setEmailHistoryCountDialog(countShow);
                    if (dialog == EstimateDialog.TypeButtonDialog.NOT_SHOW_AGAIN) {
                        mPreferManager.setEmailHistoryCountDialog(3);
                    }
                });
            }, 3000);
        }
    }

    @Override
    public void onDestroy() {
        // isAddInvoice is set once the work order has gone to an invoice. In that case the
        // currency reset, the list reload, re-enabling the left menu and clearing the
        // current-screen key are all skipped, so the invoice screen that follows keeps that state.
        if (!isAddInvoice) {
            mPreferManager.saveClientCurrencyUnit(null);
            if (mOnReloadListener != null) {
                mOnReloadListener.onReloadDataList();
            }

            if (getContext() instanceof MainActivity) {
                ((MainActivity) getContext()).enableLeftMenu(true);
            }
            mPreferManager.removeCurrentScreenKey();
        }
        // Matches the registration in onCreate. It runs whether or not isAddInvoice is set, as
        // does the removal of the pending tip callbacks.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUpdateServiceReceiver);
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Always returns false; leaving happens only through doBack, either right away or after the
     * user picks EXIT in the confirmation dialog.
     */
    @Override
    protected boolean needToBack() {
        if (!isConfirmationToBack()) {
            doBack();
        } else {
            showExitConfirmDialog(getString(R.string.are_you_sure), getString(R.string.msg_confirm_exit_work_order),
                    getString(R.string.note_message_dialog), dialog -> {
                        if (dialog == EstimateDialog.TypeButtonDialog.EXIT) {
                            doBack();
                        }
                    });
        }
        return false;
    }

    /**
     * setShowOptionMenu is called twice, and the second call is the one that counts, so the option
     * menu shows exactly when permissions are not limited. The right menu is still disabled for an
     * unsaved work order.
     */
    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
        topNavigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        topNavigationBar.setOptionMenuIcon(R.drawable.ic_white_option_menu);

        boolean isUpdated = !TextUtils.isEmpty(mWorkOrderId);
        topNavigationBar.setShowOptionMenu(isUpdated);
        if (!isUpdated && getActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getActivity()).enableRightMenu(false);
        }
        topNavigationBar.setShowOptionMenu(!mPreferManager.isLimitedPermissions());
    }

    /**
     * The header fragment is created once and kept in a field, so a later setup call puts back the
     * same instance that updateUIHeader writes to.
     */
    @Override
    protected void setUpHeaderView(@IdRes int containerId) {
        if (mWordOrderDetailHeaderFragment == null) {
            mWordOrderDetailHeaderFragment = WordOrderDetailHeaderFragment.newInstance();
        }
        ActivityUtils.replaceFragment(containerId, getChildFragmentManager(), mWordOrderDetailHeaderFragment, false);
    }

    /**
     * Like the header, the content fragment is kept so that updateLayoutContent always updates the
     * instance on screen.
     */
    @Override
    protected void setUpContentView(@IdRes int containerId) {
        if (mWorkOrderDetailContentFragment == null) {
            mWorkOrderDetailContentFragment = WorkOrderDetailContentFragment.newInstance();
        }
        ActivityUtils.replaceFragment(containerId, getChildFragmentManager(), mWorkOrderDetailContentFragment, false);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Along with closing the local dialog, it tells any open vehicle screen to stop its loading
     * indicator, matching the true event sent by updateWorkOrder.
     */
    @Override
    public void hideLoading() {
        sendEventLoadingToVehicleActivity(false);
        dismissLoadingDialog();
    }

    @Override
    public void onRequestError(String message) {
        showInformationDialog(getString(R.string.fail_title), message);
    }

    /**
     * A loaded work order with a null or empty checklist gets the client's default list before
     * being stored. The client container and add-to-invoice button are shown only once a vehicle
     * exists.
     */
    @Override
    public void onRequestWorkOrderSuccess(WorkOrderDetail workOrderReturn) {
        WorkOrderDetail workOrderDetail;
        if (workOrderReturn.getCheckList() == null || workOrderReturn.getCheckList().isEmpty()) {
            workOrderDetail = workOrderReturn;
            workOrderDetail.setCheckList(mPresenter.getDefaultCheckList(workOrderReturn.getClient()));
        } else {
            workOrderDetail = workOrderReturn;
        }
        updateWO(workOrderDetail);
        updateUIHeader();
        updateToolbar();
        updateLayoutContent();
        if (mWorkOrderDetail.getVehicle() != null) {
            updateLayoutClientDetail();
            showFloatingButton();
        }
        if (getArguments() != null && getArguments().getBoolean("show_creation_success_notification")) {
            showInformationDialog(getString(R.string.success_title), getString(R.string.msg_create_new_wo_success));
        }
    }

    /**
     * The picker answers through onActivityResult with REQUEST_CLIENT_PICKER: RESULT_OK goes to
     * clientSelected, and RESULT_FIRST_USER shows the currency-mismatch notice.
     */
    @Override
    public void onChangeClient() {
        Fragment fragment = ClientPickerFragment.newInstance();
        fragment.setTargetFragment(WorkOrderDetailFragment.this, REQUEST_CLIENT_PICKER);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A vehicle screen or service calculator has changed shared vehicle data, so the
                // current model is pushed to the presenter and the right menu is rebuilt.
                case REQUEST_VEHICLE:
                case REQUEST_TWO_STEPS_CALCULATOR:
                    updateWorkOrder(false);
                    break;

                // The invoice chosen in AssignedFragment becomes the target invoice and is
                // highlighted in the left menu; isAddInvoice keeps onDestroy from undoing that
                // state.
                case REQUEST_GET_LIST_INVOICE_OF_CLIENT:
                    isAddInvoice = true;
                    mInvoiceId = data.getStringExtra("INVOICE_ID_KEY");
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).updateLeftmenuSelectedInvoice(mInvoiceId);
                    }
                    break;

                case REQUEST_CLIENT_PICKER:
                    clientSelected(data);
                    break;

                // Technicians are stored first. Then, if the vehicle has services and at least one
                // technician came back, every service flag is cleared and set again when any
                // technician holds a service with the same name, ignoring case. For example,
                // services "Tint" and "PDR" with one technician holding "pdr" end with PDR
                // assigned and Tint not. An empty technician list leaves the flags as they were.
                case REQUEST_ASSIGNED_CALCULATOR: {
                    if (data != null) {

                        AssignedToWrapObject listAssigned = (AssignedToWrapObject) data.getSerializableExtra(TechAssignListFragment.ASSIGNED_TO_WRAP_OBJECT_KEY);
                        if (listAssigned != null) {
                            List<AssignedTo> tech = listAssigned.getAssignedTechList();
                            mWorkOrderDetail.setAssignedTo(tech);
                            if (mWorkOrderDetail.getVehicle() != null &&
                                    mWorkOrderDetail.getVehicle().getAssignedServices() != null) {
                                if (listAssigned.getAssignedTechList() != null
                                        && !listAssigned.getAssignedTechList().isEmpty()) {
                                    mWorkOrderDetail.getVehicle().getAssignedServices().forEach(service -> {
                                        service.setAssigned(false);
                                    });
                                    mWorkOrderDetail.getVehicle().getAssignedServices().forEach(service -> {
                                        listAssigned.getAssignedTechList().forEach(to -> {
                                            if (to.getAssignedServices() != null && !to.getAssignedServices().isEmpty()) {
                                                to.getAssignedServices().forEach(techService -> {
                                                    if (techService.getName().equalsIgnoreCase(service.getName())) {
                                                        service.setAssigned(true);
                                                    }
                                                });
                                            }
                                        });
                                    });
                                }
                            }
                        }
                        // A saved work order is sent to the server; an unsaved one only refreshes
                        // the content view, so the assignment stays in memory until the work order
                        // is created.
                        if (!TextUtils.isEmpty(mWorkOrderDetail.get_id())) {
                            mPresenter.requestUpdateWorkOrder(mWorkOrderDetail, false, false);
                        } else {
                            updateLayoutContent();
                        }
                    }
                    break;
                }
                // The scanned code and whether it was typed by hand are passed on to the vehicle
                // screen, whose result comes back as REQUEST_VEHICLE and triggers a save.
                case REQUEST_SCAN_VIN: {
                    Bundle extra = data.getExtras();
                    boolean isByManualCode = false;
                    if (extra != null && extra.containsKey("add_code_manually")) {
                        isByManualCode = extra.getBoolean("add_code_manually");
                    }
                    String code = Objects.requireNonNull(extra).getString("scanned_code");
                    Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.VEHICLE);
                    intent.putExtra("ext_select_vin_code", code);
                    intent.putExtra("ext_select_vin", true);
                    intent.putExtra("ext_add_vin_code_manually", isByManualCode);
                    intent.putExtra("ext_client_name", mWorkOrderDetail.getClient() != null ? mWorkOrderDetail.getClient().getName() : "");
                    startActivityForResult(intent, REQUEST_VEHICLE);
                }
                break;
            }
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            switch (requestCode) {
                case REQUEST_CLIENT_PICKER:
                    showInformationDialog(getString(R.string.notify_no_match_currency_client));
                    break;
            }
        }
    }

    /**
     * The presenter first compares the picked client's currency with the work order's; only a
     * match loads the client's data into the model, and that ends in updateWorkOrderDataDone.
     */
    private void clientSelected(@Nullable Intent data) {
        if (mPresenter.checkMatchCurrencyClient(Objects.requireNonNull(getActivity()), data, mWorkOrderDetail)) {
            mPresenter.getDataClient(Objects.requireNonNull(getActivity()), (Client) data.getSerializableExtra("CLIENT_RETURN_KEY"), mWorkOrderDetail);
        } else {
            showInformationDialog(getString(R.string.currency_not_match));
        }
    }

    @Override
    public void onGetClientDetailDone(Client clientDetail) {
        mPresenter.getDataClient(Objects.requireNonNull(getActivity()), clientDetail, mWorkOrderDetail);
    }

    /**
     * An unsaved work order that now has both a client and a vehicle is created. A saved one, or
     * any case where the header is missing, is updated with the reload flag set. Otherwise only
     * the header is refreshed; for example, a new work order that has a client but no vehicle yet
     * just shows the client in the header.
     */
    @Override
    public void updateWorkOrderDataDone() {
        if (TextUtils.isEmpty(mWorkOrderDetail.get_id())
                && !TextUtils.isEmpty(mWorkOrderDetail.getClient().get_id())
                && mWorkOrderDetail.getVehicle() != null) {
            mPresenter.requestCreateWorkOrder(mWorkOrderDetail);
        } else {
            if (!TextUtils.isEmpty(mWorkOrderDetail.get_id()) || mWordOrderDetailHeaderFragment == null) {
                mPresenter.requestUpdateWorkOrder(mWorkOrderDetail, true, false);
            } else {
                mWordOrderDetailHeaderFragment.updateLayoutHeaderWorkOrder(mWorkOrderDetail, isCreateWorkOrderFromInvoice);
            }
        }
    }

    @Override
    public void requestCreateInvoiceSuccess(String invoiceId) {
        isAddInvoice = true;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateLeftmenuSelectedInvoice(invoiceId);
        }
    }

    @Override
    public void onCreateOrUpdateWorkOrderSuccess(WorkOrderDetail workOrderDetail) {
        updateWO(workOrderDetail);
        updateUIForNewData();
    }

    /**
     * This add-to-invoice continuation runs only when the saved checklist is complete, the
     * checklist was opened for ADD_TO_INVOICE, and its done button was pressed.
     */
    @Override
    public void onCreateOrUpdateWorkOrderFromCheckListSuccess(WorkOrderDetail workOrderDetail) {
        updateWO(workOrderDetail);
        if (!CommonUtil.isIncompleteChecklist(mWorkOrderDetail.getCheckList())) {
            if ("ADD_TO_INVOICE".equalsIgnoreCase(mState) && mPressDoneBtn) {
                addToInvoice();
            }
        }
    }

    /**
     * After the first save, once both the work order id and client id exist, the option menu and
     * drawer right menu are turned on; they were hidden while the work order was unsaved.
     */
    @Override
    public void onCreateWorkOrderSuccess(WorkOrderDetail workOrderDetail) {
        updateWO(workOrderDetail);
        updateUIHeader();
        updateToolbar();
        updateLayoutContent();
        if (mWorkOrderDetail.getVehicle() != null) {
            updateLayoutClientDetail();
            showFloatingButton();
        }
        if (!TextUtils.isEmpty(mWorkOrderDetail.get_id()) && !TextUtils.isEmpty(mWorkOrderDetail.getClient().get_id())) {
            getNormalTopNavigationBar().setShowOptionMenu(true);
            if (getActivity() instanceof DrawerMenuActivity) {
                ((DrawerMenuActivity) getActivity()).enableRightMenu(true);
            }
        }
    }

    /**
     * Opens the invoice detail; isAddInvoice is set first so onDestroy keeps the menu and screen
     * state for the invoice screen.
     */
    @Override
    public void onAddNewWorkOrderToInvoiceSuccess(String invoiceId) {
        isAddInvoice = true;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).reOpenInvoiceDetail(invoiceId);
        }
    }

    @Override
    public void onFail(String message) {
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void updateDataVehicleSuccess(boolean openVehicleInfoTab) {
        openVehicleActivity(openVehicleInfoTab, false);
    }

    @Override
    public void openVehicle() {
        if (canClick())
            mPresenter.openVehicleInfo(Objects.requireNonNull(getActivity()), mWorkOrderDetail, true);
    }

    @Override
    public void openListService() {
        mPresenter.openVehicleInfo(Objects.requireNonNull(getActivity()), mWorkOrderDetail, false);
    }

    /**
     * Vehicle-level assignment opens the calculator with the current technicians. Otherwise a
     * client is required, and technician selection starts from an empty list; its onDone opens the
     * calculator in service mode.
     */
    @Override
    public void openAssigned(boolean isAssignedVehicle) {
        if (canClick()) {
            if (isAssignedVehicle) {
                if (mWorkOrderDetail != null) {
                    startCalculatorAssign(mWorkOrderDetail.getAssignedTo(), mWorkOrderDetail.getClient().getName(), mWorkOrderDetail.getVehicle(), false);
                }
            } else {
                if (mWorkOrderDetail.getClient() == null || TextUtils.isEmpty(mWorkOrderDetail.getClient().get_id())) {
                    showInfoDialog(getString(R.string.dent_wizard_no_client_wo), null);
                } else {
                    ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), TechSelectFragment.newInstance(new ArrayList<>(), this), true);
                }
            }
        }
    }

    /**
     * Each service type maps to its editor in the same mode (true). A type not listed leaves
     * fragment null, and nothing opens. The editor replies as REQUEST_TWO_STEPS_CALCULATOR, which
     * saves the model.
     */
    @Override
    public void openService(AssignService service) {
        Fragment fragment = null;
        switch (service.getType()) {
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
            case PHOTO:
                fragment = PhotosFragment.newInstance(true);
                break;
            case PACKAGE:
                fragment = PackageServiceFragment.newInstance(true);
                break;
            case CARADAS:
                fragment = CaradasFragment.newInstance(true);
                break;
        }
        if (fragment != null) {
            fragment.setTargetFragment(WorkOrderDetailFragment.this, REQUEST_TWO_STEPS_CALCULATOR);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        }
    }

    /**
     * Unlike the load and create paths, this shows the client container and the add-to-invoice
     * button whether or not a vehicle exists.
     */
    private void updateUIForNewData() {
        updateUIHeader();
        updateToolbar();
        updateLayoutClientDetail();
        updateLayoutContent();
        showFloatingButton();
    }

    private void showFloatingButton() {
        mAddToInvoiceBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Only a saved work order gets the numbered title and creation-date subtitle; a new one keeps
     * the title set in onViewCreated.
     */
    private void updateToolbar() {
        if (mNtbToolbar != null && !TextUtils.isEmpty(mWorkOrderDetail.get_id())) {
            mNtbToolbar.setTopTitle(getString(R.string.text_toolbar_work_order) + " #" + getString(R.string.four_numbers_format, mWorkOrderDetail.getNumber()));
            mNtbToolbar.setTopSubTitle(DateUtils.formatDate(mWorkOrderDetail.getDateCreated()));
            mNtbToolbar.showSubTitle(true);
        }
    }

    private void updateUIHeader() {
        if (mWordOrderDetailHeaderFragment != null) {
            mWordOrderDetailHeaderFragment.updateLayoutHeaderWorkOrder(mWorkOrderDetail, isCreateWorkOrderFromInvoice);
        }
        disableCollapse(false);
    }

    /**
     * Scroll flags 0 pin the collapsing toolbar open; the combined flags let it scroll away, stop
     * collapsed and snap. setLayoutParams is needed for the changed flags to take effect.
     */
    private void disableCollapse(boolean isDisableCollapse) {
        if (mClToolbar != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mClToolbar.getLayoutParams();
            if (isDisableCollapse) {
                params.setScrollFlags(0);
            } else {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            }
            mClToolbar.setLayoutParams(params);

        }
    }

    /**
     * Swaps the footer area for the collapse container once there is work order data to show.
     */
    private void updateLayoutClientDetail() {
        mFlContainer.setVisibility(View.VISIBLE);
        mFlFooter.setVisibility(View.GONE);
    }

    private void openVehicleActivity(boolean openVehicleInfoTab, boolean isAssigned) {
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.VEHICLE);
        // The vehicle info tab is 0, or 2 when opened for assignment; otherwise the screen opens
        // on tab 1. ext_reset_vehicle is true only for an unsaved work order.
        if (openVehicleInfoTab) {
            if (isAssigned)
                intent.putExtra("ext_default_tab", 2);
            else
                intent.putExtra("ext_default_tab", 0);
        } else {
            intent.putExtra("ext_default_tab", 1);
        }
        intent.putExtra("ext_reset_vehicle", TextUtils.isEmpty(mWorkOrderDetail.get_id()));
        intent.putExtra("ext_client_name", mWorkOrderDetail.getClient() != null ? mWorkOrderDetail.getClient().getName() : "");
        startActivityForResult(intent, REQUEST_VEHICLE);
    }

    /**
     * Sends the whole current model to the content fragment, which must already be set up by
     * setUpContentView.
     */
    private void updateLayoutContent() {
        mWorkOrderDetailContentFragment.updateData(mWorkOrderDetail);
    }

    /**
     * Leaves through the activity's back handling rather than popping this fragment directly.
     */
    private void doBack() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }
    /**
     * Detached here, before the view is gone, so presenter callbacks after this point are not
     * expected to reach the view.
     */
    @Override
    public void onDestroyView() {
        mPresenter.onDetachView();
        super.onDestroyView();
    }

    /**
     * Technicians picked in TechSelectFragment go to the calculator in service mode, where a
     * single technician is given all of the vehicle's services.
     */
    @Override
    public void onDone(List<AssignedTo> assignedToList) {
        if (mWorkOrderDetail != null)
        startCalculatorAssign(assignedToList, mWorkOrderDetail.getClient().getName(), mWorkOrderDetail.getVehicle(), true);
    }

    /**
     * Deleting an unsaved work order skips the server and runs the success path directly, which
     * leaves the screen.
     */
    @Override
    public void onMenuItemSelected(MenuItem menuItemType) {
        switch (menuItemType.getMenuItemType()) {
            case DELETE:
                showConfirmDialog(getString(R.string.message_delete_work_order),
                        dialog -> {
                    if (EstimateDialog.TypeButtonDialog.OK.equals(dialog)) {
                        // Delete work order
                        if (!TextUtils.isEmpty(mWorkOrderDetail.get_id())) {
                            mPresenter.deleteWorkOrder(mWorkOrderDetail.get_id());
                        } else {
                           onDeleteWorkOrderSuccess();
                        }
                    }
                });
                break;
            case PRINT:
                startPrintActivity();
                break;
            case EMAIL:
                sendEmail();
                break;
            case EMAIL_HISTORY:
                ActivityUtils.addFragment(R.id.flContainer, getParentFragmentManager(), EmailHistoryFragment.newInstance(2, mWorkOrderId), true);
                break;
        }
    }

    /**
     * Prints by the work order id; the PDF type value is what the print screen expects for this
     * screen.
     */
    private void startPrintActivity() {
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.PRINT);
        intent.putExtra("PDF_TYPE_KEY", 8);
        intent.putExtra("PDF_ID_KEY", mWorkOrderDetail.get_id());
        startActivity(intent);
    }

    /**
     * Leaves first, then shows the confirmation dialog over the screen underneath.
     */
    @Override
    public void onDeleteWorkOrderSuccess() {
        doBack();
        showInformationDialog(getString(R.string.success_title), getString(R.string.message_delete_work_order_success));
    }

    /**
     * Nothing opens without a vehicle. In service mode with exactly one technician, that
     * technician is pre-assigned every vehicle service before the calculator opens; the result
     * comes back as REQUEST_ASSIGNED_CALCULATOR.
     */
    private void startCalculatorAssign(List<AssignedTo> assignedToList, String clientName, Vehicle vehicle, boolean fromService) {
        if (vehicle == null) {
            return;
        }
        AssignedToWrapObject listAssigned = new AssignedToWrapObject(assignedToList, clientName, vehicle);
        if (fromService && assignedToList != null && assignedToList.size() == 1) {
            assignedToList.get(0).setAssignedServices(vehicle.getAssignedServices());
        }
        Fragment fragment = TechAssignListFragment.newInstance(listAssigned, vehicle.getAssignableTotal(), fromService, vehicle.getPackageAmountArray());
        fragment.setTargetFragment(WorkOrderDetailFragment.this, REQUEST_ASSIGNED_CALCULATOR);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    }

    /**
     * Default pricing is always prepared, and client default services only for a saved work order.
     * ACTION_SERVICE opens tab 1; ACTION_SCAN_VIM opens the scanner instead, and the scanner's
     * result then opens the vehicle screen; any other tag opens the vehicle screen and resets it
     * when the work order is unsaved.
     */
    private void startServiceActivity(String tag) {
        mPresenter.initDefaultPricingForVehicle(mPreferManager);
        if (!TextUtils.isEmpty(mWorkOrderDetail.get_id()))
            mPresenter.initDefaultServiceByClient(mPreferManager, mWorkOrderDetail.getClient());
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.VEHICLE);
        intent.putExtra("ext_client_name", mWorkOrderDetail.getClient() != null ? mWorkOrderDetail.getClient().getName() : "");
        if ("ACTION_SERVICE".equalsIgnoreCase(tag)) {
            intent.putExtra("ext_default_tab", 1);
            startActivityForResult(intent, REQUEST_VEHICLE);
        } else if ("ACTION_SCAN_VIM".equalsIgnoreCase(tag)) {
            Intent scanIntent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.SCAN_VIN);
            startActivityForResult(scanIntent, REQUEST_SCAN_VIN);
        } else {
            intent.putExtra("ext_reset_vehicle", TextUtils.isEmpty(mWorkOrderDetail.get_id()));
            startActivityForResult(intent, REQUEST_VEHICLE);
        }
    }

    /**
     * Fired by local "update_service_action" broadcasts; it saves the model and asks the vehicle
     * screen to show loading.
     */
    private BroadcastReceiver mUpdateServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateWorkOrder(true);
        }
    };

    @Override
    public void onUpdatePurchase(String productID) {
    }

    @Override
    protected int getFooterViewId() {
        return R.layout.layout_estimate_detail_footer;
    }

    @Override
    protected int getNumberHideHeader() {
        return 3;
    }

    /**
     * This footer is hidden in onViewCreated, but when it is used it follows the same
     * client-then-invoice rule as addToInvoice, without the checklist step.
     */
    @Override
    public void onClickCustomAction(CustomESTIVActionFooter.TypeCustomFooterAction type) {
        if (CustomESTIVActionFooter.TypeCustomFooterAction.ADD_WORK_ORDER_TO_INVOICE.equals(type)) {
            if (TextUtils.isEmpty(mWorkOrderDetail.getClient().get_id())) {
                showDialogSelectClient();
            } else {
                if (TextUtils.isEmpty(mInvoiceId)) {
                    mPresenter.requestGetListInvoiceByClient(mWorkOrderDetail);
                } else {
                    mPresenter.addWorkOrderToInvoice(mWorkOrderDetail.get_id(), mInvoiceId);
                }
            }
        }
    }

    /**
     * Only ADMIN can change the date; future dates are allowed, and a selected date is saved at
     * once without a reload.
     */
    @Override
    public void onChangeDateTime() {
        if (mPreferManager.getPermission() == Permission.ADMIN) {
            DateTimeDialogFragment.Builder builder = new DateTimeDialogFragment.Builder(getChildFragmentManager());
            builder.setDayInFuture(true); // allow the date to be set in the future.
            builder.setSelectedDateString(DateUtils.formatDate(mWorkOrderDetail.getDateCreated()));
            builder.setTitle(getString(R.string.text_title_dialog_select_date));
            builder.show().setOnDateSelectedListener((dialog, selectedDate) -> {
                mWorkOrderDetail.setDateCreated(selectedDate);
                mPresenter.requestUpdateWorkOrder(mWorkOrderDetail, false, false);
            });
        }
    }

    /**
     * For example, when lenght is 0 the presenter creates a new invoice. When the client has
     * invoices and RuleUtils.allowedWOToIV returns false for the limited-vehicle value, the
     * invoice picker opens and replies as REQUEST_GET_LIST_INVOICE_OF_CLIENT.
     */
    @Override
    public void onGetListInvoiceOfClientSuccess(int lenght) {
        if (lenght > 0 && !RuleUtils.allowedWOToIV(mPresenter.getLimitedVehicle())) {
            Fragment fragment = AssignedFragment.newInstance(true,
                    mWorkOrderDetail.getClient().get_id(),
                    mWorkOrderDetail.getCurrency(),
                    mWorkOrderDetail.get_id(), mWorkOrderDetail.getClient().getTax());
            fragment.setTargetFragment(this, REQUEST_GET_LIST_INVOICE_OF_CLIENT);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        } else {
            mPresenter.requestCreateInvoice(mWorkOrderDetail);
        }
    }

    /**
     * Called by onDestroy, unless the work order went to an invoice, so the list behind this
     * screen can refresh.
     */
    public void setReloadListener(OnReloadListener reloadListener) {
        mOnReloadListener = reloadListener;
    }

    /**
     * Confirmation is asked only for an unsaved work order that already holds a client or a
     * vehicle; an empty new one, or any saved one, leaves at once.
     */
    private boolean isConfirmationToBack() {
        return TextUtils.isEmpty(mWorkOrderDetail.get_id())
                && (!TextUtils.isEmpty(mWorkOrderDetail.getClient().get_id())
                || mWorkOrderDetail.getVehicle() != null);
    }

    /**
     * For a broadcast, both branches send the same event, so loading is requested whenever either
     * the work order id or the client id is non-empty, and nothing is sent when both are empty. A
     * result from a screen instead rebuilds the right menu; either way, the model is then pushed
     * to the presenter if it is still attached to a context.
     */
    private void updateWorkOrder(boolean isFromBroadcast) {
        if (isFromBroadcast) {
            String workOrderId = mWorkOrderDetail.get_id();
            String client = mWorkOrderDetail.getClient().get_id();
            if (TextUtils.isEmpty(workOrderId) && !TextUtils.isEmpty(client)) {
                sendEventLoadingToVehicleActivity(true);
            } else if (!TextUtils.isEmpty(workOrderId) || !TextUtils.isEmpty(client)) {
                sendEventLoadingToVehicleActivity(true);
            }
        } else {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.WORK_ORDER_DETAIL);
        }

        if (mPresenter != null && getContext() != null) {
            mPresenter.updateCurrentWorkOrder(getContext(), mWorkOrderDetail);
        }
    }

    /**
     * Sent on the same local broadcast manager; the vehicle screen is expected to listen for
     * "show_loading_action".
     */
    private void sendEventLoadingToVehicleActivity(boolean isLoading) {
        Intent intent = new Intent("show_loading_action");
        intent.putExtra("show_loading_flag", isLoading);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void showQACheckList() {
        showCheckListFragment("VIEW_QA_LIST", true, true);
    }

    /**
     * On done, entries are matched by name and only status and logs are copied, so entries whose
     * names match none in the model stay unchanged. The done flag and state are kept for the
     * save's callback, and the save passes true as its last argument.
     */
    private void showCheckListFragment(String state, boolean isEditable, boolean isQaList) {
        CheckListFragment checkListFragment =
                CheckListFragment.newInstance(mWorkOrderDetail.getCheckList(),
                        CheckListFragment.CheckListType.WORK_ORDER,
                        state, isEditable, isQaList);
        checkListFragment.setDoneCallback((list, isCheckDone, state1) -> {
            if (list != null && !list.isEmpty() && mWorkOrderDetail.getCheckList() != null) {
                for (CheckListDetail detail : list) {
                    for (CheckListDetail item : mWorkOrderDetail.getCheckList()) {
                        if (TextUtils.equals(item.getName(), detail.getName())) {
                            item.setStatus(detail.getStatus());
                            item.setLogs(detail.getLogs());
                        }
                    }
                }
            }
            mPressDoneBtn = isCheckDone;
            mState = state;
            mPresenter.requestUpdateWorkOrder(mWorkOrderDetail, false, true);
        });
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), checkListFragment, true);
    }

    /**
     * The invoice list path ends in onGetListInvoiceOfClientSuccess, which either opens the picker
     * or creates an invoice.
     */
    private void addToInvoice() {
        // Without a known invoice, the client's invoices are listed first.
        if (TextUtils.isEmpty(mInvoiceId)) {
            mPresenter.requestGetListInvoiceByClient(mWorkOrderDetail);
        } else {
            mPresenter.addWorkOrderToInvoice(mWorkOrderDetail.get_id(), mInvoiceId);
        }
    }

    /**
     * Email needs a vehicle because the total comes from it. One number and one id are sent, the
     * work order's own. The dialog gets a copy-constructed Client, so contacts added below go into
     * that copy.
     */
    private void sendEmail() {
        if (mWorkOrderDetail.getVehicle() == null) {
            showInformationDialog(getString(R.string.msg_must_have_vehicle_to_email_format, getString(R.string.work_order)));
        } else {
            Client client = new Client(mWorkOrderDetail.getClient());
            List<String> numbers = new ArrayList<>();
            numbers.add("#" + getString(R.string.four_numbers_format, mWorkOrderDetail.getNumber()));
            List<String> ids = new ArrayList<>();
            ids.add(mWorkOrderDetail.get_id());
            SendEmailDialog dialog = SendEmailDialog.newInstance();
            dialog.setClient(client);
            dialog.setStartFrom(R.string.work_order);
            dialog.setNumbers(numbers);
            dialog.setIds(ids);
            dialog.setTotal(mWorkOrderDetail.getVehicle().getTotal());
            dialog.setCurrency(mWorkOrderDetail.getCurrency());
            dialog.setSupplement(false);
            dialog.setHasPart(false);
            dialog.setHasPhotoAttached(mWorkOrderDetail.isHasPhoto());
            dialog.setOnSendEmailListener(new SendEmailDialog.OnSendEmailListener() {
                @Override
                public void onSend(boolean isANewEmail, SendEmailRequest sendEmailRequest, String langCode) {
                    showLoading();
                    // For a new address, YES adds the request's last contact to the client and
                    // sends with the add-contact flag; NO sends without it. When the request holds
                    // no contact, YES sends nothing.
                    if (isANewEmail) {
                        showYesNoConfirmDialog(getString(R.string.confirm_add_contact), type -> {
                            switch (type) {
                                case YES:
                                    if (sendEmailRequest.getContact()!= null && sendEmailRequest.getContact().size() != 0) {
                                        client.getContacts().add(sendEmailRequest.getContact().get(sendEmailRequest.getContact().size() - 1));
                                        mPresenter.requestSendEmail(Objects.requireNonNull(getContext()), true, mWorkOrderDetail, sendEmailRequest, langCode);
                                    }
                                    break;
                                case NO:
                                    mPresenter.requestSendEmail(Objects.requireNonNull(getContext()), false, mWorkOrderDetail, sendEmailRequest, langCode);
                                    break;
                            }
                        });
                    } else {
                        mPresenter.requestSendEmail(Objects.requireNonNull(getContext()), false, mWorkOrderDetail, sendEmailRequest, langCode);
                    }
                }

                @Override
                public void onEmailCancel() {

                }
            });
            dialog.show(getChildFragmentManager(), "Send Email Dialog");
        }
    }

    @Override
    public void onSendEmailSuccess() {
        showInformationDialog(getString(R.string.success_title), getString(R.string.msg_email_success));
    }

    /**
     * Replaces the model, even with null. When a vehicle exists, its pricing is overwritten with
     * the stored default pricing and the vehicle is handed to the presenter.
     */
    private void updateWO(WorkOrderDetail workOrderDetail) {
        mWorkOrderDetail = workOrderDetail;
        if (mWorkOrderDetail != null && mWorkOrderDetail.getVehicle() != null) {
            mWorkOrderDetail.getVehicle().setPricing(mPreferManager.getDefaultPricing());
            mPresenter.updateVehicle(getContext(), mWorkOrderDetail.getVehicle());
        }
    }
}
