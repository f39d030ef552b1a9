/*
 * Drives the screen for one estimate, either loading a saved one by id or building a new one in
 * memory. The fragment holds a single EstimateDetail and redraws it through child header and list
 * fragments. Any presenter callback that changes that object ends in updateDataView, which keeps
 * the toolbar, buttons, header and list in step. Simple edits such as tax, date or supplement
 * flags wait in mDataChange until the user leaves the screen or opens the vehicle screen, and are
 * then saved in one request. Other screens report back through onActivityResult request codes and
 * two local broadcasts, and that is how vehicles, signatures and client choices reach the
 * estimate.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomESTIVActionFooter;
import com.garvetor.mobiletechbooks.customview.CustomViewEstimateDetailFooter;
import com.garvetor.mobiletechbooks.customview.EstimateFooterView;
import com.garvetor.mobiletechbooks.customview.TopBarSelectionView;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.ExportRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.ExportHistory;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.OnReloadListener;
import com.garvetor.mobiletechbooks.mvp.checklists.CheckListFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientPickerFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.DateTimeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.checklist.CheckListDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog.TypeButtonDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.SendEmailDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.CollapseFragment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.menu.MenuItemGenerator;
import com.garvetor.mobiletechbooks.mvp.emailhistory.EmailHistoryFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.export.ExportEstimateDetailDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.export.ExportHistoryAdapter;
import com.garvetor.mobiletechbooks.mvp.estimates.footer.EstimateDetailFooterFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.header.EstimateDetailHeaderFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.view.SignatureActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.reminder.ReminderFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotosFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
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
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.ActivityUtils.ActivityType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.garvetor.mobiletechbooks.utils.RuleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The implemented listeners let the header and list fragments, the dialogs, the footer and the
 * navigation bar call straight back into this fragment. Dialogs given this as listener end up in
 * onClickButton. Presenter results arrive through the EstimateDetailContract.View methods.
 */
