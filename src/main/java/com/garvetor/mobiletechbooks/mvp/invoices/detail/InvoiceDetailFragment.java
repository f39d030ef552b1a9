/*
 * Shows and edits one invoice: it sets the footer buttons (close, pay, tech pay) from the invoice
 * state, the user's permissions and the vehicle count, and turns menu picks and button taps into
 * presenter requests or child screens. The inherited detail object is the shared state that every
 * handler reads and changes, alongside mSignature and the isChange flag. Presenter results come
 * back through the view callbacks such as onUpdateDetailSuccess, requestCloseInvoiceSuccess and
 * onGetTotalWithTaxSuccess, which refresh detail and the UI. Closing checks required fields first,
 * then technician assignment, then confirmation dialogs, then the signature activity (request
 * 401), and only then asks the presenter to close. An isStatus() of true is treated as the open
 * state: the close button shows for it, and reopening sets it back to true.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomESTIVActionFooter;
import com.garvetor.mobiletechbooks.customview.PayFooterActionButtons;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedToWrapObject;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.checklists.CheckListFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignListFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.payable.PayableDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.SendEmailDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.BaseDetailESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.common.menu.MenuItemGenerator;
import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignedFragment;
import com.garvetor.mobiletechbooks.mvp.emailhistory.EmailHistoryFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.view.SignatureActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.body.InvoiceDetailContentFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.header.InvoiceDetailHeaderFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.interfaces.PayableActionsListener;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.history.PaymentHistoryFragment;
import com.garvetor.mobiletechbooks.mvp.reminder.ReminderFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotosFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.VehicleInfoFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.garvetor.mobiletechbooks.utils.RuleUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

public class InvoiceDetailFragment extends BaseDetailESTWOIVFragment<InvoiceDetail, InvoiceDetailContentFragment, InvoiceDetailHeaderFragment, InvoiceDetailContract.Presenter> implements InvoiceDetailContract.View, PayFooterActionButtons.OnActionListener, PayableActionsListener, DialogInterface.OnDismissListener, PaymentDetailFragment.OnPaymentReloadInvoiceListener {

    /**
     * Starts the same CLOSE_INVOICE flow as the in-body close button. It is disabled under limited
     * V2 permissions and hidden under limited permissions.
     */
    @BindView(R.id.close_invoice_btn)
    Button mCloseInvoiceBtn;

    /**
     * Opens the payment screen. It is hidden for standard permissions, for open invoices, and for
     * invoices already marked paid.
     */
    @BindView(R.id.pay_invoice_btn)
    Button mPayInvoiceBtn;

    /**
     * Opens the PayableDialog for technician pay. It is disabled under either limited permission
     * level.
     */
    @BindView(R.id.techpay_invoice_btn)
    Button mTechPayBtn;

    /**
     * Nullable because a layout may leave this view out, so every use checks it for null first.
     */
    @BindView(R.id.group_btns)
    @Nullable
    LinearLayout groupBtns;

    /**
     * Placeholder block shown only for a saved invoice that is open and has no vehicles yet.
     */
    @BindView(R.id.ll_fake_init_empty_invoice)
    @Nullable
    LinearLayout llFakeInitEmptyInvoice;

    @BindView(R.id.tv_add_work_order_fake)
    @Nullable
    TextView tvAddWorkOrderFake;

    /**
     * Attached in initData and detached in onDestroyView. Callbacks from it are expected only
     * between those two calls.
     */
    @Inject
    InvoiceDetailPresenter mPresenter;

    @Inject
    PreferManager mPreferManager;

    /**
     * The tech pay dialog now on screen, kept so a reset payable returned by the presenter can be
     * pushed into it. It is cleared in onDismiss.
     */
    private PayableDialog mDialog;

    /**
     * Runs the delayed email-history hint. Its pending callbacks are removed in onDestroyView so
     * the hint cannot fire after the view is gone.
     */
    private Handler handler = new Handler();

    /**
     * Signature value returned by the signature activity. onUpdateDetailSuccess puts it back if a
     * server response has none, and reopening the invoice clears it.
     */
    private String mSignature;

    /**
     * A null or empty id marks a new invoice; onAttach then creates an empty InvoiceDetail instead
     * of waiting for a load.
     */
    public static InvoiceDetailFragment newInstance(String invoiceId) {
        Bundle args = new Bundle();
        args.putString("KEY_INVOICE_ID", invoiceId);
        InvoiceDetailFragment fragment = new InvoiceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // With a non-empty id, detail is left as it is here. Only the empty-id case builds a blank
        // object, so the later UI code has something to read.
        super.onAttach(context);
        if (getArguments() != null) {
            mDetailId = getArguments().getString("KEY_INVOICE_ID");
            if(TextUtils.isEmpty(mDetailId)){
                detail = new InvoiceDetail();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the client currency unit stored in preferences by saving null, so it does not
        // carry over to the next screen.
        mPreferManager.saveClientCurrencyUnit(null);
        mPresenter.onDetachView();
        // Removes every pending message, including the 3000 ms email-history hint, before the view
        // is torn down.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();

    }

    @Override
    protected List<Vehicle> getListVehicle(InvoiceDetail detail) {
        // A null invoice yields an empty list, so callers can iterate without a null check.
        return detail != null ? detail.getVehicles() : new ArrayList<>();
    }

    /**
     * Requires detail to be non-null; it replaces the whole vehicle list on the invoice.
     */
    protected void setVehicle(List<Vehicle> vehicles) {
        this.detail.setVehicles(vehicles);
    }

    @Override
    protected InvoiceDetailContract.Presenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    protected String getStringTypeBase() {
        return getString(R.string.text_title_invoice);
    }

    @Override
    protected void initData() {
        // The presenter is attached before super.initData, so the view is already set for anything
        // the base setup asks of it.
        mPresenter.onAttachView(this);
        super.initData();
        // The permission checks run in order. Either limited level disables both pay buttons, V2
        // also disables close, and standard both disables and hides pay. Only enabled state and
        // background are set here; later visibility changes do not re-enable anything.
        if (mPreferManager != null && (mPreferManager.isLimitedPermissions() || mPreferManager.isLimitedPermissionsV2())) {
            mPayInvoiceBtn.setEnabled(false);
            mPayInvoiceBtn.setBackgroundResource(R.drawable.bg_base_blue_with_corner_2dp_disable);

            mTechPayBtn.setEnabled(false);
            mTechPayBtn.setBackgroundResource(R.drawable.bg_base_blue_with_corner_2dp_disable);
        }

        if (mPreferManager != null && mPreferManager.isLimitedPermissionsV2()) {
            mCloseInvoiceBtn.setEnabled(false);
            mCloseInvoiceBtn.setBackgroundResource(R.drawable.bg_base_blue_with_corner_2dp_disable);
        }

        if (mPreferManager != null && mPreferManager.isStandardPermissions()) {
            mPayInvoiceBtn.setEnabled(false);
            mPayInvoiceBtn.setBackgroundResource(R.drawable.bg_base_blue_with_corner_2dp_disable);
            mPayInvoiceBtn.setVisibility(View.GONE);
        }

        // The email-history hint is shown while the stored counter is below 3. Each button tap
        // adds one, and NOT_SHOW_AGAIN forces it to 3. Example: counter 1, tap OK, counter 2,
        // shown next time; tap OK again, counter 3, never shown. At counter 0, NOT_SHOW_AGAIN goes
        // to 1 and is then overwritten with 3.
        if (mPreferManager.getEmailHistoryCountDialog() < 3) {
            // Skipped for a new, unsaved invoice. Posting through the handler lets onDestroyView
            // cancel the hint if the user leaves within 3 seconds.
            if (!TextUtils.isEmpty(mDetailId)) {
                handler.postDelayed(() -> {
                    showEmailHistoryDialog(getString(R.string.email_history_title), getString(R.string.email_history_des), new ArrayList<String>() {
                        {
                            add(EstimateDialog.TypeButtonDialog.OK_GOT_IT_FOR_NOW.getValue());
                            add(EstimateDialog.TypeButtonDialog.NOT_SHOW_AGAIN.getValue());
                        }
                    }, dialogTypeButton -> {
                        int countTmp = mPreferManager.getEmailHistoryCountDialog();
                        mPreferManager.setEmailHistoryCountDialog(countTmp + 1);

                        if (dialogTypeButton == EstimateDialog.TypeButtonDialog.NOT_SHOW_AGAIN) {
                            mPreferManager.setEmailHistoryCountDialog(3);
                        }
                    });
                }, 3000);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Routes through handleActionFooter so the footer button gets the same required-field and
        // assignment checks as the in-body close action.
        mCloseInvoiceBtn.setOnClickListener((view) -> handleActionFooter(CustomESTIVActionFooter.TypeCustomFooterAction.CLOSE_INVOICE));
        mPayInvoiceBtn.setOnClickListener((view) -> onPayment());
        mTechPayBtn.setOnClickListener((view) -> onTechPay());

        // The placeholder text exists only in layouts that include it. It starts the same
        // add-work-order path as the footer.
        if (tvAddWorkOrderFake != null) {
            tvAddWorkOrderFake.setOnClickListener((View v) -> {
                handleActionFooter(CustomESTIVActionFooter.TypeCustomFooterAction.ADD_WORK_ORDER);
            });
        }
    }

    @Override
    protected void createRightMenu() {
        // Builds the toolbar with the editable invoice menu from the current detail.
        // updateRightMenu later swaps it for the closed-invoice menu when needed.
        mNtbToolbar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        mNtbToolbar.setOptionMenuIcon(R.drawable.ic_white_option_menu);
        mNtbToolbar.setShowOptionMenu(true);
        List<MenuItem> menuItems = MenuItemGenerator.generateIVDetailMenuItem(getActivity(), detail, mPreferManager);
        getTopNavigationController().initRightMenuUI(menuItems, MenuItem.MenuType.INVOICE_DETAIL);
    }

    @Override
    protected void updateRightMenu() {
        // The editable menu is used when there is no invoice, no saved id, or the invoice is open.
        // Otherwise the closed menu is built from the user's permission alone.
        if (detail == null || TextUtils.isEmpty(detail.get_id()) || detail.isStatus()) {
            if (getActivity() == null) return;
            List<MenuItem> menuItems = MenuItemGenerator.generateIVDetailMenuItem(getActivity(), detail, mPreferManager);
            // Seeds the discount and tax items with the invoice's current values, so their editors
            // open with what is saved.
            for (MenuItem menuItem : menuItems) {
                switch (menuItem.getMenuItemType()) {
                    case DISCOUNT:
                        menuItem.setDiscountType(detail.getDiscountType());
                        menuItem.setDiscountFlat(detail.getDiscountFlat());
                        menuItem.setDiscountRate(detail.getDiscount());
                        break;
                    case TAX_RATE:
                        menuItem.setTaxRate(detail.getTax());
                        break;
                    case TAX_LABOR:
                        menuItem.setTaxLabor(detail.isTaxLabor());
                        break;
                    case TAX_PARTS:
                        menuItem.setTaxParts(detail.isTaxParts());
                        break;
                }
            }
            getTopNavigationController().initRightMenuUI(menuItems, MenuItem.MenuType.INVOICE_DETAIL);
        } else {
            List<MenuItem> menuCloseItems = MenuItemGenerator.generateClosedIVDetailMenuItem(mPreferManager.getPermission());
            getTopNavigationController().initRightMenuUI(menuCloseItems, MenuItem.MenuType.INVOICE_DETAIL_CLOSE);
        }
    }

    @Override
    protected void showFooterDefault() {
        // For a saved invoice, open shows only close, and closed shows pay and tech pay; standard
        // permission still hides pay. For an unsaved invoice all three are hidden.
        if (!TextUtils.isEmpty(detail.get_id())) {
            mCloseInvoiceBtn.setVisibility(detail.isStatus() ? View.VISIBLE : View.GONE);
            mPayInvoiceBtn.setVisibility(detail.isStatus() ? View.GONE : View.VISIBLE);
            if(mPreferManager != null && mPreferManager.isStandardPermissions()){
                mPayInvoiceBtn.setVisibility(View.GONE);
            }

            mTechPayBtn.setVisibility(detail.isStatus() ? View.GONE : View.VISIBLE);
        } else {
            mCloseInvoiceBtn.setVisibility(View.GONE);
            mPayInvoiceBtn.setVisibility(View.GONE);
            mTechPayBtn.setVisibility(View.GONE);
        }

        // Done after the button visibility so the body learns whether another vehicle may be added
        // under the plan limit.
        handleLimitVehicle();

        // Runs last so limited permission overrides the state-based visibility of close set above.
        if (mPreferManager.isLimitedPermissions()) {
            mCloseInvoiceBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Tablets always get a white background. Phones use the top-corner background while the
     * placeholder shows and the f4 color when it does not.
     */
    private void showHideButtonFakeWhenInvoiceEmpty(boolean isShow) {
        if (isShow) {
            if (groupBtns != null) {
                if(isTablet()) {
                    groupBtns.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
                }else{
                    groupBtns.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_list_with_top_corner));
                }
            }

            if (llFakeInitEmptyInvoice != null) {
                llFakeInitEmptyInvoice.setVisibility(View.VISIBLE);
            }
        } else {
            if (groupBtns != null) {
                if(isTablet()) {
                    groupBtns.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
                }else{
                    groupBtns.setBackground(ContextCompat.getDrawable(getContext(), R.color.white_f4));
                }
            }

            if (llFakeInitEmptyInvoice != null) {
                llFakeInitEmptyInvoice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void updateDetailUI() {
        // On a phone, the container is hidden when the invoice has no vehicles; on a tablet it
        // stays visible.
        if (mFlContainer != null) {
            if(isTablet()){
                mFlContainer.setVisibility(View.VISIBLE);
            }else{
                mFlContainer.setVisibility(detail.getVehicles().isEmpty() ? View.GONE : View.VISIBLE);
            }
        }

        // The placeholder needs all three: a saved id, no vehicles, and the open state. Example: a
        // saved closed invoice with no vehicles shows no placeholder.
        boolean isVisibleButtonFake = !TextUtils.isEmpty(detail.get_id())
                && detail.getVehicles().isEmpty()
                && detail.isStatus();

        showHideButtonFakeWhenInvoiceEmpty(isVisibleButtonFake);

        // The vehicle limit is refreshed here only for a saved invoice with no vehicles.
        // showFooterDefault covers the other case.
        if(!TextUtils.isEmpty(detail.get_id())){
            if(detail.getVehicles().isEmpty()){
                handleLimitVehicle();
            }
        }

        updateDataRightMenu();

        // An unsaved invoice hides both pay buttons whatever its status.
        if(TextUtils.isEmpty(detail.get_id())){
            if(detail.isStatus()){
                mPayInvoiceBtn.setVisibility(View.GONE);
                mTechPayBtn.setVisibility(View.GONE);
            }else{
                mPayInvoiceBtn.setVisibility(View.GONE);
                mTechPayBtn.setVisibility(View.GONE);
            }
        }else{
            if(detail.getVehicles() == null || detail.getVehicles().isEmpty()){
                mPayInvoiceBtn.setVisibility(View.GONE);
                mTechPayBtn.setVisibility(View.GONE);
            }else{
                // Only a closed invoice with vehicles changes visibility here. Pay shows unless
                // the invoice is paid or the user has standard permission, and tech pay always
                // shows. For an open invoice with vehicles, the earlier visibility is kept.
                if(!detail.isStatus()){
                    mPayInvoiceBtn.setVisibility(detail.isPaid() ? View.GONE : View.VISIBLE);
                    if(mPreferManager != null && mPreferManager.isStandardPermissions()){
                        mPayInvoiceBtn.setVisibility(View.GONE);
                    }

                    mTechPayBtn.setVisibility(View.VISIBLE);
                }
            }
        }

        if(!TextUtils.isEmpty(detail.get_id())){
            if(!detail.getVehicles().isEmpty()) {
                // The signed flag is true if either the locally returned signature or the
                // invoice's stored signature is non-empty. This covers the gap before the server
                // copy carries it.
                mBody.showHeader(detail.isStatus(),
                        !TextUtils.isEmpty(mSignature) || !TextUtils.isEmpty(detail.getSignature()),
                        detail.getVehicles() != null && !detail.getVehicles().isEmpty());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request codes used here: 401 is the signature activity, 118 the technician
            // assignment screen, and 117 the work order detail screen.
            switch (requestCode) {
                case 401:
                    // Stores the returned signature and mirrors it into mSignature.
                    // requestCloseInvoice(false, ...) skips the missing-signature check and goes
                    // straight to the presenter's close request.
                    detail.setSignature(data.getStringExtra("KEY_SIGNATURE_S3"));
                    mSignature = detail.getSignature();
                    requestCloseInvoice(false, hasSignatureRequiredField());
                    break;

                case 118:
                    if (data != null) {
                        // Only the first vehicle whose id matches the returned vehicle gets the
                        // new assignment, and the loop breaks after it.
                        AssignedToWrapObject assignedToWrapObject = (AssignedToWrapObject) data.getSerializableExtra(TechAssignListFragment.ASSIGNED_TO_WRAP_OBJECT_KEY);
                        if (assignedToWrapObject != null) {
                            for (Vehicle vehicle : detail.getVehicles()) {
                                if (vehicle.get_id().equals(assignedToWrapObject.getVehicle().get_id())) {
                                    vehicle.setAssignedTo(assignedToWrapObject.getAssignedTechList());

                                    // Recomputes each assigned service's flag: all are set to
                                    // false, then a service is set back to true if any technician
                                    // lists a service with the same name, ignoring case. Example:
                                    // services Oil and Brakes, one technician with "oil" → Oil
                                    // true, Brakes false. An empty technician list leaves the
                                    // flags as they were.
                                    if(vehicle.getAssignedServices() != null && assignedToWrapObject.getAssignedTechList() != null && !assignedToWrapObject.getAssignedTechList().isEmpty()) {
                                        vehicle.getAssignedServices().forEach(assignedService -> {
                                            assignedService.setAssigned(false);
                                        });

                                        vehicle.getAssignedServices().forEach(assignedService -> {
                                            assignedToWrapObject.getAssignedTechList().forEach(assignedTechTmp -> {
                                                if(assignedTechTmp.getAssignedServices() != null && !assignedTechTmp.getAssignedServices().isEmpty()){
                                                    assignedTechTmp.getAssignedServices().forEach(assignedServiceTmp -> {
                                                        if(assignedServiceTmp.getName().equalsIgnoreCase(assignedService.getName())) {
                                                            assignedService.setAssigned(true);
                                                        }
                                                    });
                                                }
                                            });
                                        });
                                    }
                                    break;
                                }
                            }

                            // Changes are saved to the server only for a saved invoice; an unsaved
                            // one keeps them locally.
                            if (!TextUtils.isEmpty(detail.get_id()) && mPresenter != null) {
                                mPresenter.requestUpdateDetail(detail);
                            }
                        }
                    }
                    break;

                case 117:
                    if (data != null) {
                        // An empty work order id means the child screen finished, so the invoice
                        // is reloaded. A non-empty id opens that work order, again with code 117,
                        // so its result returns here too.
                        String workOrderID = data.getStringExtra("WORK_ORDER_ID_KEY");
                        if (TextUtils.isEmpty(workOrderID)) {
                            if (mPresenter != null) {
                                mPresenter.requestGetDetailById(detail.get_id());
                            }
                        } else {
                            Fragment fragment = WorkOrderDetailFragment.newInstance(workOrderID, detail.getClient().get_id(), detail.get_id(), true);
                            fragment.setTargetFragment(this, 117);
                            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
                        }
                    }
                    break;
            }
        } else if (resultCode == 291) {
            requestCloseInvoice(false, hasSignatureRequiredField());
        }

        // Runs for every result with data, OK or not. The price toggle defaults to shown when the
        // extra is absent.
        if (data != null && mHeaderContent != null && mHeaderContent.isAdded()) {
            boolean isShowFinalPrice = data.getBooleanExtra("SIGNATURE_SHOW_PRICE", true);
            mHeaderContent.showPrice(isShowFinalPrice);
        }
    }

    @Override
    public void onViewSignature() {
        // Read-only view of the stored signature, with no close and no required flag.
        showSignatureScreen(false, true, false);
    }

    /**
     * Launches the signature activity with request code 401, so its result always lands in the 401
     * branch of onActivityResult. It needs mHeaderContent to be set, because the current price
     * toggle is passed in and may come back changed.
     */
    private void showSignatureScreen(boolean isCloseInvoice, boolean isViewMode, boolean isRequireSignature) {
        Intent intent = new Intent(getActivity(), SignatureActivity.class);
        intent.putExtra("SIGNATURE_VIEW_MODE", isViewMode);
        intent.putExtra("SIGNATURE_INTRO_CONTENT_KEY", mPresenter.getSignatureIntro());
        intent.putExtra("VIEW_SIGNATURE", detail.getSignature());
        intent.putExtra("SIGNATURE_TOTAL_KEY", detail.getTotal());
        intent.putExtra("SIGNATURE_CURRENCY_KEY", detail.getCurrency());
        intent.putExtra("SIGNATURE_NUMBER", getSignatureInvoiceNumber());
        intent.putExtra("SIGNATURE_FROM", getString(R.string.invoice));
        intent.putExtra("SIGNATURE_SHOW_PRICE", mHeaderContent.isShowPrice());
        intent.putExtra("SIGNATURE_CLOSE_INVOICE", isCloseInvoice);
        intent.putExtra("KEY_REQUIRE_SIGNATURE", isRequireSignature);
        startActivityForResult(intent, 401);
    }

    /**
     * A single-element list holding the invoice number as text, e.g. number 42 gives ["42"].
     */
    private ArrayList<String> getSignatureInvoiceNumber() {
        ArrayList<String> numbers = new ArrayList<>();
        numbers.add(String.valueOf(detail.getNumber()));
        return numbers;
    }

    @Override
    public void onShowDialogNewWorkOrder() {
        // Offers to create a new work order. Choosing create opens an empty work order screen,
        // because a null id is passed.
        EstimateDialog estimateDialog = EstimateDialog.newInstance(getString(R.string.dialog_no_work_order_title), getString(R.string.dialog_no_work_order_body), getString(R.string.dialog_no_work_order_note), new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.CREATE_NEW_WORK_ORDER.getValue());
                add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
            }
        });

        estimateDialog.setOnClickListener(type -> {
            if (EstimateDialog.TypeButtonDialog.CREATE_NEW_WORK_ORDER.equals(type)) {
                onCreateNewWorkOrderSuccess(null);
            }
        });
        estimateDialog.show(getFragmentManager(), estimateDialog.getClass().getSimpleName());
    }

    @Override
    public void onOpenFragmentSelectWorkOrder() {
        // Does nothing unless the invoice has a client with an id. The picker is opened with
        // request code 116.
        if (detail.getClient() != null && !TextUtils.isEmpty(detail.getClient().get_id())) {
            Fragment fragment = AssignedFragment.newInstance(false, detail.getClient().get_id(), detail.getCurrency(),
                    detail.get_id(), detail.getClient().getTax());
            fragment.setTargetFragment(this, 116);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        }
    }

    @Override
    public void updateServiceSuccess(List<Vehicle> vehicles) {
        // Stores the updated vehicles first, so the combined invoice and work order update sends
        // them for the selected vehicle id.
        setVehicle(vehicles);
        mPresenter.requestUpdateInvoiceAndWorkOrder(detail, mVehicleIdSelected);
    }

    public void onCreateNewWorkOrderSuccess(String workOrderTmp) {
        // A null id opens a blank work order. Request code 117 returns here, either to reload or
        // to open the saved work order.
        Fragment fragment = WorkOrderDetailFragment.newInstance(workOrderTmp, detail.getClient().get_id(), detail.get_id(), true);
        fragment.setTargetFragment(this, 117);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    }

    @Override
    protected void setTitle() {
        setNewTitle(getString(R.string.text_title_new_invoice).toUpperCase());
    }

    @Nullable
    @Override
    protected InvoiceDetailHeaderFragment getHeaderContent() {
        // Returns a new header fragment on every call, unlike getBodyContent, which reuses mBody.
        return InvoiceDetailHeaderFragment.newInstance();
    }

    @Nullable
    @Override
    protected InvoiceDetailContentFragment getBodyContent() {
        if (mBody == null)
            return InvoiceDetailContentFragment.newInstance();
        return mBody;
    }

    @Override
    protected void showSubtitle(boolean showSubTitle) {
        mNtbToolbar.showSubTitleInvoice(showSubTitle);
    }

    @Override
    protected void deleteVehicle(List<Vehicle> list) {
        // The client is passed along with the invoice id and the vehicles to delete.
        mPresenter.deleteVehicle(detail.get_id(), list, detail.getClient());
    }

    @Override
    protected void openVehicle(Vehicle vehicle) {
        // Records the chosen vehicle and the VEHICLE_INFO service type before the presenter stores
        // the vehicle locally. The info screen itself is opened from updateDataVehicleSuccess, not
        // here.
        if (canClick()) {
            typeService = new AssignService(ServiceType.VEHICLE_INFO);
            mVehicleIdSelected = vehicle.get_id();
            mPresenter.updateLocalVehicleInfo(vehicle);
        }
    }

    @Override
    public void updateDataVehicleSuccess() {
        // Opened with request code 114, the same code the photos screen uses.
        Fragment fragment = VehicleInfoFragment.newInstance(true, false, false);
        fragment.setTargetFragment(this, 114);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // menu actions need a client; otherwise ask the user to select one
        if (detail != null && detail.getClient() != null && !TextUtils.isEmpty(detail.getClient().get_id())) {
            switch (menuItem.getMenuItemType()) {
                case DISCOUNT:
                    // isChange marks unsaved pricing edits. EMAIL and PRINT then save the invoice
                    // first instead of acting at once.
                    isChange = true;
                    Pricing pricing = detail.getPricing();
                    int discountTypeTmp = menuItem.getDiscountType();
                    detail.setDiscountType(discountTypeTmp);
                    // Discount values are written to both the invoice and its pricing object when
                    // there is one. updateInvoiceTotal then asks for a new total.
                    if(pricing != null) {
                        pricing.setDiscountType(discountTypeTmp);
                    }
                    if(pricing != null) {
                        pricing.setDiscountFlat(menuItem.getDiscountFlat());
                        pricing.setDiscountRate(menuItem.getDiscountRate());
                    }
                    detail.setDiscountFlat(menuItem.getDiscountFlat());
                    detail.setDiscount(menuItem.getDiscountRate());
                    updateInvoiceTotal();
                    break;
                case TAX_RATE:
                    isChange = true;
                    double currentTax = detail.getTax();
                    double tempTaxRate = menuItem.getTaxRate();
                    detail.setTax(tempTaxRate);
                    if (detail.getPricing() != null) {
                        // The secondary tax is reset only when the rate really changes, compared
                        // after rounding to 6 decimals. Example: 8.25 against 8.2500000001 counts
                        // as equal and keeps the secondary tax; 8.25 against 9 resets it to 0.
                        if (CommonUtil.roundAmount(currentTax, 6) != CommonUtil.roundAmount(tempTaxRate, 6)) {
                            detail.getPricing().setSecondaryTax(0);
                        }

                        detail.getPricing().setTax(tempTaxRate);
                    }
                    updateInvoiceTotal();
                    break;
                case TAX_LABOR:
                    isChange = true;
                    detail.setTaxLabor(menuItem.isTaxLabor());
                    if(detail.getPricing() != null) {
                        detail.getPricing().setTaxLabor(menuItem.isTaxLabor());
                    }
                    updateInvoiceTotal();
                    break;
                case TAX_PARTS:
                    isChange = true;
                    detail.setTaxParts(menuItem.isTaxParts());
                    if(detail.getPricing() != null) {
                        detail.getPricing().setTaxParts(menuItem.isTaxParts());
                    }
                    updateInvoiceTotal();
                    break;
                case EMAIL:
                    if (isChange) {
                        // With unsaved edits, the presenter saves first; the boolean picks print
                        // (true) or email (false). requestSendEmail and requestPrint below are the
                        // view entry points for the follow-up action.
                        mPresenter.updateDetailBeforePrintOrEmail(detail, false);
                    } else {
                        sendEmail();
                    }
                    break;
                case PRINT:
                    if (isChange) {
                        mPresenter.updateDetailBeforePrintOrEmail(detail, true);
                    } else {
                        print();
                    }
                    break;
                case DELETE:
                    deleteInvoice();
                    break;
                case REOPEN_INVOICE:
                    EstimateDialog dialog = EstimateDialog.newInstance(getString(R.string.title_confirm_re_open_invoice),
                            getString(R.string.message_confirm_re_open_invoice),
                            "", new ArrayList<String>() {
                                {
                                    add(EstimateDialog.TypeButtonDialog.RE_OPEN.getValue());
                                    add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
                                }
                            });

                    dialog.setOnClickListener(type -> {
                        if (EstimateDialog.TypeButtonDialog.RE_OPEN.equals(type)) {
                            // Reopening marks the invoice open and clears the signature both on
                            // the invoice and in mSignature, so the invoice has to be signed again
                            // before it can close.
                            detail.setStatus(true);
                            detail.setSignature("");
                            mSignature = "";
                            mPresenter.requestReOpenDetail(detail);
                        }
                    });
                    dialog.show(getChildFragmentManager(), getTag());
                    break;
                case ALERT:
                    // Opens reminders for the invoice's client with its phone, name and vehicle
                    // summary.
                    ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(),
                            ReminderFragment.newInstance(detail.getClient().get_id(),
                                    detail.getClient().getPhone(),
                                    detail.getClient().getName(),
                                    detail.getVehiclesInfo()), true);
                    break;
                case EMAIL_HISTORY:
                    // The 0 is passed as the first argument, with this invoice's id as the second.
                    ActivityUtils.addFragment(R.id.flContainer, getParentFragmentManager(),
                            EmailHistoryFragment.newInstance(0, mDetailId), true);
                    break;
            }
        } else {
            showDialogSelectClient();
        }
    }

    @Override
    public void onGetTotalWithTaxSuccess(InvoiceDetail invoiceDetailTmp) {
        // Only the total is copied into the local invoice; the header receives the whole returned
        // object to redraw.
        detail.setTotal(invoiceDetailTmp.getTotal());

        if (mHeaderContent != null) {
            mHeaderContent.updateDetail(invoiceDetailTmp);
        }
    }

    private void deleteInvoice() {
        // Only the OK button deletes. Success is handled in requestDeleteInvoiceSuccess.
        showConfirmDialog(getString(R.string.message_delete_invoice), (type) -> {
            if (EstimateDialog.TypeButtonDialog.OK.equals(type)) {
                mPresenter.deleteInvoice(detail);
            }
        });
    }

    private void updateInvoiceTotal() {
        // Asynchronous recalculation; the result arrives in onGetTotalWithTaxSuccess.
        mPresenter.getTotalInvoiceWithTax(detail);
    }

    private void sendEmail() {
        // An invoice with no vehicles cannot be emailed; an information dialog explains why
        // instead.
        if (detail.getVehicles().isEmpty()) {
            int stringId = R.string.invoice;
            String msgString = getString(R.string.msg_must_have_wo_to_email_format, getString(stringId));
            showInformationDialog(msgString);
        } else {
            Client client = new Client(detail.getClient());
            List<String> numberList = new ArrayList<>();
            // The number is prefixed with "#" and formatted by the four_numbers_format resource.
            numberList.add("#" + getString(R.string.four_numbers_format, detail.getNumber()));
            List<String> ids = new ArrayList<>();
            ids.add(detail.get_id());
            String claim = detail.getClaim();
            SendEmailDialog dialog = SendEmailDialog.newInstance();
            dialog.setClient(client);
            dialog.setStartFrom(R.string.detail_invoice);
            dialog.setClaim(claim);
            dialog.setNumbers(numberList);
            dialog.setIds(ids);
            dialog.setTotal(detail.getTotal());
            dialog.setCurrency(detail.getCurrency());
            dialog.setSupplement(false);
            dialog.setHasPart(false);
            dialog.setHasPhotoAttached(detail.isHasPhoto());
            dialog.setInvoiceOpen(detail.isStatus());
            dialog.setOnSendEmailListener(new SendEmailDialog.OnSendEmailListener() {
                @Override
                public void onSend(boolean isAddContact, SendEmailRequest sendEmailRequest, String langCode) {
                    // Loading is shown before any confirmation dialog, so the spinner is already
                    // up while the user decides about the contact.
                    showLoading();
                    if (isAddContact) {
                        showYesNoConfirmDialog(getString(R.string.confirm_add_contact), type -> {
                            switch (type) {
                                case YES:
                                    // YES appends the last contact in the request to the client's
                                    // contacts and sends with the add-contact flag true. NO sends
                                    // with the flag false.
                                    if (sendEmailRequest.getContact() != null && sendEmailRequest.getContact().size() != 0) {
                                        client.getContacts().add(sendEmailRequest.getContact().get(sendEmailRequest.getContact().size() - 1));
                                        mPresenter.requestSendEmail(getActivity(), true, detail, sendEmailRequest, langCode);
                                    }
                                    break;
                                case NO:
                                    mPresenter.requestSendEmail(getActivity(), false, detail, sendEmailRequest, langCode);
                                    break;
                            }
                        });
                    } else {
                        mPresenter.requestSendEmail(getActivity(), false, detail, sendEmailRequest, langCode);
                    }

                }

                @Override
                public void onEmailCancel() {
                    // do Nothing
                }
            });
            dialog.show(getChildFragmentManager(), "Send Email Dialog");
        }

    }

    @Override
    public void onSendEmailSuccess() {
        showInformationDialog(getString(R.string.success_title),
                getString(R.string.msg_email_success));
    }

    @Override
    public void requestCloseInvoiceSuccess(InvoiceDetail invoiceDetail) {
        // The server copy replaces the local invoice completely before the layout is rebuilt.
        detail = invoiceDetail;
        updateLayoutUI();
    }

    @Override
    public void onUpdateDetailSuccess(InvoiceDetail invoiceDetail) {
        // If the update response carries no signature but one was just captured, the captured one
        // is put back before the base class applies the response.
        if (!TextUtils.isEmpty(mSignature)) {
            if (TextUtils.isEmpty(invoiceDetail.getSignature())) {
                invoiceDetail.setSignature(mSignature);
            }

        }
        super.onUpdateDetailSuccess(invoiceDetail);
    }

    @Override
    public void requestResetPayableSuccess(Payable resultPayable) {
        // The reset payable is pushed into the dialog that onTechPay opened.
        mDialog.setPayable(resultPayable);
    }

    @Override
    public void requestDeleteInvoiceSuccess() {
        // The flag is set before doBack so the back handling knows the invoice is gone. The
        // message is formatted with a count of 1 and an empty string.
        isDeletedSuccess = true;
        doBack();
        showInformationDialog(getString(R.string.success_title),
                String.format(getString(R.string.msg_delete_invoice_successfully), 1, ""));
    }

    private void print() {
        // Starts the print activity with PDF type 7 and the invoice id.
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(),
                ActivityUtils.ActivityType.PRINT);
        intent.putExtra("PDF_TYPE_KEY", 7);
        intent.putExtra("PDF_ID_KEY", detail.get_id());
        startActivity(intent);
    }

    /**
     * Same seeding as the editable branch of updateRightMenu, but it always builds the editable
     * INVOICE_DETAIL menu whatever the invoice state.
     */
    private void updateDataRightMenu() {
        List<MenuItem> menuItems = MenuItemGenerator.generateIVDetailMenuItem(getActivity(), detail, mPreferManager);
        for (MenuItem menuItem : menuItems) {
            switch (menuItem.getMenuItemType()) {
                case DISCOUNT:
                    menuItem.setDiscountType(detail.getDiscountType());
                    menuItem.setDiscountRate(detail.getDiscount());
                    menuItem.setDiscountFlat(detail.getDiscountFlat());
                    break;
                case TAX_RATE:
                    menuItem.setTaxRate(detail.getTax());
                    break;
                case TAX_PARTS:
                    menuItem.setTaxParts(detail.isTaxParts());
                    break;
                case TAX_LABOR:
                    menuItem.setTaxLabor(detail.isTaxLabor());
                    break;
            }
        }
        getTopNavigationController().initRightMenuUI(menuItems, MenuItem.MenuType.INVOICE_DETAIL);
    }

    @Override
    public void onPayment() {
        PaymentDetailFragment fragment = PaymentDetailFragment.newInstance(detail);
        // Registered as the reload listener, so the payment screen can trigger onReloadInvoice
        // after a payment.
        fragment.setOnPaymentReloadInvoiceListener(this);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    }

    @Override
    public void onTechPay() {
        List<Payable> payables = mPresenter.getDisplayPayable(detail);
        PayableDialog payableDialog = new PayableDialog();
        payableDialog.setPayableDialog(detail, payables);
        payableDialog.setListener(this);
        payableDialog.show(getChildFragmentManager(), PayableDialog.class.getSimpleName());
        // Kept so requestResetPayableSuccess can update this dialog; onDismiss clears it.
        mDialog = payableDialog;
    }

    @Override
    public void onDone(InvoiceDetail invoiceDetail) {
        // The dialog's edited invoice is sent for a full update.
        mPresenter.requestUpdateDetail(invoiceDetail);
    }

    @Override
    public void onReset(Payable payable) {
        // A null payable is ignored. A YES answer shows loading and asks the presenter to reset
        // the payable on this invoice.
        if (payable == null) return;
        showYesNoConfirmDialog(getString(R.string.notify_reset_payable), selected -> {
            if (selected == EstimateDialog.TypeButtonDialog.YES) {
                showLoading();
                mPresenter.requestResetPayable(payable, detail);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Drops the dialog reference and hides the keyboard opened by the dialog's inputs.
        mDialog = null;
        KeyboardUtil.hideSoftInput(getActivity());
    }

    /**
     * Returns the percent of the first vehicle whose total assigned percent is not exactly 100. If
     * every vehicle is at 100 it returns -2, and with no vehicles it returns -1. Example: 100 and
     * 60 → 60; 100 and 100 → -2; an empty list → -1.
     */
    private double checkPercentTotalAssignedInListVehicle() {
        int total = 0;
        for (Vehicle vehicle : detail.getVehicles()) {
            double percentTmp = vehicle.getTotalAssignedPercent();

            if(percentTmp != 100){
                return percentTmp;
            }
            total++;
        }

        return !detail.getVehicles().isEmpty() && total == detail.getVehicles().size() ? -2 : -1;
    }

    private void checkShowDialogConfirmCloseInvoiceOrSignature(boolean isCloseInvoiceAction){
        double percentTmp = checkPercentTotalAssignedInListVehicle();
        // -1 (no vehicles) shows no dialog. Any value below 100, including -2, shows the under-100
        // dialog; values above 100 show the over-100 one.
        if(percentTmp != -1){
            if(percentTmp < 100){
                showDialogConfirmCloseInvoiceOrSignature(isCloseInvoiceAction);
            }else{
                showDialogConfirmCloseInvoiceOrSignatureLarger100Percent(isCloseInvoiceAction);
            }
        }
    }

    @Override
    protected void handleActionFooter(CustomESTIVActionFooter.TypeCustomFooterAction typeFooter) {
        switch (typeFooter) {
            case ADD_WORK_ORDER:
                // Whether to offer a new work order or a picker is left to the presenter, which
                // gets the current invoice.
                mPresenter.requestCheckShowDialog(detail);
                break;

            case ADD_SIGN:
                // Required fields are checked with isCheckSignature false. Missing names are
                // joined with ", " into the message, e.g. two fields give "A, B", and the flow
                // stops there.
                LinkedHashSet<String> errors = getRequiredFields(false);
                if (!errors.isEmpty()) {
                    showInfoDialog(getString(R.string.to_continue),
                            getString(R.string.vehicle_required_field_format, TextUtils.join(", ", errors)),
                            null);
                    break;
                }
                // If not all work is assigned, the percentage dialogs decide whether to continue.
                // Otherwise the signature screen opens with the required flag taken from the
                // client rules.
                if(!mPresenter.checkAssignAll(detail)){
                    checkShowDialogConfirmCloseInvoiceOrSignature(false);
                } else {
                    showSignatureScreen(false, false, hasSignatureRequiredField());
                }
                break;

            case CLOSE_INVOICE:
                LinkedHashSet<String> requiredFieldErrors = getRequiredFields(false);
                if (!requiredFieldErrors.isEmpty()) {
                    showInfoDialog(getString(R.string.to_continue),
                            getString(R.string.vehicle_required_field_format, TextUtils.join(", ", requiredFieldErrors)),
                            null);
                    break;
                }

                // With everything assigned, a yes/no confirmation leads to
                // requestCloseInvoice(true, ...), which first asks for a signature when the
                // invoice has none.
                if(mPresenter.checkAssignAll(detail))
                    showYesNoConfirmDialog(getString(R.string.notify_close_invoice), selected -> {
                        if (selected == EstimateDialog.TypeButtonDialog.YES) {
                            requestCloseInvoice(true, hasSignatureRequiredField());
                        }
                    });
                else{
                    checkShowDialogConfirmCloseInvoiceOrSignature(true);
                }
                break;
        }
    }

    @Override
    protected void openVehiclePhoto(Vehicle vehicle) {
        if (vehicle != null) {
            // Records the vehicle, then opens its photos with request code 114.
            mVehicleIdSelected = vehicle.get_id();
            Fragment fragment = PhotosFragment.newInstance(true);
            fragment.setTargetFragment(this, 114);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        }
    }

    @Override
    public void onChangeDateTime() {
        // Only administrators can change the date; for other users the tap does nothing.
        if (mPreferManager.getPermission() == Permission.ADMIN) {
            showDatePicker();
        }
    }

    private void showDialogConfirmCloseInvoiceOrSignature(boolean isCloseInvoiceAction) {
        ArrayList<String> textButton = new ArrayList<>();
        String title;
        String message;
        String note;
        // Administrators get Continue and Cancel. Other users get only Exit, which has no action,
        // so only administrators can go on past incomplete assignment.
        if (Permission.ADMIN == mPreferManager.getPermission()) {
            textButton.add(EstimateDialog.TypeButtonDialog.CONTINUE.getValue());
            textButton.add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
            title = getString(R.string.title_dialog);
            message = getString(R.string.message_invoice_close_by_admin);
            note = getString(R.string.note_invoice_close_by_admin);
        } else {
            textButton.add(EstimateDialog.TypeButtonDialog.EXIT.getValue());
            title = getString(R.string.title_dialog_not_admin);
            message = getString(R.string.message_invoice_close_by_admin);
            note = getString(R.string.note_invoice_close_not_admin);
        }

        EstimateDialog estimateDialog = EstimateDialog.newInstance(title, message, note, textButton);
        estimateDialog.setOnClickListener(type -> {
            // Continue closes the invoice or opens the signature screen
            if (EstimateDialog.TypeButtonDialog.CONTINUE.equals(type)) {
                if (isCloseInvoiceAction) {
                    requestCloseInvoice(true, hasSignatureRequiredField());
                } else {
                    // The signature screen opened from here never sets the required-signature
                    // flag.
                    showSignatureScreen(false, false, false);
                }
            }
        });

        estimateDialog.show(getChildFragmentManager(), EstimateDialog.class.getSimpleName());
    }

    private void showDialogConfirmCloseInvoiceOrSignatureLarger100Percent(boolean isCloseInvoiceAction) {
        ArrayList<String> textButton = new ArrayList<>();
        String title;
        String message;
        String note;
        // Same split as the under-100 dialog: administrators get Yes/No, and other users get a
        // single OK that does nothing.
        if (Permission.ADMIN == mPreferManager.getPermission()) {
            textButton.add(EstimateDialog.TypeButtonDialog.YES.getValue());
            textButton.add(EstimateDialog.TypeButtonDialog.NO.getValue());
            title = getString(R.string.title_dialog);
            message = getString(R.string.message_invoice_close_by_admin_larger_100);
            note = getString(R.string.message_do_you_want_to_continue);
        } else {
            textButton.add(EstimateDialog.TypeButtonDialog.OK.getValue());
            title = getString(R.string.title_dialog_not_admin);
            message = getString(R.string.message_invoice_close_by_non_admin_larger_100_1);
            note = getString(R.string.message_invoice_close_by_non_admin_larger_100_2);
        }

        EstimateDialog estimateDialog = EstimateDialog.newInstance(title, message, note, textButton);
        estimateDialog.setOnClickListener(type -> {
            // Yes closes the invoice or opens the signature screen
            if (EstimateDialog.TypeButtonDialog.YES.equals(type)) {
                if (isCloseInvoiceAction) {
                    requestCloseInvoice(true, hasSignatureRequiredField());
                } else {
                    showSignatureScreen(false, false, false);
                }
            }
        });

        estimateDialog.show(getChildFragmentManager(), EstimateDialog.class.getSimpleName());
    }

    /**
     * In close mode with no signature, the signature screen opens in close mode and stops here;
     * its 401 result calls back with isCloseInvoice false, which reaches the presenter. Otherwise
     * the close request is sent directly.
     */
    private void requestCloseInvoice(boolean isCloseInvoice, boolean isRequireSignature) {
        if (isCloseInvoice) {
            if (TextUtils.isEmpty(detail.getSignature())) {
                showSignatureScreen(true, false, isRequireSignature);
                return;
            }
        }

        if (mPresenter != null) {
            mPresenter.requestCloseInvoice(detail);
        }
    }

    @Override
    public void requestSendEmail() {
        sendEmail();
    }

    @Override
    public void requestPrint() {
        print();
    }

    @Override
    public void onReloadInvoice() {
        if (getView() != null) {
            // Waits 500 ms through the fragment's view before reloading by id. Nothing is posted
            // if the view is already gone.
            getView().postDelayed(() -> {
                if (mPresenter != null) {
                    mPresenter.requestGetDetailById(detail.get_id());
                }
            }, 500);

        }
    }

    private void handleLimitVehicle() {
        // The presenter's vehicle limit and the current vehicle count decide, through RuleUtils,
        // whether the body may offer adding another vehicle.
        int numberVehicleCreated = detail.getVehicles().size();
        boolean isAllowAddVehicle = RuleUtils.allowedAddMultiVehicle(mPresenter.getLimitedVehicle(), numberVehicleCreated);
        mBody.checkAllowAddMultiVehicle(isAllowAddVehicle);
    }

    @Override
    public void showQACheckList(Vehicle vehicle) {
        // Opens the vehicle's QA checklist for an invoice with "VIEW_QA_LIST" and both flags
        // false.
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(),
                CheckListFragment.newInstance(vehicle.getCheckList(), CheckListFragment.CheckListType.INVOICE, "VIEW_QA_LIST", false, false), true);
    }

    @Override
    public void onButtonFunctionClick(InvoiceButtonFunctionType type) {
        // The in-body buttons reuse the footer flows, so add-signature and close go through the
        // same required-field and assignment checks. Payment history registers this fragment to
        // reload the invoice.
        switch (type) {
            case ADD_WORK_ORDER:
                handleActionFooter(CustomESTIVActionFooter.TypeCustomFooterAction.ADD_WORK_ORDER);
                break;

            case ADD_SIGNATURE:
                handleActionFooter(CustomESTIVActionFooter.TypeCustomFooterAction.ADD_SIGN);
                break;

            case VIEW_SIGNATURE:
                showSignatureScreen(false, true, false);
                break;

            case PAYMENT_HISTORY:
                PaymentHistoryFragment fragment = PaymentHistoryFragment.newInstance(detail);
                fragment.setOnPaymentReloadInvoiceListener(this);
                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
                break;

            case CLOSE_INVOICE:
                handleActionFooter(CustomESTIVActionFooter.TypeCustomFooterAction.CLOSE_INVOICE);
                break;
        }
    }

    @Override
    protected void showMultipleSelect(boolean is) {
        super.showMultipleSelect(is);

        // Entering multi-select hides all three buttons. Leaving it first shows all three, then a
        // saved invoice resets them by state below.
        mPayInvoiceBtn.setVisibility(is ? View.GONE : View.VISIBLE);
        mCloseInvoiceBtn.setVisibility(is ? View.GONE : View.VISIBLE);
        mTechPayBtn.setVisibility(is ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(detail.get_id())) {
            if (is) {
                if (llFakeInitEmptyInvoice != null) {
                    llFakeInitEmptyInvoice.setVisibility(View.GONE);
                }
            } else {
                // The order matters: state-based visibility first, then limited permission hides
                // close, then a closed invoice hides pay when already paid.
                mCloseInvoiceBtn.setVisibility(detail.isStatus() ? View.VISIBLE : View.GONE);
                mPayInvoiceBtn.setVisibility(detail.isStatus() ? View.GONE : View.VISIBLE);
                mTechPayBtn.setVisibility(detail.isStatus() ? View.GONE : View.VISIBLE);

                if (mPreferManager != null && mPreferManager.isLimitedPermissions()) {
                    mCloseInvoiceBtn.setVisibility(View.GONE);
                }

                if (!detail.isStatus()) {
                    mPayInvoiceBtn.setVisibility(detail.isPaid() ? View.GONE : View.VISIBLE);
                    mTechPayBtn.setVisibility(View.VISIBLE);
                }

                if (llFakeInitEmptyInvoice != null) {
                    llFakeInitEmptyInvoice.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private LinkedHashSet<String> getRequiredFields(boolean isCheckSignature) {
        // With no presenter, an empty set is returned, so callers treat every field as filled. The
        // last argument passed is the negation of isCheckSignature.
        if (mPresenter == null) return new LinkedHashSet<>();
        return mPresenter.getRequiredFields(detail.getClient().getRules(), true, detail.getVehicles(), detail.getSignature(), detail.getPurchaseOrder(), !isCheckSignature);
    }

    private boolean hasSignatureRequiredField() {
        LinkedHashSet<String> requiredFields = getRequiredFields(true);
        // True when the required-field set contains the localized "signature" string, ignoring
        // case; this becomes the signature screen's required flag.
        return requiredFields.stream().anyMatch(field -> field.equalsIgnoreCase(getContext().getString(R.string.signature)));
    }

}
