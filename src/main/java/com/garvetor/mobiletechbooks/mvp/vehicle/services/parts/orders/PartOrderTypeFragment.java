/*
 * Shows and edits one part order, chosen by a part-type string, as one tab of the parts-orders
 * screen. initData reads the type from the arguments, attaches itself to the presenter, gets the
 * PartOrder for that type and fills the views through updateView. Edits stay in the views until
 * the parent calls onSavePart, which copies them back into the same PartOrder object, though the
 * status switch and the date-clear dialog change that object at once. OEM checkout runs from
 * onOrderOEM through the presenter to checkoutSuccess, which opens a web page; onActivityResult
 * then asks the presenter for checkout details, and checkoutDetailSuccess refreshes the form.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.service.parts.GetPartCheckoutResponse;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.mvp.common.dialog.DateTimeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartContact;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartPresenter;
import com.garvetor.mobiletechbooks.mvp.webView.WebViewActivity;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.Objects;

import javax.inject.Inject;

public class PartOrderTypeFragment extends BaseFragment implements PartContact.View, PartOrdersFragment.OnSavePartOrderListener {
    @BindView(R.id.edt_supplier)
    EditTextWithClearIcon edtSupplier;
    @BindView(R.id.edt_supplier_phone)
    EditTextWithClearIcon edtSupplierPhone;
    @BindView(R.id.tv_list_mount)
    AppCompatTextView tvListAmount;
    @BindView(R.id.tv_cost)
    AppCompatTextView tvCost;
    @BindView(R.id.tv_order_status)
    AppCompatTextView tvOrderStatus;
    @BindView(R.id.sw_order_status)
    Switch swOrderStatus;
    @BindView(R.id.tv_date_ordered)
    AppCompatTextView tvDateOrdered;
    @BindView(R.id.btn_selection)
    AppCompatButton btnSelection;
    @BindView(R.id.edt_order_number)
    EditTextWithClearIcon edtOrderNumber;
    @BindView(R.id.edt_part_notes)
    EditTextWithClearIcon edtPartNotes;

    @BindView(R.id.llFooter)
    View llFooter;

    @BindView(R.id.btn_order_oem)
    View btnOrderOem;
    @BindView(R.id.iv_phone_call)
    ImageView ivPhoneCall;
    @Inject
    PartPresenter mPartPresenter;

    /**
     * Order behind the form, changed in place and returned by onSavePart; it stays null if
     * initData returns early.
     */
    private PartOrder mPartOrder;
    /**
     * Must be set before updateView runs, because both amounts are formatted with it.
     */
    private String mCurrencyUnit;

    /**
     * The "ext_part_type" key written here must match the key initData reads back.
     */
    public static PartOrderTypeFragment newInstance(String partType) {
        Bundle args = new Bundle();
        args.putString("ext_part_type", partType);
        PartOrderTypeFragment fragment = new PartOrderTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Without arguments the presenter is not attached and no order is loaded.
        if (getArguments() == null) {
            return;
        }

        // Attaching first routes the presenter's callbacks (showLoading, requestError,
        // checkoutSuccess and others) to this fragment before any request is made.
        mPartPresenter.onAttachView(this);
        mCurrencyUnit = mPartPresenter.getClientCurrencyUnit(Objects.requireNonNull(getActivity()));

        String partType = getArguments().getString("ext_part_type");
        mPartOrder = mPartPresenter.getPartOrderByType(partType);

        // The match ignores case and compares against the localized OEM label. An OEM order with
        // no offer tokens gets reset(true) before it is shown.
        if (getString(R.string.part_type_oem).equalsIgnoreCase(partType)) {
            if(mPartOrder.getOfferTokens().isEmpty()){
                mPartOrder.reset(true);
            }
        }
        // Runs before the switch listener is set, so the initial setChecked cannot trigger the
        // status-change dialog.
        updateView();

        // The footer, which holds the OEM order button, shows only for the OEM type when the
        // presenter reports a supplier for it.
        llFooter.setVisibility((getString(R.string.part_type_oem).equalsIgnoreCase(partType) && mPartPresenter.orderHasSupplier(partType)) ? View.VISIBLE : View.GONE);
        // OEM ordering is only enabled for permission levels 100 and 2
        btnOrderOem.setEnabled(Permission.ADMIN == mPartPresenter.getPermission() || Permission.PREMIER == mPartPresenter.getPermission());

        // A stored date turns the button into a red Clear button; otherwise it keeps its layout
        // default.
        if (mPartOrder.getDateOrdered() != null) {
            btnSelection.setBackgroundResource(R.drawable.bg_red_selection_with_corner);
            btnSelection.setText(R.string.clear);
        }

        // Turning the switch off on an order marked as ordered that has checkout info asks first.
        // CONTINUE clears the status, resets the order and refills the form. Any other choice
        // calls setChecked(true), which re-enters this listener with isChecked true and re-marks
        // the order as ordered.
        swOrderStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mPartOrder.isOrderStatus()) {
                if (isChecked || mPartOrder.isCheckoutInfoEmpty()) {
                    updatePartOrderStatus(isChecked);
                } else {
                    showContinueDialog(getString(R.string.notice_change_status_order), dialog -> {
                        switch (dialog) {
                            case CONTINUE:
                                updatePartOrderStatus(isChecked);
                                mPartOrder.reset(true);
                                updateView();
                                break;
                            default:
                                swOrderStatus.setChecked(true);
                                break;
                        }
                    });
                }
            } else {
                updatePartOrderStatus(isChecked);
            }
        });
        // The call icon shows only while the phone field has text.
        edtSupplierPhone.setOnTextChangeListener(value -> ivPhoneCall.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE));

    }

    /**
     * Keeps the status label and the model flag in step but leaves the switch as it is; callers
     * set the switch themselves.
     */
    private void updatePartOrderStatus(boolean isChecked) {
        int text = isChecked ? R.string.part_ordered : R.string.part_not_ordered;
        tvOrderStatus.setText(text);
        mPartOrder.setOrderStatus(isChecked);
    }

    /**
     * Copies the model into the views; btnSelection's look is not changed here.
     */
    private void updateView() {
        edtSupplier.setText(mPartOrder.getSupplierName());
        edtSupplierPhone.setText(mPartOrder.getSupplierPhone());
        swOrderStatus.setChecked(mPartOrder.isOrderStatus());
        updatePartOrderStatus(mPartOrder.isOrderStatus());
        tvDateOrdered.setText(DateUtils.formatDate(mPartOrder.getDateOrdered()));
        edtOrderNumber.setText(mPartOrder.getOrderNumber());
        edtPartNotes.setText(mPartOrder.getNote());

        double listValue = mPartOrder.getList();
        double costValue = mPartOrder.getCost();
        tvListAmount.setText(CommonUtil.formatAmountToString(listValue, mCurrencyUnit));
        tvCost.setText(CommonUtil.formatAmountToString(costValue, mCurrencyUnit));
    }

    /**
     * Decides by the shown date text: when it is empty the picker opens, otherwise the user
     * confirms clearing it.
     */
    @OnClick(R.id.btn_selection)
    public void onSelectOrderDate() {
        String selectedDate = tvDateOrdered.getText().toString();
        if (TextUtils.isEmpty(selectedDate)) {
            openDatePicker(selectedDate);
        } else {
            showConfirmDialog(getString(R.string.msg_confirm_detele_order_date), dialog -> {
                switch (dialog) {
                    // The model date is nulled here because onSavePart writes a date only when the
                    // text is non-empty, so without this line a cleared date would be kept. Other
                    // dialog results leave everything unchanged.
                    case OK:
                        btnSelection.setText(R.string.select);
                        tvDateOrdered.setText("");
                        btnSelection.setBackgroundResource(R.drawable.bg_blue_selection_with_corner);
                        mPartOrder.setDateOrdered(null);
                        break;
                }
            });
        }
    }

    @OnClick(R.id.btn_order_oem)
    public void onOrderOEM() {
        // The outcome comes back through checkoutSuccess or requestError.
        mPartPresenter.requestCheckoutPart(mPartOrder);
    }

    @OnClick(R.id.iv_phone_call)
    public void onPhoneCall(){
        // Dials whatever the phone field currently holds.
        CommonUtil.openCallPhone(getActivity(), Objects.requireNonNull(edtSupplierPhone.getText()).toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_part_order_type;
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
    public void requestError(RestError error) {
        showRestErrorDialog(error);
    }

    @Override
    public void checkoutSuccess(GetPartCheckoutResponse getPartCheckoutResponse) {
        // Opens the web screen on the checkout URL; request code 1011 must match the check in
        // onActivityResult.
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.WEB);
        intent.putExtra(WebViewActivity.DATA_KEY, getPartCheckoutResponse.getData().getCheckoutUrl());
        startActivityForResult(intent, 1011);
    }

    @Override
    public void checkoutDetailSuccess() {
        // Refills the form from mPartOrder, which was passed to requestCheckoutDetail.
        updateView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success means RESULT_OK plus a last URL containing "success". Any other outcome,
        // including a null URL, shows the failure message. Checkout details are requested only
        // after the user dismisses the success dialog.
        if (requestCode == 1011) {
            if (resultCode == Activity.RESULT_OK) {
                String finalUrl = data.getStringExtra(WebViewActivity.LAST_URL);
                if (finalUrl != null && finalUrl.contains("success")) {
                    showInfoDialog(getString(R.string.part_check_out_success), dialog -> mPartPresenter.requestCheckoutDetail(finalUrl, mPartOrder));
                } else {
                    showInformationDialog(getString(R.string.part_check_out_fail));
                }
            } else {
                showInformationDialog(getString(R.string.part_check_out_fail));
            }
        }
    }

    @NonNull
    @Override
    public PartOrder onSavePart() {
        mPartOrder.setSupplierName(Objects.requireNonNull(edtSupplier.getText()).toString());
        mPartOrder.setSupplierPhone(Objects.requireNonNull(edtSupplierPhone.getText()).toString());
        mPartOrder.setNote(Objects.requireNonNull(edtPartNotes.getText()).toString());
        mPartOrder.setOrderStatus(swOrderStatus.isChecked());
        if (!TextUtils.isEmpty(tvDateOrdered.getText())) {
            // Parses the displayed text, so DateUtils.formatDate and convertStringToDate must use
            // the same format.
            mPartOrder.setDateOrdered(DateUtils.convertStringToDate(Objects.requireNonNull(getActivity()), tvDateOrdered.getText().toString()));
        }
        mPartOrder.setOrderNumber(Objects.requireNonNull(edtOrderNumber.getText()).toString());
        return mPartOrder;
    }

    /**
     * The picked date is only shown as text here and reaches the model when onSavePart runs.
     */
    private void openDatePicker(String selectedDate) {
        DateTimeDialogFragment.Builder dateTimeBuilder = new DateTimeDialogFragment.Builder(getChildFragmentManager());
        dateTimeBuilder.setDayInFuture(false);
        dateTimeBuilder.setTitle(getString(R.string.select_date_ordered));
        dateTimeBuilder.setSelectedDateString(selectedDate);
        DateTimeDialogFragment dialogFragment = dateTimeBuilder.show();
        dialogFragment.setOnDateSelectedListener((fragment, date) -> {
            String dateText = DateUtils.formatDate(date);
            tvDateOrdered.setText(dateText);
            btnSelection.setBackgroundResource(R.drawable.bg_red_selection_with_corner);
            btnSelection.setText(R.string.clear);
        });
    }

}