public class EstimateDetailFragment extends CollapseFragment implements
        EstimateDetailContract.View, View.OnClickListener, ExportEstimateDetailDialog.ExportListener,
        EstimateDetailHeaderFragment.OnHeaderChangeListener, TopBarSelectionView.OnTopBarSelectionListener,
        EstimateDialog.EstimateDialogListener, EstimateDetailListFragment.OnListenerEstimateDetailList,
        CustomESTIVActionFooter.OnCustomESTIVActionFooterListener, NormalTopNavigationBar.OnNormalTopNavigationBarListener {

    @BindView(R.id.clToolbar)
    @Nullable
    CollapsingToolbarLayout mClToolbar;

    @BindView(R.id.convert_to_work_order_btn)
    @Nullable
    AppCompatButton mConvertToWorkOrderBtn;

    @BindView(R.id.email_btn)
    @Nullable
    AppCompatButton mEmailBtn;

    @BindView(R.id.print_preview_btn)
    @Nullable
    AppCompatButton mPrintPreviewBtn;

    @BindView(R.id.flFooter)
    @Nullable
    FrameLayout mFlFooter;

    @BindView(R.id.estSelector)
    @Nullable
    EstimateHeaderSelectorView mEstSelectorView;

    @BindView(R.id.flCollapseContainer)
    @Nullable
    FrameLayout mFlContainer;

    @BindView(R.id.cl_custom_footer)
    @Nullable
    CustomESTIVActionFooter clCustomFooter;

    @BindView(R.id.topNaviBar)
    @Nullable
    NormalTopNavigationBar mNtbToolbar;

    @BindView(R.id.estfView)
    @Nullable
    EstimateFooterView mEstimateFooterView;

    @BindView(R.id.cwedf_content)
    @Nullable
    CustomViewEstimateDetailFooter mCustomViewEstimateDetailFooter;

    /**
     * Created once in setUpHeaderView and reused after that, so the header keeps its state, such
     * as the show-price flag read by openSignatureActivity, when the base class sets up the header
     * again.
     */
    private EstimateDetailHeaderFragment mEstimateDetailHeaderFragment;

    private EstimateDetailFooterFragment mEstimateDetailFooterFragment;

    /**
     * Created lazily in setUpContentView. Many methods call it without a null check, so they
     * depend on the content view being set up before they run.
     */
    private EstimateDetailListFragment mEstimateDetailListFragment;

    /**
     * The working copy of the estimate. Presenter success callbacks swap in a whole new object
     * (requestGetEstimateSuccess, requestCreateEstimateSuccess, onUpdateVehicleSuccess), so a
     * reference kept from an earlier call can go stale.
     */
    private EstimateDetail mEstimateDetail;

    /**
     * -1 means the next vehicle result adds a new vehicle, and any other value is the list index
     * of the vehicle being edited. updateOrAddVehicle reads it, onItemClick and onServiceSelect
     * set it, and checkPositionUpdate sets it to the new vehicle's index after an add.
     */
    private int mUpdatePosition = -1;

    @Inject EstimateDetailPresenter mPresenter;

    @Inject
    PreferManager mPreferManager;

    /**
     * Holds estimate fields changed in memory but not yet saved, under keys such as "tax",
     * "taxLabor", "taxParts", "pricing", "dateCreated", "numberEstimated" and "hasSupplement".
     * checkEstimate sends it on leaving, with "_id" and "totalApproved" added.
     * startVehicleActivity sends it before launching the vehicle screen. It is cleared once those
     * saves succeed, or after a quick vehicle save.
     */
    private HashMap<String, Object> mDataChange = new HashMap<>();

    private OnReloadListener mOnReloadListener;

    /**
     * The author name from the arguments. updateAuthor applies it after each load or save, because
     * the server copy replaces mEstimateDetail.
     */
    private String mEstBy;
    private String mEstimateId;
    /**
     * Set just before a save or back press that should close the screen.
     * requestUpdateEstimateSuccess checks it to pop the screen rather than redraw, and resets it
     * afterwards.
     */
    private boolean isNeedToBack;

    /**
     * Set by the return-to-home broadcast so that the next update-service broadcast is skipped
     * instead of saving the vehicle.
     */
    private boolean isReturnToEstimateHomeClick = false;

    /**
     * Used only to delay the email history hint. onDestroy removes its callbacks so the dialog
     * cannot appear after the fragment is gone.
     */
    private Handler handler = new Handler();

    /**
     * Chooses what requestGetClientSuccess opens: the export dialog when true and the send-email
     * dialog when false. It is reset to false once the export branch uses it.
     */
    private boolean isDoExport;

    /**
     * Kept in a field so the OK button inside the inflated layout can dismiss the dialog that
     * holds it.
     */
    private AlertDialog mDialogExportHistory;

    /**
     * Opens an existing estimate. If the id is empty, onViewCreated treats the screen as a new
     * estimate.
     */
    public static EstimateDetailFragment newInstance(String id, String estBy) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ESTIMATE_DETAIL_ID", id);
        bundle.putString("KEY_ESTIMATE_DETAIL_AUTHOR", estBy);
        EstimateDetailFragment fragment = new EstimateDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens a new estimate with no id. requestCreateWorkOrderSuccess reads the from-home flag to
     * decide where "return to estimate" should go.
     */
    public static EstimateDetailFragment newInstance(boolean isOpenFromHome) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_ESTIMATE_OPEN_FROM_HOME", isOpenFromHome);
        EstimateDetailFragment fragment = new EstimateDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends the back press through checkEstimate, which may show a confirmation, save pending
     * changes, or call onBackPressed itself after setting isNeedToBack.
     */
    @Override
    protected boolean needToBack() {
        doBack();
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.enableLeftMenu(false);
        }
    }

    /**
     * Arguments are read with "" as the default, and both newInstance methods always set a bundle.
     * The receivers are registered here and unregistered in onDestroy, so they stay active while
     * the view is torn down and rebuilt.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEstimateId = getArguments().getString("KEY_ESTIMATE_DETAIL_ID", "");
        mEstBy = getArguments().getString("KEY_ESTIMATE_DETAIL_AUTHOR", "");
        mEstimateDetail = new EstimateDetail();
        // A new estimate starts with the presenter's default checklist for its still empty client.
        // A loaded estimate later replaces it.
        mEstimateDetail.setCheckListDetailList(mPresenter.getDefaultCheckList(mEstimateDetail.getClient()));
        mPreferManager.setCurrentScreen(MenuItem.MenuType.ESTIMATE);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mUpdateServiceReceiver,
                new IntentFilter("update_service_action"));

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReturnToEstimateHomeReceiver,
                new IntentFilter("return_to_estimate_home_action"));
    }

    /**
     * When a vehicle screen broadcasts "update_service_action", the current vehicle is saved in
     * quick mode. A return-to-home broadcast just before it suppresses one such save. The flag is
     * cleared in both cases, so only the next broadcast is skipped.
     */
    private BroadcastReceiver mUpdateServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isReturnToEstimateHomeClick) {
                updateOrAddVehicle(true);
            }
            isReturnToEstimateHomeClick = false;
        }
    };

    private BroadcastReceiver mReturnToEstimateHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isReturnToEstimateHomeClick = true;
        }
    };

    /**
     * Clears the client currency unit, lets the listener reload the estimate list, turns the left
     * menu back on and removes both receivers. It also drops any pending delayed post, such as the
     * email history hint, before the base teardown.
     */
    @Override
    public void onDestroy() {
        mPreferManager.saveClientCurrencyUnit(null);
        if (mOnReloadListener != null) {
            mOnReloadListener.onReloadDataList();
        }
        if (getContext() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getContext();
            mainActivity.enableLeftMenu(true);
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUpdateServiceReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReturnToEstimateHomeReceiver);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        normalTopNavigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        normalTopNavigationBar.setOptionMenuIcon(R.drawable.ic_white_option_menu);
        normalTopNavigationBar.setShowOptionMenu(true);
    }

    /**
     * The presenter is attached before any request is made. The selector and the collapse
     * container start hidden, and updateLayoutClientDetail shows the container once vehicles
     * exist. The right menu is first built from the empty estimate, and updateDataRightMenu
     * rebuilds it after the load or create succeeds.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getNormalTopNavigationBar().getTopBarSelectionView().setOnTopBarSelectionListener(this);
        setListener();
        mNtbToolbar.setOnNormalTopNavigationBarListener(this);
        mPresenter.onAttachView(this);
        if (mEstSelectorView != null) {
            mEstSelectorView.setVisibility(View.GONE);
        }

        if (mFlContainer != null) {
            mFlContainer.setVisibility(View.GONE);
        }

        // init right menu
        getTopNavigationController().initRightMenuUI(
                MenuItemGenerator.generateOpenESTDetailMenuItem(getActivity(), mPreferManager, mEstimateDetail),
                MenuItem.MenuType.ESTIMATE_DETAIL_OPEN);

        disableCollapse(true);

        // Saved estimate: the presenter keeps the id for later requests and fetches the data,
        // which comes back in requestGetEstimateSuccess.
        if (!TextUtils.isEmpty(mEstimateId)) {
            mPresenter.setId(mEstimateId);
            mPresenter.requestGetEstimate(mEstimateId);
        } else {
            // New estimate: the layout shows its empty state and the option menu stays hidden
            // until a vehicle or client exists. The header receives company data through
            // onGetCompanySuccess.
            updateLayoutNew(true);
            getNormalTopNavigationBar().setShowOptionMenu(false);
            if (mNtbToolbar != null) {
                mNtbToolbar.setTopTitle(getString(R.string.home_screen_new_estimate).toUpperCase());
            }
            //Clear temp pricing data when create new Estimate
            mPreferManager.clearDefaultPricing();
            mPresenter.getCompanyData();
        }

        if(mCustomViewEstimateDetailFooter != null) {
            // Every footer action is guarded by canClick. The action strings passed on must match
            // the case labels in handleActionFromFooter and startServiceActivity exactly,
            // including "ACTION_SCAN_VIM".
            mCustomViewEstimateDetailFooter.setCustomViewEstimateDetailFooterListener(action -> {
                switch (action) {
                    case SCAN_VIN:
                        if (canClick()) {
                            handleActionFromFooter("ACTION_SCAN_VIM");
                        }
                        break;
                    case VEHICLE_INFO:
                        if (canClick()) {
                            handleActionFromFooter("ACTION_VEHICLE_INFO");
                        }
                        break;
                    case SERVICE:
                        if (canClick()) {
                            handleActionFromFooter("ACTION_SERVICE");
                        }
                        break;
                    default:
                        break;
                }
            });
        }

        // For saved estimates the email history hint appears after 3000 ms until the stored count
        // reaches 3. Each answer adds one, so a count of 1 becomes 2 and the hint shows again next
        // time, while a count of 2 becomes 3 and it stops. NOT_SHOW_AGAIN sets the count straight
        // to 3.
        if (mPreferManager.getEmailHistoryCountDialog() < 3 && !TextUtils.isEmpty(mEstimateId)) {
            handler.postDelayed(() -> showEmailHistoryDialog(getString(R.string.email_history_title), getString(R.string.email_history_des), new ArrayList<String>() {{
                add(TypeButtonDialog.OK_GOT_IT_FOR_NOW.getValue());
                add(TypeButtonDialog.NOT_SHOW_AGAIN.getValue());
            }}, typeButtonDialog -> {
                int count = mPreferManager.getEmailHistoryCountDialog();
                mPreferManager.setEmailHistoryCountDialog(count + 1);
                if (typeButtonDialog == TypeButtonDialog.NOT_SHOW_AGAIN) {
                    mPreferManager.setEmailHistoryCountDialog(3);
                }
            }), 3000);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * The same header instance is reused on every replace.
     */
    @Override
    protected void setUpHeaderView(int resId) {
        if (mEstimateDetailHeaderFragment == null) {
            mEstimateDetailHeaderFragment = EstimateDetailHeaderFragment.newInstance();
        }
        ActivityUtils.replaceFragment(resId, getChildFragmentManager(), mEstimateDetailHeaderFragment, false);
    }

    @Override
    protected void setUpContentView(int resId) {
        if (mEstimateDetailListFragment == null) {
            mEstimateDetailListFragment = EstimateDetailListFragment.newInstance();
        }
        ActivityUtils.replaceFragment(resId, getChildFragmentManager(), mEstimateDetailListFragment, false);
    }

    /**
     * Pushes the current estimate into the header and the list. The website lead marker is shown
     * only when integrations is non-null, and the checklist view only when at least one checklist
     * entry exists.
     */
    private void updateHeader() {
        if (mEstimateDetailHeaderFragment != null) {
            mEstimateDetailHeaderFragment.updateData(mEstimateDetail);
            if (mEstimateDetail.getIntegrations() != null) {
                mEstimateDetailHeaderFragment.showLeadFromWebsite();
            }
        }
        if (mEstimateDetailListFragment != null) {
            mEstimateDetailListFragment.setVehicleList(mEstimateDetail.getVehicles());
            mEstimateDetailListFragment.showViewCheckList(mEstimateDetail.getCheckListDetailList() != null
                    && mEstimateDetail.getCheckListDetailList().size() > 0);
        }
    }

    /**
     * If edits are pending in mDataChange, the vehicle's new status is copied into the list and
     * the presenter saves the estimate together with those edits before saving the vehicle.
     * Otherwise updateVehicle saves the vehicle alone. In both cases the approved count is worked
     * out again and the header redrawn at once. indexVehicle is used without a range check in the
     * first branch, so it must be a valid index there.
     */
    public void updateHeaderApproved(Vehicle vehicle, int indexVehicle) {
        if (mDataChange != null && mDataChange.size() > 0) {
            if (mEstimateDetail.getVehicles() != null && !mEstimateDetail.getVehicles().isEmpty()) {
                Vehicle vehicleInList = mEstimateDetail.getVehicles().get(indexVehicle);
                if (vehicleInList != null && getActivity() != null) {
                    vehicleInList.setStatus(vehicle.getStatus());
                    mPresenter.updateEstimateBeforeUpdateVehicle(getActivity(), mDataChange, mEstimateDetail, vehicle);
                }
            }
        } else {
            updateVehicle(vehicle, indexVehicle);
        }
        updateEstimateDetailNumberApproved();
        mEstimateDetailHeaderFragment.update(mEstimateDetail);
    }

    /**
     * Sends the vehicle to the presenter only when position falls in 0..size-1, there are vehicles
     * and the fragment is attached.
     */
    private void updateVehicle(Vehicle vehicle, int position) {
        if (mEstimateDetail.getVehicles() != null && !mEstimateDetail.getVehicles().isEmpty() &&
                (position > -1 && position < mEstimateDetail.getVehicles().size())
                && getActivity() != null) {
            mPresenter.updateVehicle(getActivity(), mEstimateDetail, vehicle);
        }
    }

    /**
     * Counts vehicles whose status equals the localized "approved" string, ignoring case. Statuses
     * approved, pending and APPROVED give 2. The vehicle list and every status must be non-null.
     */
    public void updateEstimateDetailNumberApproved() {
        int numberApproved = 0;
        for (Vehicle v : mEstimateDetail.getVehicles()) {
            if (v.getStatus().equalsIgnoreCase(getString(R.string.approved))) {
                numberApproved++;
            }
        }
        mEstimateDetail.setNumberApproved(numberApproved);
    }

    /**
     * Leaves selection mode first. A saved estimate asks the server to delete the chosen vehicles,
     * while an unsaved one just keeps the remaining vehicles in memory. The view is redrawn in
     * both cases.
     */
    public void onDeleteVehicle(@NonNull List<Vehicle> remainderVehicles, @NonNull List<Vehicle> deleteVehicles) {
        showMultipleSelect(null, false);
        if (!TextUtils.isEmpty(mEstimateDetail.get_id())) {
            mPresenter.requestDeleteVehicle(getContext(), mEstimateDetail, deleteVehicles);
        } else {
            mEstimateDetail.setVehicles(remainderVehicles);
        }
        updateDataView();
    }

    /**
     * showButton is the estimate's open status. An open estimate with vehicles shows "convert to
     * work order" and hides print and email. Otherwise convert is hidden, and print and email
     * appear if there are vehicles. The custom footer is always hidden here, and whether its
     * add-vehicle button is enabled depends on the vehicle limit from the presenter.
     */
    private void createFloatingActionButton(boolean showButton) {
        clCustomFooter.initDataView(true);
        int numberVehicle = mEstimateDetail.getVehicles().size();
        clCustomFooter.setVisibility(View.GONE);

        if (mEstimateDetail.isStatus() && numberVehicle > 0) {
            clCustomFooter.showFirstButton(RuleUtils.allowedAddMultiVehicle(mPresenter.getLimitedVehicle(), numberVehicle));
            if (mEstimateDetailListFragment != null) {
                mEstimateDetailListFragment.checkAllowAddMultiVehicle(RuleUtils.allowedAddMultiVehicle(mPresenter.getLimitedVehicle(), numberVehicle));
            }
        }
        if (showButton && mEstimateDetail.getVehicles() != null && !mEstimateDetail.getVehicles().isEmpty()) {
            mConvertToWorkOrderBtn.setVisibility(View.VISIBLE);
            CommonUtil.setLimitedPermissionView(mPreferManager.isLimitedPermissionsV2(), mConvertToWorkOrderBtn);
            mPrintPreviewBtn.setVisibility(View.GONE);
            mEmailBtn.setVisibility(View.GONE);
            // Conversion goes through these checks in order: a client with an id, at least one
            // approved vehicle, no required fields left empty, then the checklist. An incomplete
            // checklist opens CheckListFragment in "CONVERT_TO_WO" mode. Otherwise the signature
            // screen opens, and its result comes back as request code 401.
            mConvertToWorkOrderBtn.setOnClickListener(view -> {
                if (TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
                    showDialogSelectClient();
                } else {
                    if (mEstimateDetail.getNumberApproved() > 0) {

                        // The trailing flags here are false, true. The footer path in
                        // onClickCustomAction passes false, false.
                        LinkedHashSet<String> mustFilledFields = mPresenter.getRequiredFields(mEstimateDetail.getClient().getRules(),
                                mEstimateDetail.getVehicles(), mEstimateDetail.getSignature(), false, true);

                        if (mustFilledFields.isEmpty()) {
                            LinkedHashSet<String> requiredSignatureFields = mPresenter.getSignatureRequiredFields(mEstimateDetail.getClient().getRules(),
                                    mEstimateDetail.getVehicles(), mEstimateDetail.getSignature(), false);

                            boolean requireClientSignatureField = !requiredSignatureFields.isEmpty();

                            if (mEstimateDetail.getCheckListDetailList() != null && !mEstimateDetail.getCheckListDetailList().isEmpty()) {
                                if (CommonUtil.isIncompleteChecklist(mEstimateDetail.getCheckListDetailList())) {
                                    CheckListFragment fragment = CheckListFragment.newInstance(mEstimateDetail.getCheckListDetailList(),
                                            CheckListFragment.CheckListType.ESTIMATE,
                                            "CONVERT_TO_WO", mEstimateDetail.isStatus(), false);
                                    // After the checklist is edited, an estimate whose checklist
                                    // is still incomplete or did not pass is only saved. Only a
                                    // complete, passing checklist moves on to the signature
                                    // screen.
                                    fragment.setDoneCallback((checkListDetailList, isPass, currentAction) -> {
                                        mEstimateDetail.setCheckListDetailList(checkListDetailList);
                                        if (CommonUtil.isIncompleteChecklist(mEstimateDetail.getCheckListDetailList())) {
                                            mPresenter.requestUpdateEstimate(false, false, mEstimateDetail);
                                        } else {
                                            if (isPass) {
                                                openSignatureActivity(false, true, !requiredSignatureFields.isEmpty());
                                            } else {
                                                mPresenter.requestUpdateEstimate(false, false, mEstimateDetail);
                                            }
                                        }
                                    });
                                    ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
                                } else {
                                    openSignatureActivity(false, true, requireClientSignatureField);
                                }
                            } else {
                                openSignatureActivity(false, true, requireClientSignatureField);
                            }
                        } else {
                            // Missing fields are joined with ", ", so two missing fields appear as
                            // "VIN, Color" inside the formatted message.
                            showInfoDialog(getString(R.string.to_continue),
                                    getString(R.string.vehicle_required_field_format, TextUtils.join(", ", mustFilledFields)), null);
                        }
                    } else {
                        String message = getString(R.string.notify_not_approved_vehicle);
                        showInformationDialog(message);
                    }
                }
            });
        } else {
            mConvertToWorkOrderBtn.setVisibility(View.GONE);
            if (mEstimateDetail.getVehicles() != null && !mEstimateDetail.getVehicles().isEmpty()) {
                mPrintPreviewBtn.setVisibility(View.VISIBLE);
                mEmailBtn.setVisibility(View.VISIBLE);
                CommonUtil.setLimitedPermissionView(mPreferManager.isLimitedPermissionsV2(), mPrintPreviewBtn, mEmailBtn);
            }
        }
        // Resetting isDoExport makes the client lookup started by sendEmail open the email dialog,
        // not the export dialog.
        mEmailBtn.setOnClickListener(view -> {
            isDoExport = false;
            sendEmail();
        });

        mPrintPreviewBtn.setOnClickListener(view -> printPreview());
    }

    /**
     * A client is required first. requestPrintEstimate then checks for vehicles and saves before
     * printing.
     */
    private void printPreview() {
        if (mEstimateDetail.getClient() == null || TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
            showDialogSelectClient();
        } else {
            requestPrintEstimate();
        }
    }

    /**
     * The footer fragment uses request code 111, so its chosen action returns to onActivityResult
     * as the intent action. Tablets slide it in from the right and phones from the bottom. The
     * content is scaled so it loses the same number of pixels in both directions: at width 1000
     * and height 2000, offsetX = 100 and the Y scale = (2000 - 100) / 2000 = 0.95. hideFooter sets
     * both scales back to 1.
     */
    private void showFooter() {
        mEstimateDetailFooterFragment = EstimateDetailFooterFragment.newInstance(CustomViewEstimateDetailFooter.TypeFooter.CREATE_VEHICLE);
        mEstimateDetailFooterFragment.setTargetFragment(this, 111);
        int enterAnim = R.anim.estimate_fade_in_from_right;
        int exitAnim = R.anim.estimate_fade_out_from_left;
        if (!isTablet()) {
            enterAnim = R.anim.estimate_fade_in_from_bottom;
            exitAnim = R.anim.estimate_fade_out_from_top;
        }
        ActivityUtils.addFragmentWithAnimation(R.id.flContainer, getFragmentManager(), mEstimateDetailFooterFragment,
                true, enterAnim, exitAnim);
        float offsetX = mLlScale.getWidth() - (mLlScale.getWidth() * 0.9f);
        float deltaX = (mLlScale.getHeight() - offsetX) / mLlScale.getHeight();
        mLlScale.setScaleX(0.9f);
        mLlScale.setScaleY(deltaX);
    }

    /**
     * All three actions start a new vehicle. Cached vehicle data is cleared, default pricing is
     * set up, and the client's default services are added only when the estimate is already saved.
     * mUpdatePosition becomes -1, so the result is treated as an add.
     */
    private void handleActionFromFooter(String action) {
        hideFooter();
        switch (action) {
            case "ACTION_SCAN_VIM":
            case "ACTION_SERVICE":
            case "ACTION_VEHICLE_INFO":
                mPreferManager.clearVehicleData();
                mPresenter.initDefaultPricingForVehicle(mPreferManager);
                if (!TextUtils.isEmpty(mEstimateDetail.get_id())) {
                    mPresenter.initDefaultServiceByClient(mPreferManager, mEstimateDetail.getClient());
                }
                mUpdatePosition = -1;
                startServiceActivity(action);
                break;
            default:
                break;
        }

    }

    /**
     * Scanning a VIN goes through the scanner, and its result is forwarded in onActivityResult.
     * The service action opens the vehicle screen on tab 1. The vehicle-info action opens it with
     * a reset flag that is true only for an unsaved estimate. Both vehicle launches use request
     * code 115.
     */
    private void startServiceActivity(String action) {
        if ("ACTION_SCAN_VIM".equalsIgnoreCase(action)) {
            startActivityForResult(ActivityUtils.buildIntentByActivityType(getActivity(), ActivityType.SCAN_VIN),
                    InfoDetailFragment.REQUEST_CODE_VIN_SCAN);
        } else {
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityType.VEHICLE);
            if ("ACTION_SERVICE".equalsIgnoreCase(action)) {
                intent.putExtra("ext_default_tab", 1);
            } else {
                boolean isResetVehicle = TextUtils.isEmpty(mEstimateDetail.get_id());
                intent.putExtra("ext_reset_vehicle", isResetVehicle);
            }
            startVehicleActivity(intent, 115);
        }
        hideFooter();
    }

    /**
     * Needs a client with an id, which brings up an OK-only dialog if missing, and at least one
     * approved vehicle. The signature screen then opens in capture mode without requiring a client
     * signature.
     */
    private void startSignatureFragment() {
        if (TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
            String title = "";
            String message = getString(R.string.dialog_select_client_signature_body);
            String note = getString(R.string.notify_select_a_client_note);
            ArrayList<String> listButton = new ArrayList<String>() {{
                add(TypeButtonDialog.OK.getValue());
            }};
            EstimateDialog.newInstance(title, message, note, listButton).show(getChildFragmentManager(), EstimateDialog.class.getSimpleName());
        } else {
            if (mEstimateDetail.getNumberApproved() > 0) {
                openSignatureActivity(false, false, false);
                hideFooter();
            } else {
                showInformationDialog(getString(R.string.notify_not_approved_vehicle));
            }
        }
    }

    private void hideFooter() {
        mLlScale.setScaleX(1f);
        mLlScale.setScaleY(1f);
    }

    /**
     * The single refresh path after any change to mEstimateDetail. The empty layout and the pinned
     * toolbar follow whether there are zero vehicles. The presenter is also asked to recompute
     * totals. getVehicles() must be non-null here.
     */
    private void updateDataView() {
        updateLayoutNew(mEstimateDetail.getVehicles().size() == 0);
        disableCollapse(mEstimateDetail.getVehicles().size() == 0);
        updateToolbar();
        createFloatingActionButton(mEstimateDetail.isStatus());
        updateLayoutClientDetail();
        updateHeader();
        mPresenter.requestUpdateTotalEstimate(getActivity(), mEstimateDetail);
        updateEstimateDetailForCloseEstimate();
    }

    /**
     * The header is optional here, but the list fragment must already exist. Its edit controls
     * follow the open status and the signature.
     */
    private void updateEstimateDetailForCloseEstimate() {
        if (mEstimateDetailHeaderFragment != null) {
            mEstimateDetailHeaderFragment.updateLayoutCloseEstimate(mEstimateDetail);
        }
        mEstimateDetailListFragment.updateEditUI(mEstimateDetail.isStatus(), mEstimateDetail.getSignature());
    }

    /**
     * Flags of 0 pin the collapsing toolbar. Otherwise it scrolls, collapses until it exits and
     * snaps. Setting the layout params again is what makes the change take effect.
     */
    private void disableCollapse(boolean disable) {
        if (mClToolbar != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mClToolbar.getLayoutParams();
            if (disable) {
                params.setScrollFlags(0);
            } else {
                params.setScrollFlags(
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            }
            mClToolbar.setLayoutParams(params);
        }
    }

    /**
     * Runs only for a saved estimate, one with a positive number and a creation date. It sets a
     * title built from the number through four_numbers_format and a date subtitle. A new estimate
     * keeps the title set in onViewCreated.
     */
    private void updateToolbar() {
        if (mNtbToolbar != null && mEstimateDetail.getNumber() > 0 && mEstimateDetail.getDateCreated() != null) {
            mNtbToolbar.setTopTitle(
                    getString(R.string.estimate2) + " #" + getString(R.string.four_numbers_format, mEstimateDetail.getNumber()));
            mNtbToolbar.setTopSubTitle(DateUtils.formatDate(mEstimateDetail.getDateCreated()));
            mNtbToolbar.showSubTitle(true);
        }
    }

    private void setListener() {
        if (clCustomFooter != null) {
            clCustomFooter.setOnCustomESTIVActionFooterListener(this);
        }
    }

    @Override
    public void requestGetEstimateSuccess(EstimateDetail estimateDetail) {
        mEstimateDetail = estimateDetail;
        updateAuthor();
        updateDataView();
        updateDataRightMenu();
    }

    /**
     * The presenter is given the new id so later update and delete requests go to the created
     * estimate rather than creating another one.
     */
    @Override
    public void requestCreateEstimateSuccess(EstimateDetail estimateDetail) {
        mEstimateDetail = estimateDetail;
        mPresenter.setId(mEstimateDetail.get_id());
        updateAuthor();
        updateDataView();
        updateDataRightMenu();
    }

    /**
     * One client lookup serves both export and email, and isDoExport decides which. Export needs
     * at least one export credit, and any existing "Export dialog" is removed before the new one
     * is shown, so only one is open. The export dialog calls back into onExport.
     */
    @Override
    public void requestGetClientSuccess(Client client) {
        if (isDoExport) {
            isDoExport = false;
            if (client.getCompanyData().getExportCredits() > 0 && getFragmentManager() != null) {
                Fragment prev = getFragmentManager().findFragmentByTag("Export dialog");
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                if (prev != null) {
                    ft.remove(prev).commit();
                }
                ExportEstimateDetailDialog d = ExportEstimateDetailDialog.newInstance(client);
                d.setCancelable(true);
                d.setExportListener(this);
                d.setVehicleList(mEstimateDetail.getVehicles());
                d.show(getFragmentManager(), "Export dialog");
            } else {
                showInformationDialog(getString(R.string.msg_no_credit_to_export));
            }
        } else {
            // The email dialog receives one-element lists, a single formatted number and a single
            // id, along with total, currency and the supplement, parts and photo flags of this
            // estimate.
            EstimateDetail estimateDetail = mEstimateDetail;
            List<String> numbers = new ArrayList<>();
            numbers.add("#" + getString(R.string.four_numbers_format, estimateDetail.getNumber()));
            List<String> ids = new ArrayList<>();
            ids.add(estimateDetail.get_id());
            boolean hasSupplement = estimateDetail.isHasSupplement();
            boolean hasPart = estimateDetail.isHasPart();
            String claim = estimateDetail.getClaim();
            SendEmailDialog dialog = SendEmailDialog.newInstance();
            dialog.setClient(client);
            dialog.setStartFrom(R.string.detail_estimate);
            dialog.setClaim(claim);
            dialog.setNumbers(numbers);
            dialog.setIds(ids);
            dialog.setTotal(estimateDetail.getTotal());
            dialog.setCurrency(estimateDetail.getCurrency());
            dialog.setSupplement(hasSupplement);
            dialog.setHasPart(hasPart);
            dialog.setHasPhotoAttached(estimateDetail.isHasPhoto());
            dialog.setOnSendEmailListener(new SendEmailDialog.OnSendEmailListener() {
                @Override
                public void onSend(boolean confirmAddContact, SendEmailRequest request, String langCode) {
                    if (confirmAddContact) {
                        // If a new contact should be added, YES appends the last contact in the
                        // request (index 2 of three) to the client and saves the client. The email
                        // is then sent from requestUpdateClientSuccess. NO sends without saving
                        // the contact.
                        showYesNoConfirmDialog(getString(R.string.confirm_add_contact), typeButtonDialog -> {
                            switch (typeButtonDialog) {
                                case YES:
                                    if (request.getContact() != null && request.getContact().size() != 0) {
                                        int lastPosAdded = request.getContact().size() - 1;
                                        client.getContacts().add(request.getContact().get(lastPosAdded));
                                        mPresenter.requestUpdateClient(client, request, langCode);
                                    }
                                    break;
                                case NO:
                                    mPresenter.requestSendEmail(getActivity(), request, mEstimateDetail, langCode);
                                    break;
                            }
                        });
                    } else {
                        mPresenter.requestSendEmail(getActivity(), request, mEstimateDetail, langCode);
                    }
                }

                @Override
                public void onEmailCancel() {
                }
            });
            if (getFragmentManager() != null) {
                dialog.show(getFragmentManager(), "Send Email Dialog");
            }
        }
    }

    /**
     * After a save, a pending exit pops the screen. Otherwise the view and the right menu are
     * redrawn with the saved data.
     */
    @Override
    public void requestUpdateEstimateSuccess() {
        if (isNeedToBack) {
            getActivity().onBackPressed();
            isNeedToBack = false;
        } else {
            updateDataView();
            updateDataRightMenu();
        }
    }

    @Override
    public void requestUpdateEstimateSupplementSuccess() {
        // After the supplement flag is saved, the send continues like sendEmail's second branch.
        // isDoExport is left unchanged, so the same export or email dialog still opens.
        mPresenter.requestGetClientDetail(mEstimateDetail.getClient().get_id());
    }

    @Override
    public void requestUpdateEstimateError(String error) {
        requestError(error);
    }

    @Override
    public void requestDeleteEstimateSuccess() {
        // The flag is set before popping so this screen's back handling allows the pop. The
        // success dialog is then shown from the still-attached fragment.
        isNeedToBack = true;
        getActivity().onBackPressed();
        showInformationDialog(getString(R.string.success_title), getString(R.string.msg_delete_estimate_success));
    }

    @Override
    public void requestUpdateClientSuccess(SendEmailRequest request, String langCode) {
        mPresenter.requestSendEmail(getActivity(), request, mEstimateDetail, langCode);
    }

    @Override
    public void requestSendEmailSuccess() {
        showInformationDialog(getString(R.string.success_title), getString(R.string.msg_email_success));
    }

    /**
     * More than one work order uses the count, the plural noun and "were". Otherwise it uses
     * "one", the singular noun and "was". For 3 the arguments are "3", work orders in lower case,
     * and "were".
     */
    @Override
    public void requestCreateWorkOrderSuccess(int noCreatedWorkOrders, boolean isShouldUpdateEstimateNumber) {
        String msg;
        if (noCreatedWorkOrders > 1) {
            msg = getString(R.string.notify_created_work_order, String.valueOf(noCreatedWorkOrders),
                    getString(R.string.work_orders).toLowerCase(Locale.getDefault()), "were");
        } else {
            msg = getString(R.string.notify_created_work_order, getString(R.string.one),
                    getString(R.string.detail_work_order).toLowerCase(Locale.getDefault()), "was");
        }
        ArrayList<String> listButton = new ArrayList<String>() {{
            add(TypeButtonDialog.RETURN_TO_ESTIMATE.getValue());
            add(TypeButtonDialog.GO_TO_WORK_ORDERS.getValue());
        }};
        String title = getString(R.string.success_title);
        String message = getString(R.string.wo_success_message);
        showCommonDialog(title, message, msg, listButton, typeButtonDialog -> {
            // Returning or cancelling reloads the now-converted estimate, unless the screen was
            // opened from home, in which case the main activity selects the estimate section.
            // GO_TO_WORK_ORDERS selects the work order section.
            if (TypeButtonDialog.RETURN_TO_ESTIMATE.equals(typeButtonDialog)
                    || TypeButtonDialog.CANCEL.equals(typeButtonDialog)) {
                boolean isFromHome = getArguments() != null && getArguments().getBoolean("KEY_ESTIMATE_OPEN_FROM_HOME");
                if (!isFromHome) {
                    mPresenter.requestGetEstimate(mEstimateDetail.get_id());
                } else {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).updateLeftmenuSelectedEstimate();
                    }
                }
            } else if (TypeButtonDialog.GO_TO_WORK_ORDERS.equals(typeButtonDialog)) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).updateLeftmenuSelectedWorkOrder();
                }
            }
        });
    }

    /**
     * Runs after the pre-print save. ESTIMATE is always an option, and SUPPLEMENT and PART_LIST
     * are added when the estimate has them. With only ESTIMATE, the print screen opens directly
     * with PDF type 4. Otherwise a chooser adds CANCEL, and SUPPLEMENT maps to 5, PART_LIST to 6,
     * and ESTIMATE and every other value to 4.
     */
    @Override
    public void requestUpdateEstimateBeforePrintSuccess() {
        updateDataView();

        ArrayList<String> list = new ArrayList<>();
        list.add(TypeButtonDialog.ESTIMATE.getValue());
        if (mEstimateDetail.isHasSupplement()) {
            list.add(TypeButtonDialog.SUPPLEMENT.getValue());
        }
        if (mEstimateDetail.isHasPart()) {
            list.add(TypeButtonDialog.PART_LIST.getValue());
        }

        if (list.size() == 1) {
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityType.PRINT);
            intent.putExtra("PDF_TYPE_KEY", 4);
            intent.putExtra("PDF_ID_KEY", mEstimateDetail.get_id());
            startActivity(intent);
        } else {
            list.add(TypeButtonDialog.CANCEL.getValue());
            EstimateDialog dialogPrinter = EstimateDialog.newInstance(null, null, null, list);
            dialogPrinter.setOnClickListener(typeButtonDialog -> {
                int type;
                switch (typeButtonDialog) {
                    case SUPPLEMENT:
                        type = 5;
                        break;
                    case PART_LIST:
                        type = 6;
                        break;
                    case ESTIMATE:
                    default:
                        type = 4;
                        break;
                }
                Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityType.PRINT);
                intent.putExtra("PDF_TYPE_KEY", type);
                intent.putExtra("PDF_ID_KEY", mEstimateDetail.get_id());
                startActivity(intent);
            });
            dialogPrinter.show(getChildFragmentManager(), dialogPrinter.getClass().getSimpleName());
        }
    }

    /**
     * The picked client is applied only if its currency matches the estimate. The presenter then
     * calls updateEstimateDataDone to save.
     */
    private void clientSelected(Intent data) {
        if (mPresenter.checkMatchCurrencyClient(getActivity(), data, mEstimateDetail)) {
            mPresenter.updateEstimateData(getActivity(), data, mEstimateDetail);
        } else {
            showInformationDialog(getString(R.string.currency_not_match));
        }
    }

    /**
     * The collapse container shows only when vehicles exist and the empty-state footer only when
     * none do. The option menu appears once either vehicles or a client exist.
     */
    private void updateLayoutClientDetail() {
        boolean havaVehicle = mEstimateDetail.getVehicles().size() > 0;
        boolean havaClient = mEstimateDetail.getClient() != null;
        mFlContainer.setVisibility(havaVehicle ? View.VISIBLE : View.GONE);
        mFlFooter.setVisibility(havaVehicle ? View.GONE : View.VISIBLE);
        getNormalTopNavigationBar().setShowOptionMenu(havaVehicle || havaClient);
    }

    /**
     * Unsaved estimates are created here and saved ones updated. This is where picking a client
     * first makes a new estimate persistent.
     */
    @Override
    public void updateEstimateDataDone() {
        if (TextUtils.isEmpty(mEstimateDetail.get_id())) {
            mPresenter.requestCreateEstimate(mEstimateDetail);
        } else {
            mPresenter.requestUpdateEstimate(false, false, mEstimateDetail);
        }
    }

    /**
     * Request codes come from this class. 101 is the client picker, 114 a service fragment, 115
     * the vehicle screen, 401 the signature screen and 111 the add-vehicle footer. 114 and 115
     * both save the vehicle through updateOrAddVehicle, not in quick mode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    clientSelected(data);
                    break;
                case 114:
                case 115:
                    updateOrAddVehicle(false);
                    break;
                // Forwards the scanned or hand-entered VIN to the vehicle screen, whose result
                // returns as 115. A result with no extras returns early and skips the price and
                // menu refresh at the end.
                case InfoDetailFragment.REQUEST_CODE_VIN_SCAN:
                    Bundle bundle = data.getExtras();
                    if (bundle == null) return;
                    boolean addVinManually = false;
                    if (bundle.containsKey("add_code_manually")) {
                        addVinManually = bundle.getBoolean("add_code_manually", false);
                    }
                    String scannedCode = bundle.getString("scanned_code");
                    Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityType.VEHICLE);
                    intent.putExtra("ext_select_vin_code", scannedCode);
                    intent.putExtra("ext_select_vin", true);
                    intent.putExtra("ext_add_vin_code_manually", addVinManually);
                    intent.putExtra("estimate", true);
                    intent.putExtra("ext_client_name", mEstimateDetail.getClient() != null
                            ? mEstimateDetail.getClient().getName() : "");
                    startActivityForResult(intent, 115);
                    break;
                // A captured signature closes the estimate: status becomes false and it is saved
                // with the first flag set, which showCreateWOConfirmDialog also uses for work
                // order creation.
                case 401:
                    mEstimateDetail.setSignature(data.getStringExtra("KEY_SIGNATURE_S3"));
                    mEstimateDetail.setStatus(false);
                    mPresenter.requestUpdateEstimate(true, false, mEstimateDetail);
                    break;
                case 111:
                    String action = data.getAction();
                    Objects.requireNonNull(action);
                    handleActionFromFooter(action);
                    break;
                default:
                    break;
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_FIRST_USER) {
            String msg = getString(R.string.notify_no_match_currency_client);
            showInformationDialog(msg);
        } else if (resultCode == 291) {
            mEstimateDetail.setStatus(false);
            mPresenter.requestUpdateEstimate(true, false, mEstimateDetail);
        }
        // Any result carrying data may change price visibility. If the extra is absent the price
        // is shown, since the default is true.
        if (data != null && mEstimateDetailHeaderFragment != null && mEstimateDetailHeaderFragment.isAdded()) {
            boolean showPrice = data.getBooleanExtra("SIGNATURE_SHOW_PRICE", true);
            mEstimateDetailHeaderFragment.showPrice(showPrice);
        }

        updateDataRightMenu();
    }

    /**
     * For an unsaved estimate that differs from a blank EstimateDetail, the exit-or-cancel dialog
     * is shown and EXIT is handled in onClickButton. A blank one just leaves. A saved estimate
     * leaves directly unless edits are pending. Pending edits are saved first, and
     * requestUpdateEstimateSuccess then pops because isNeedToBack is set. Cached vehicle data is
     * cleared in every case.
     */
    private void checkEstimate() {
        if (mEstimateDetail.isNotCreated()) {
            if (mEstimateDetail != null && !mEstimateDetail.equals(new EstimateDetail())) {
                String title = getString(R.string.title_dialog);
                String message = getString(R.string.body_message_dialog);
                String note = getString(R.string.note_message_dialog);
                ArrayList<String> listButton = new ArrayList<String>() {{
                    add(TypeButtonDialog.EXIT.getValue());
                    add(TypeButtonDialog.CANCEL.getValue());
                }};
                EstimateDialog dialog = EstimateDialog.newInstance(title, message, note, listButton);
                dialog.setOnClickListener(this);
                dialog.show(getChildFragmentManager(), EstimateDialog.class.getSimpleName());
            } else {
                isNeedToBack = true;
                getActivity().onBackPressed();
            }
        } else {
            isNeedToBack = true;
            if (mDataChange.size() >= 1) {
                mDataChange.put("_id", mEstimateDetail.get_id());
                mDataChange.put("totalApproved", mEstimateDetailHeaderFragment.getTotalApproved());
                mPresenter.updateEstimateWithBody(mDataChange);
            } else {
                getActivity().onBackPressed();
            }
        }
        mPreferManager.clearVehicleData();
    }

    private void doBack() {
        checkEstimate();
    }

    @Override
    public void requestError(String error) {
        showInformationDialog(getString(R.string.fail_title), error);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * The vehicle screen's loading overlay, shown by sendEventLoadingToVehicleActivity(true), is
     * hidden once here together with this screen's own loading dialog.
     */
    @Override
    public void hideLoading() {
        if (isSendEventLoadingToVehicleActivity) {
            isSendEventLoadingToVehicleActivity = false;
            sendEventLoadingToVehicleActivity(false);
        }
        dismissLoadingDialog();
    }

    /**
     * After a vehicle is added locally, mUpdatePosition points at the new vehicle so later edits
     * target it.
     */
    @Override
    public void addVehicleSuccess() {
        updateDataView();
        checkPositionUpdate();
    }

    /**
     * Detaching here stops presenter callbacks from reaching views that are gone. onViewCreated
     * attaches again when the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDetachView();
        }
        super.onDestroyView();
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
     * A null result means the vehicles and currency passed verification. Any other value is the
     * message shown to the user instead of exporting.
     */
    @Override
    public void onExport(ExportRequest request) {
        String verifyError = mPresenter.exportVerification(getActivity(), mEstimateDetail.getVehicles(),
                mEstimateDetail.getCurrency());
        if (verifyError == null) {
            mPresenter.requestExport(request, mEstimateDetail.get_id());
        } else {
            showConfirmDialog(verifyError, null);
        }
    }

    /**
     * The history is shown in a full-screen dialog. If the list is null or empty, the list stays
     * empty and the tvEmpty text is shown instead.
     */
    @Override
    public void getExportHistorySuccess(List<ExportHistory> exportHistoryList) {
        View viewContent = LayoutInflater.from(getActivity()).inflate(R.layout.layout_export_history, null, false);
        viewContent.findViewById(R.id.btnOk).setOnClickListener(view -> {
            if (mDialogExportHistory != null) {
                mDialogExportHistory.dismiss();
            }
        });

        if (exportHistoryList != null && !exportHistoryList.isEmpty()) {
            RecyclerView rvExportHistory = (RecyclerView) viewContent.findViewById(R.id.rvExportHistory);
            rvExportHistory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            ExportHistoryAdapter adapter = new ExportHistoryAdapter(getActivity());
            adapter.setExportHistoryList(exportHistoryList);
            rvExportHistory.setAdapter(adapter);
        } else {
            viewContent.findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        alertDialogBuilder.setView(viewContent);
        mDialogExportHistory = alertDialogBuilder.create();
        mDialogExportHistory.show();
    }

    /**
     * An empty or null message closes nothing and shows nothing. Export failures are reported
     * through this same dialog.
     */
    @Override
    public void getExportHistoryFail(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setPositiveButton(R.string.ok, null);
        alertDialogBuilder.setMessage(msg).show();
    }

    /**
     * The 15 dp padding is turned into pixels for the device before being applied on all four
     * sides.
     */
    @Override
    public void exportSuccess() {
        int p = (int) CommonUtil.pxFromDp(getActivity(), 15);
        TextView textView = new TextView(getActivity());
        textView.setPadding(p, p, p, p);
        TextViewCompat.setTextAppearance(textView, android.R.style.TextAppearance_Medium);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_color));
        textView.setText(getString(R.string.export_process_message));
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),
                R.style.ExportSuccessDialog);
        alertDialogBuilder.setView(textView);
        alertDialogBuilder.setPositiveButton(R.string.ok, null);
        alertDialogBuilder.show();
    }

    @Override
    public void exportEstimateFail(String msg) {
        getExportHistoryFail(msg);
    }

    /**
     * The picker uses request code 101, so its result goes to clientSelected through
     * onActivityResult.
     */
    @Override
    public void onChangeClient() {
        Fragment fragment = ClientPickerFragment.newInstance();
        fragment.setTargetFragment(this, 101);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    }

    @Override
    public void onViewSignature() {
        openSignatureActivity(true, false, false);
    }

    @Override
    public void onSignature() {
        openSignatureActivity(true, false, false);
    }

    /**
     * Each menu action either edits the estimate in memory or opens a dialog or screen. The DELETE
     * and CLOSE_ESTIMATE confirmations use this fragment as listener, so the chosen button is
     * handled in onClickButton.
     */
    @Override
    public void onMenuItemSelected(MenuItem item) {
        switch (item.getMenuItemType()) {
            case DELETE_VEHICLE:
                showMultipleSelect(item.getMenuItemType(), true);
                break;
            case DELETE:
                showPopupEstimateDialog(getString(R.string.are_you_sure), getString(R.string.estimate_delete_confirm),
                        getString(R.string.cannot_be_undone), new ArrayList<String>() {{
                            add(getString(R.string.delete));
                            add(getString(R.string.cancel));
                        }});
                break;
            case CLOSE_ESTIMATE:
                // An incomplete checklist blocks closing and shows a checklist notice instead of
                // the close confirmation.
                if (CommonUtil.isIncompleteChecklist(mEstimateDetail.getCheckListDetailList())) {
                    CheckListDialog checkListDialog = CheckListDialog.newInstance(getString(R.string.check_list_dialog_title),
                            getString(R.string.check_list_dialog_sub_title),
                            getString(R.string.close_est_check_list_dialog_description),
                            getString(R.string.check_list_dialog_done));
                    checkListDialog.show(getFragmentManager(), null);
                } else {
                    showPopupEstimateDialog("", getString(R.string.estimate_close_confirm), "", new ArrayList<String>() {{
                        add(getString(R.string.cancel));
                        add(getString(R.string.close_estimate));
                    }});
                }
                break;
            case REOPEN_ESTIMATE:
                EstimateDialog reopenDialog = EstimateDialog.newInstance("", getString(R.string.body_message_dialog_reopen), "",
                        new ArrayList<String>() {{
                            add(TypeButtonDialog.OK.getValue());
                        }});
                // Reopening clears the signature and marks the estimate open before saving.
                reopenDialog.setOnClickListener(typeButtonDialog -> {
                    if (TypeButtonDialog.OK.equals(typeButtonDialog)) {
                        mEstimateDetail.setStatus(true);
                        mEstimateDetail.setSignature("");
                        mPresenter.requestUpdateEstimate(false, false, mEstimateDetail);
                    }
                });
                reopenDialog.show(getChildFragmentManager(), EstimateDialog.class.getSimpleName());
                break;
            case APPROVE_ALL:
                // The list marks every vehicle approved, the count and header are updated at once,
                // and the presenter saves the approvals.
                mEstimateDetailListFragment.approvedAll();
                updateEstimateDetailNumberApproved();
                mEstimateDetailHeaderFragment.update(mEstimateDetail);
                mPresenter.updateEstimateApproveAllVehicle(mEstimateDetail);
                break;
            case EXPORT_ESTIMATE:
            case EMAIL:
                // Export and email share sendEmail. The flag decides which dialog opens once the
                // client is fetched.
                isDoExport = item.getMenuItemType().equals(MenuItem.MenuItemType.EXPORT_ESTIMATE);
                sendEmail();
                break;
            case PRINT:
                printPreview();
                break;
            case DISCOUNT:
                // If the estimate has no pricing yet, one is built from company data. The discount
                // is written to both pricing and client, and the client must be non-null. These
                // values are not added to mDataChange.
                if (mEstimateDetail.getPricing() == null) {
                    mEstimateDetail.setPricing(new Pricing(mPreferManager.getCompanyData()));
                }
                mEstimateDetail.getPricing().setDiscountRate(item.getDiscountRate());
                mEstimateDetail.getPricing().setDiscountFlat(item.getDiscountFlat());
                mEstimateDetail.getPricing().setDiscountType(item.getDiscountType());

                EstimateClient c = mEstimateDetail.getClient();
                c.setDiscountFlat(item.getDiscountFlat());
                c.setDiscountRate(item.getDiscountRate());
                c.setDiscountType(item.getDiscountType());

                updatePriceHeader();
                break;
            case TAX_LABOR:
                mEstimateDetail.setTaxLabor(item.isTaxLabor());
                updatePriceHeader();
                // Tax changes always apply in memory, but are queued for saving only when the
                // client has an id.
                if (!TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
                    mDataChange.put("taxLabor", item.isTaxLabor());
                }
                break;
            case TAX_RATE:
                mEstimateDetail.setTax(item.getTaxRate());
                if (mEstimateDetail.getPricing() != null) {
                    // A new tax rate resets the secondary tax to 0.0 on the pricing, and the whole
                    // pricing object is queued with it.
                    mEstimateDetail.getPricing().setSecondaryTax(0.0);
                    mEstimateDetail.getPricing().setTax(item.getTaxRate());
                }
                updatePriceHeader();
                if (!TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
                    mDataChange.put("tax", item.getTaxRate());
                    mDataChange.put("pricing", mEstimateDetail.getPricing());
                }
                break;
            case TAX_PARTS:
                mEstimateDetail.setTaxParts(item.isTaxParts());
                updatePriceHeader();
                if (!TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
                    mDataChange.put("taxParts", item.isTaxParts());
                }
                break;
            case ALERT:
                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(),
                        ReminderFragment.newInstance(mEstimateDetail.getClient().get_id(),
                                mEstimateDetail.getClient().getPhone(),
                                mEstimateDetail.getClient().getName(),
                                mEstimateDetail.getVehiclesInfo()),
                        true);
                break;
            case EMAIL_HISTORY:
                // Unlike the other screens opened here, the email history screen uses the parent
                // fragment manager, with type 1 and the id from the arguments.
                ActivityUtils.addFragment(R.id.flContainer, getParentFragmentManager(),
                        EmailHistoryFragment.newInstance(1, mEstimateId), true);
                break;
            case EXPORT_HISTORY:
                if (!TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
                    mPresenter.getExportHistory(mEstimateDetail.get_id());
                } else {
                    showDialogSelectClient();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The estimate is saved before printing, and requestUpdateEstimateBeforePrintSuccess offers
     * the print options. With no vehicles, a notice is shown instead.
     */
    private void requestPrintEstimate() {
        if (mEstimateDetail.getVehicles().size() == 0) {
            String message = getString(R.string.notify_no_vehicle, getString(R.string.vehicle));
            showInformationDialog(message);
        } else {
            mPresenter.requestUpdateBeforePrintEstimate(mEstimateDetail);
        }
    }

    /**
     * Entering selection mode pins and expands nothing: collapse is turned off, and the header,
     * custom footer and convert button are hidden. Leaving it expands the app bar again. The top
     * bar selection mode is used only on phones. The subtitle comes back on leaving only for a
     * saved estimate.
     */
    private void showMultipleSelect(MenuItem.MenuItemType menuItemType, boolean multipleSelection) {
        disableCollapse(multipleSelection);
        expandAppBar(!multipleSelection);
        mHeaderView.setVisibility(multipleSelection ? View.GONE : View.VISIBLE);
        clCustomFooter.setVisibility(View.GONE);
        if (mEstimateDetail.getVehicles() != null && !mEstimateDetail.getVehicles().isEmpty()) {
            mConvertToWorkOrderBtn.setVisibility(multipleSelection ? View.GONE : View.VISIBLE);
            CommonUtil.setLimitedPermissionView(mPreferManager.isLimitedPermissionsV2(), mConvertToWorkOrderBtn);
        }
        mEstimateDetailListFragment.showMultipleSelect(multipleSelection);
        if (mEstimateFooterView != null) {
            mEstimateFooterView.showAction(multipleSelection, menuItemType);
        }
        if (!isTablet() && getNormalTopNavigationBar() != null) {
            getNormalTopNavigationBar().setEnableSelectionMode(multipleSelection);
        }

        if (mNtbToolbar != null) {
            if (!TextUtils.isEmpty(mEstimateDetail.get_id())) {
                mNtbToolbar.showSubTitle(!multipleSelection);
            } else {
                mNtbToolbar.showSubTitle(false);
            }
        }
    }

    /**
     * Buttons pressed here are delivered to onClickButton.
     */
    private void showPopupEstimateDialog(String title, String message, String note, ArrayList<String> listButton) {
        EstimateDialog estimateDialog = EstimateDialog.newInstance(title, message, note, listButton);
        estimateDialog.setOnClickListener(this);
        estimateDialog.show(getChildFragmentManager(), EstimateDialog.class.getSimpleName());
    }

    /*
     * implement OnTopBarSelectionListener
     * */
    @Override
    public void onSelected(boolean isAllSelected) {
        mEstimateDetailListFragment.updateSelectAll(isAllSelected);
    }

    @Override
    public void onCancelSelection() {
        showMultipleSelect(null, false);
    }

    /**
     * A missing client id means the estimate was never saved on the server. In that case
     * CLOSE_ESTIMATE and DELETE just discard cached vehicle data and leave. With a client,
     * CLOSE_ESTIMATE saves the estimate as closed and DELETE calls the server only when the
     * estimate has an id.
     */
    @Override
    public void onClickButton(TypeButtonDialog typeButtonDialog) {
        EstimateClient c = mEstimateDetail.getClient();
        switch (typeButtonDialog) {
            case CLOSE_ESTIMATE:
                if (c == null || TextUtils.isEmpty(c.get_id())) {
                    mPreferManager.clearVehicleData();
                    isNeedToBack = true;
                    getActivity().onBackPressed();
                } else {
                    mEstimateDetail.setStatus(false);
                    mPresenter.requestUpdateEstimate(false, false, mEstimateDetail);
                }
                break;
            case EXIT:
                isNeedToBack = true;
                getActivity().onBackPressed();
                break;
            case DELETE:
                if (c == null || TextUtils.isEmpty(c.get_id())) {
                    mPreferManager.clearVehicleData();
                    isNeedToBack = true;
                    getActivity().onBackPressed();
                } else {
                    if (!TextUtils.isEmpty(mEstimateDetail.get_id())) {
                        mPresenter.requestDeleteEstimate(mEstimateDetail.get_id());
                    }
                }
                break;
            // CONTINUE comes from the date-change warning on a closed estimate. It opens the date
            // picker and clears the signature, so the header and list stop showing it.
            case CONTINUE:
                showPickDateDialog();
                mEstimateDetail.setSignature("");
                if (mEstimateDetailHeaderFragment != null) {
                    mEstimateDetailHeaderFragment.updateLayoutCloseEstimate(mEstimateDetail);
                    mEstimateDetailListFragment.showViewSignature(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The signature screen returns on request code 401. Its SIGNATURE_SHOW_PRICE extra is read
     * back for every result that carries data.
     */
    private void openSignatureActivity(boolean isViewAction, boolean isAutoUpdate, boolean requireClientSignature) {
        Intent intent = new Intent(getActivity(), SignatureActivity.class);
        intent.putExtra("SIGNATURE_VIEW_MODE", isViewAction);
        intent.putExtra("VIEW_SIGNATURE", mEstimateDetail.getSignature());
        intent.putExtra("SIGNATURE_INTRO_CONTENT_KEY", mPresenter.getSignatureIntro());
        intent.putExtra("SIGNATURE_TOTAL_KEY", mEstimateDetail.getTotalApproved());
        intent.putExtra("SIGNATURE_CURRENCY_KEY", mEstimateDetail.getCurrency());
        intent.putExtra("SIGNATURE_NUMBER", mPresenter.getSignatureEstimateNumber(mEstimateDetail.getNumber()));
        intent.putExtra("SIGNATURE_SHOW_PRICE", mEstimateDetailHeaderFragment.getShowPrice());
        intent.putExtra("SIGNATURE_FROM", getString(R.string.estimate));
        intent.putExtra("SIGNATURE_CLOSE_INVOICE", true);
        intent.putExtra("KEY_REQUIRE_SIGNATURE", requireClientSignature);
        startActivityForResult(intent, 401);
    }

    /**
     * A closed estimate gets the fixed closed menu. An open one gets freshly generated items, with
     * the discount and tax values copied from the estimate so the menu shows its current settings.
     */
    private void updateDataRightMenu() {
        if (!mEstimateDetail.isStatus()) {
            getTopNavigationController().initRightMenuUI(
                    MenuItemGenerator.getMenuItemByType(mPreferManager, MenuItem.MenuType.ESTIMATE_DETAIL_CLOSED),
                    MenuItem.MenuType.ESTIMATE_DETAIL_CLOSED);
        } else {
            List<MenuItem> listItemMenu = MenuItemGenerator.generateOpenESTDetailMenuItem(getActivity(), mPreferManager, mEstimateDetail);
            for (MenuItem item : listItemMenu) {
                switch (item.getMenuItemType()) {
                    case DISCOUNT:
                        updateItemDiscount(item);
                        break;
                    case TAX_LABOR:
                        item.setTaxLabor(mEstimateDetail.isTaxLabor());
                        break;
                    case TAX_RATE:
                        item.setTaxRate(mEstimateDetail.getTax());
                        break;
                    case TAX_PARTS:
                        item.setTaxParts(mEstimateDetail.isTaxParts());
                        break;
                }
            }

            getTopNavigationController()
                    .initRightMenuUI(listItemMenu, MenuItem.MenuType.ESTIMATE_DETAIL_OPEN);
        }
    }

    /**
     * The estimate client's discount comes first and company data is the fallback. With neither
     * present, rate, flat amount and type stay 0.
     */
    private void updateItemDiscount(MenuItem item) {
        CompanyData c = mPreferManager.getCompanyData();
        double discountRate = 0.0;
        double discountFlag = 0.0;
        int discountType = 0;

        EstimateClient ec = mEstimateDetail.getClient();
        if (ec != null) {
            discountRate = mEstimateDetail.getClient().getDiscountRate();
            discountFlag = mEstimateDetail.getClient().getDiscountFlat();
            discountType = mEstimateDetail.getClient().getDiscountType();
        } else if (c != null) {
            discountRate = c.getDiscountRate();
            discountFlag = c.getDiscountFlat();
            discountType = c.getDiscountType();
        }

        item.setDiscountRate(discountRate);
        item.setDiscountFlat(discountFlag);
        item.setDiscountType(discountType);
    }

    private void updatePriceHeader() {
        mEstimateDetailHeaderFragment.update(mEstimateDetail);
    }

    /**
     * Only open estimates can be edited. mUpdatePosition is set so the result updates this vehicle
     * and does not add a new one. The screen opens on tab 1 when year, make and model are all
     * filled, otherwise on tab 0.
     */
    @Override
    public void onItemClick(Vehicle vehicle, int position) {
        if (!canClick()) {
            return;
        }
        if (mEstimateDetail != null && mEstimateDetail.isStatus()) {
            mUpdatePosition = position;
            Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityType.VEHICLE);
            if (!TextUtils.isEmpty(vehicle.getYear()) && !TextUtils.isEmpty(vehicle.getMake())
                    && !TextUtils.isEmpty(vehicle.getModel())) {
                intent.putExtra("ext_default_tab", 1);
            } else {
                intent.putExtra("ext_default_tab", 0);
            }
            intent.putExtra("ext_select_vin_code", vehicle.getVin());
            intent.putExtra("ext_reset_vehicle", false);
            startVehicleActivity(intent, 115);
        }
    }

    /**
     * The top bar shows the selection count. A selection switches it to its deselect-all state,
     * and a deselection to its select-all state.
     */
    @Override
    public void onItemSelect(int position, boolean selected) {
        NormalTopNavigationBar normalTopNavigationBar = mNtbToolbar;

        if (normalTopNavigationBar != null) {
            normalTopNavigationBar.getTopBarSelectionView().setSelectedItems(position);
            if (selected) {
                normalTopNavigationBar.getTopBarSelectionView().returnDeselectAllState();
            } else {
                normalTopNavigationBar.getTopBarSelectionView().returnSelectAllState();
            }
        }
    }

    @Override
    public void onClickCancel() {
        showMultipleSelect(null, false);
    }

    @Override
    public void onGetCompanySuccess(CompanyData companyData) {
        if (mEstimateDetailHeaderFragment != null) {
            mEstimateDetailHeaderFragment.setCompanyData(companyData);
        }
    }

    /**
     * Only runs after an add, when the position is still -1. With 4 vehicles it becomes 3, the
     * last index, and with 0 or 1 vehicles it becomes 0.
     */
    private void checkPositionUpdate() {
        if (mUpdatePosition == -1) {
            if (mEstimateDetailListFragment.getSizeVehicleList() > 1) {
                mUpdatePosition = mEstimateDetailListFragment.getSizeVehicleList() - 1;
            } else {
                mUpdatePosition = 0;
            }
        }

    }

    /**
     * A full save records the new vehicle count as a pending edit. A quick save empties
     * mDataChange. A difference between the two supplement getters is queued as "hasSupplement".
     * The vehicle at mUpdatePosition is then saved locally by the list fragment.
     */
    @Override
    public void onUpdateVehicleSuccess(EstimateDetail estimateDetail, boolean isSaveQuick) {
        mEstimateDetail = estimateDetail;
        if (!isSaveQuick) {
            mDataChange.put("numberEstimated", mEstimateDetail.getVehicles().size());
        } else {
            mDataChange.clear();
        }
        if (mEstimateDetail.isHasSupplement() != mEstimateDetail.hasSupplement()) {
            mDataChange.put("hasSupplement", mEstimateDetail.isHasSupplement());
        }
        updateAuthor();
        updateDataView();
        checkPositionUpdate();
        mEstimateDetailListFragment.saveToVehicleCreateFromServiceScreenToLocal(mUpdatePosition);
    }

    /**
     * The pending edits were saved before the vehicle screen opened, so they are cleared to avoid
     * sending them again.
     */
    @Override
    public void requestUpdateEstimateBeforeOpenVehicleSuccess(Intent intent, int requestCode) {
        mDataChange.clear();
        startActivityForResult(intent, requestCode);
    }

    private void updateAuthor() {
        if (!TextUtils.isEmpty(mEstBy)) {
            mEstimateDetail.setAuthor(mEstBy);
        }
    }

    /**
     * Creating work orders from the footer needs a client id, at least one approved vehicle and no
     * empty required fields. It then goes through the QA checklist if that is incomplete,
     * otherwise through the confirmation dialog.
     */
    @Override
    public void onClickCustomAction(CustomESTIVActionFooter.TypeCustomFooterAction actionFooter) {
        switch (actionFooter) {
            case ADD_VEHICLE:
                showFooter();
                break;
            case ADD_SIGN:
                startSignatureFragment();
                break;
            case CREATE_WORK_ORDER:
                if (TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
                    showDialogSelectClient();
                } else {
                    if (mEstimateDetail.getNumberApproved() > 0) {
                        LinkedHashSet<String> mustFilledFields = mPresenter.getRequiredFields(mEstimateDetail.getClient().getRules(),
                                mEstimateDetail.getVehicles(), mEstimateDetail.getSignature(),
                                false, false);

                        if (mustFilledFields.isEmpty()) {
                            if (CommonUtil.isIncompleteChecklist(mEstimateDetail.getCheckListDetailList())) {
                                showQACheckList();
                            } else {
                                showCreateWOConfirmDialog();
                            }
                        } else {
                            showInfoDialog(getString(R.string.to_continue),
                                    getString(R.string.vehicle_required_field_format, TextUtils.join(", ", mustFilledFields)), null);
                        }

                    } else {
                        String message = getString(R.string.notify_not_approved_vehicle);
                        showInformationDialog(message);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Once the don't-show preference is set, work orders are created with no dialog. The message
     * uses the plural form when more than one vehicle is approved. Cancel clears the preference,
     * and the remember box writes it.
     */
    private void showCreateWOConfirmDialog() {
        if (mPreferManager.getDontShowCheck()) {
            mPresenter.requestUpdateEstimate(true, true, mEstimateDetail);
            return;
        }

        String title = "";
        String message;
        if (mEstimateDetail.getNumberApproved() > 1) {
            message = getString(R.string.create_more_than_2_work_order, mEstimateDetail.getNumberApproved());
        } else {
            message = getString(R.string.create_one_work_order);
        }

        String note = getString(R.string.create_wo_footer_msg);
        ArrayList<String> listButton = new ArrayList<String>() {{
            add(TypeButtonDialog.CREATE_WORK_ORDER.getValue());
            add(TypeButtonDialog.CANCEL.getValue());
        }};
        EstimateDialog dialog = EstimateDialog.newInstance(title, message, note, listButton);
        dialog.setOnClickListener(typeButtonDialog -> {
            if (TypeButtonDialog.CREATE_WORK_ORDER.equals(typeButtonDialog)) {
                mPresenter.requestUpdateEstimate(true, true, mEstimateDetail);
            } else {
                mPreferManager.dontShowAgain(false);
            }
        });
        dialog.setShowRemember(true);
        dialog.setDontShowAgainListener(isDontShow -> mPreferManager.dontShowAgain(isDontShow));
        dialog.show(getChildFragmentManager(), EstimateDialog.class.getSimpleName());
    }

    /**
     * Only admins can change the date. A closed estimate first shows a warning whose CONTINUE
     * button, handled in onClickButton, clears the signature. An open estimate goes straight to
     * the picker.
     */
    @Override
    public void onChangeDateTime() {
        if (mPreferManager.getPermission() == Permission.ADMIN) {
            if (!mEstimateDetail.isStatus()) {
                String title = getString(R.string.title_dialog);
                String message = getString(R.string.edit_est_date_body_message_dialog);
                String note = "";
                ArrayList<String> listButton = new ArrayList<String>() {{
                    add(TypeButtonDialog.CONTINUE.getValue());
                    add(TypeButtonDialog.CANCEL.getValue());
                }};
                EstimateDialog edt = EstimateDialog.newInstance(title, message, note, listButton);
                edt.setOnClickListener(this);
                edt.show(getChildFragmentManager(), EstimateDialog.class.getSimpleName());
            } else {
                showPickDateDialog();
            }
        }
    }

    /**
     * Future dates are allowed. The chosen date is set on the estimate and queued in mDataChange,
     * so it is saved on leaving or before the vehicle screen opens.
     */
    private void showPickDateDialog() {
        DateTimeDialogFragment.Builder builder = new DateTimeDialogFragment.Builder(getChildFragmentManager());
        builder.setDayInFuture(true);
        builder.setSelectedDateString(DateUtils.formatDate(mEstimateDetail.getDateCreated()));
        builder.setTitle(getString(R.string.text_title_dialog_select_date));
        DateTimeDialogFragment datePickerDialog = builder.show();
        datePickerDialog.setOnDateSelectedListener((dialog, selectedDate) -> {
            mEstimateDetail.setDateCreated(selectedDate);
            mDataChange.put("dateCreated", selectedDate);
            updateToolbar();
        });
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    /**
     * Every vehicle launch carries the client name and the estimate flag. If a saved estimate has
     * pending edits, the presenter saves them first and launches the screen from
     * requestUpdateEstimateBeforeOpenVehicleSuccess.
     */
    private void startVehicleActivity(Intent intent, int requestCode) {
        intent.putExtra("ext_client_name", mEstimateDetail.getClient() != null
                ? mEstimateDetail.getClient().getName() : "");
        intent.putExtra("estimate", true);
        if (mDataChange != null && mDataChange.size() > 0 && mEstimateDetail != null
                && !TextUtils.isEmpty(mEstimateDetail.get_id())) {
            mPresenter.updateEstimateBeforeOpenVehicle(intent, requestCode, mDataChange);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A quick save of a saved estimate shows the vehicle screen's loading overlay, which
     * hideLoading removes. With position -1, an unsaved estimate adds the vehicle locally and a
     * saved one sends it to the server. Any other position updates that vehicle locally.
     */
    private void updateOrAddVehicle(boolean isSaveQuick) {
        if (isSaveQuick && !TextUtils.isEmpty(mEstimateDetail.get_id())) {
            sendEventLoadingToVehicleActivity(true);
        }
        String idEstimate = mEstimateDetail.get_id();
        if (getActivity() != null) {
            if (mUpdatePosition == -1) { // CASE ADD VEHICLE
                if (TextUtils.isEmpty(idEstimate)) {
                    mPresenter.addVehicleLocalToEstimate(getActivity(), mEstimateDetail);
                } else {
                    mPresenter.requestUpdateEstimateVehicle(false, false, mEstimateDetail);
                }
            } else { // CASE UPDATE VEHICLE
                mPresenter.updateLocalToEstimate(getActivity(), mEstimateDetail, mUpdatePosition);
            }
        }
    }

    /**
     * Records that the overlay was shown, so hideLoading sends the hide event only once.
     */
    private boolean isSendEventLoadingToVehicleActivity;

    private void sendEventLoadingToVehicleActivity(boolean showLoadingScreen) {
        if (showLoadingScreen) {
            isSendEventLoadingToVehicleActivity = true;
        }
        Intent intent = new Intent("show_loading_action");
        intent.putExtra("show_loading_flag", showLoadingScreen);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Returns false when no estimate exists, otherwise true when its status is closed.
     */
    public boolean isCloseEstimate() {
        if (mEstimateDetail == null) {
            return false;
        }
        return !mEstimateDetail.isStatus();
    }

    @Override
    public void onAddVehicle() {
        showFooter();
    }

    /**
     * The checklist is editable only while the estimate is open. Only a non-empty result is saved.
     */
    @Override
    public void showQACheckList() {
        if (TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
            showDialogSelectClient();
        } else {
            CheckListFragment fragment = CheckListFragment.newInstance(mEstimateDetail.getCheckListDetailList(),
                    CheckListFragment.CheckListType.ESTIMATE,
                    "VIEW_QA_LIST", mEstimateDetail.isStatus(), mEstimateDetail.isStatus());
            fragment.setDoneCallback((checkListDetailList, isPass, currentAction) -> {
                if (checkListDetailList != null && !checkListDetailList.isEmpty()) {
                    mEstimateDetail.setCheckListDetailList(checkListDetailList);
                    mPresenter.requestUpdateEstimate(false, false, mEstimateDetail);
                }
            });
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        }
    }

    /**
     * Selecting a service sets mUpdatePosition to that vehicle. The ALL type opens the vehicle
     * screen on tab 1, and only for open estimates. Every other type opens its own service screen.
     */
    @Override
    public void onServiceSelect(AssignService service, int position) {
        if (!canClick()) {
            return;
        }
        mUpdatePosition = position;
        if (service.getType() == ServiceType.ALL) {
            if (mEstimateDetail != null && mEstimateDetail.isStatus()) {
                Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityType.VEHICLE);
                intent.putExtra("ext_default_tab", 1);
                startVehicleActivity(intent, 115);
            }
        } else {
            onOpenService(service);
        }
    }

    /**
     * Hail, paint-body, misc, remove-and-install and parts screens are also flagged as estimate
     * flow. A type not listed leaves fragment null and nothing opens. Request code 114 sends the
     * result to updateOrAddVehicle.
     */
    private void onOpenService(AssignService service) {
        FragmentWithNavigationBar fragment = null;
        switch (service.getType()) {
            case PDR:
                fragment = PdrFragment.newInstance(true);
                break;
            case HAIL:
                fragment = HailFragment.newInstance(true);
                ((HailFragment) fragment).setIsEstimateFlowArg(true);
                break;
            case PAINT_BODY:
                fragment = PaintBodyFragment.newInstance(true);
                ((PaintBodyFragment) fragment).setIsEstimateFlowArg(true);
                break;
            case MISC:
                fragment = MiscFragment.newInstance(true);
                ((MiscFragment) fragment).setIsEstimateFlowArg(true);
                break;
            case RI_RR:
                fragment = RemoveAndInstallFragment.newInstance(true, true, "", false);
                ((RemoveAndInstallFragment) fragment).setIsEstimateFlowArg(true);
                break;
            case PRICE_A_DENT:
                fragment = PriceADentFragment.newInstance(true);
                break;
            case PARTS:
                fragment = PartsFragment.newInstance(true);
                ((PartsFragment) fragment).setIsEstimateFlowArg(true);
                break;
            case TINT:
                fragment = TintFragment.newInstance(true);
                break;
            case GLASS:
                fragment = GlassFragment.newInstance(true);
                break;
            case WHEELS:
                fragment = WheelsFragment.newInstance(true);
                break;
            case DETAIL:
                fragment = DetailFragment.newInstance(true);
                break;
            case PPF:
                fragment = PpfFragment.newInstance(true);
                break;
            case INTERIOR:
                fragment = InteriorFragment.newInstance(true);
                break;
            case CARADAS:
                fragment = CaradasFragment.newInstance(true);
                break;
            case PHOTO:
                fragment = PhotosFragment.newInstance(true);
                break;
            case PACKAGE:
                fragment = PackageServiceFragment.newInstance(true);
                break;
        }
        if (fragment != null) {
            fragment.setTargetFragment(this, 114);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        }
    }

    /**
     * Needs a client id and at least one vehicle. If the two supplement getters disagree in the
     * shown way, the flag is saved first and requestUpdateEstimateSupplementSuccess fetches the
     * client afterwards. Otherwise the client is fetched at once. Either way the flow ends in
     * requestGetClientSuccess.
     */
    private void sendEmail() {
        if (mEstimateDetail.getClient() == null || TextUtils.isEmpty(mEstimateDetail.getClient().get_id())) {
            showDialogSelectClient();
        } else {
            if (mEstimateDetail.getVehicles().isEmpty()) {
                String message = getString(R.string.msg_must_have_vehicle_to_email_format, getString(R.string.estimate));
                showInformationDialog(message);
            } else {
                if (mEstimateDetail.isHasSupplement() && !mEstimateDetail.hasSupplement()) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("hasSupplement", mEstimateDetail.isHasSupplement());
                    data.put("_id", mEstimateDetail.get_id());
                    mPresenter.updateSupplementEstimate(data);
                } else {
                    mPresenter.requestGetClientDetail(mEstimateDetail.getClient().get_id());
                }

            }
        }
    }

    @Override
    public void onUpdatePurchase(String action) {

    }

    @Override
    public void onCloseMenu() {

    }
}
