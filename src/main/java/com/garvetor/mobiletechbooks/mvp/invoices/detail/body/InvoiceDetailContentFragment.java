/*
 * Renders the invoice body's action row (add work order, payment history, view signature) and
 * checklist on top of the vehicle list, adapter, listener and PreferManager fields it inherits
 * from its base fragment. updateDetail first lets the base class update, then calls showHeader to
 * choose which actions are visible from the invoice's status, signature and vehicles, and finally
 * greys out and disables actions according to the permission level. isAllowAddMultiVehicle is set
 * through checkAllowAddMultiVehicle and re-applied each time showHeader runs with a true status.
 * Clicks on the three actions are passed to the listener as InvoiceButtonFunctionType values.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail.body;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.SpacesItemDecoration;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.body.BaseDetailBodyESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceButtonFunctionType;

public class InvoiceDetailContentFragment extends BaseDetailBodyESTWOIVFragment {
    @BindView(R.id.add_work_order_tv)
    TextView addWorkOrderTv;
    @BindView(R.id.payment_history_tv)
    TextView paymentHistoryTv;
    @BindView(R.id.view_signature_tv)
    TextView viewSignatureTv;
    @BindView(R.id.checklist_view)
    View mChecklistView;

    /**
     * Starts true, so the add-work-order action is enabled until checkAllowAddMultiVehicle is
     * given false; it is kept so that showHeader can re-apply the last choice on every detail
     * update.
     */
    private boolean isAllowAddMultiVehicle = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_invoice_content;
    }

    /**
     * The arguments Bundle is empty; all content arrives later through updateDetail.
     */
    public static InvoiceDetailContentFragment newInstance() {
        Bundle args = new Bundle();

        InvoiceDetailContentFragment fragment = new InvoiceDetailContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Adds spacing of margin_default between the vehicle items of the inherited list.
        rvVehicle.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_default)));
        // Puts the inherited adapter into invoice mode.
        mAdapter.setInvoice(true);
    }

    /**
     * Always makes the action visible, even if showHeader had set it to GONE; enabled uses
     * base_blue and disabled uses gray_97 for both the text and the icon tint, so the two states
     * differ in colour as well as in clickability.
     */
    public void checkAllowAddMultiVehicle(boolean isAllowAddMultiVehicle) {
        this.isAllowAddMultiVehicle = isAllowAddMultiVehicle;
        addWorkOrderTv.setVisibility(View.VISIBLE);
        if (isAllowAddMultiVehicle) {
            addWorkOrderTv.setEnabled(true);
            addWorkOrderTv.setTextColor(ContextCompat.getColor(getContext(), R.color.base_blue));
            addWorkOrderTv.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                    R.color.base_blue)));
        } else {
            addWorkOrderTv.setEnabled(false);
            addWorkOrderTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_97));
            addWorkOrderTv.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                    R.color.gray_97)));
        }
    }

    @Override
    public void updateDetail(BaseESTWOIVDetail detail) {
        super.updateDetail(detail);
        // Other detail types get only the base update and leave the action row untouched.
        if (detail instanceof InvoiceDetail) {
            // The third argument is true when the vehicle list is null or empty, which lets
            // showHeader hide payment history.
            showHeader(detail.isStatus(), !TextUtils.isEmpty(((InvoiceDetail) detail).getSignature()),
                    detail.getVehicles() == null || detail.getVehicles().isEmpty());

            // Limited permissions (V1 or V2)
            if (mPreferManager != null && (mPreferManager.isLimitedPermissions() || mPreferManager.isLimitedPermissionsV2())) {
                // Limited V1 and V2 only disable and grey these two actions; their visibility
                // stays as showHeader set it.
                paymentHistoryTv.setEnabled(false);
                paymentHistoryTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_97));
                paymentHistoryTv.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                        R.color.gray_97)));

                viewSignatureTv.setEnabled(false);
                viewSignatureTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_97));
                viewSignatureTv.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                        R.color.gray_97)));
            }

            // Limit Permissions V2
            if (mPreferManager != null && mPreferManager.isLimitedPermissionsV2()) {
                // This must run after showHeader, because showHeader may just have re-enabled the
                // action through checkAllowAddMultiVehicle; V2 then disables it regardless of
                // isAllowAddMultiVehicle.
                addWorkOrderTv.setEnabled(false);
                addWorkOrderTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_97));
                addWorkOrderTv.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                        R.color.gray_97)));
            }

            // Standard permissions
            if (mPreferManager != null && mPreferManager.isStandardPermissions()) {
                // showHeader has already made this view INVISIBLE for standard permissions; it is
                // disabled here as well.
                paymentHistoryTv.setEnabled(false);
                paymentHistoryTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_97));
                paymentHistoryTv.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                        R.color.gray_97)));
            }
        }
    }

    @Override
    public void showMultipleSelect(boolean isShow) {
        super.showMultipleSelect(isShow);
        if (mChecklistView != null) {
            // The checklist is hidden while multi-select is shown and visible otherwise; the null
            // check covers calls made when no view is bound.
            mChecklistView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each action sends only its button type, and the inherited listener decides what happens
        // next.
        addWorkOrderTv.setOnClickListener(view -> mListener.onButtonFunctionClick(InvoiceButtonFunctionType.ADD_WORK_ORDER));
        paymentHistoryTv.setOnClickListener(view -> mListener.onButtonFunctionClick(InvoiceButtonFunctionType.PAYMENT_HISTORY));
        viewSignatureTv.setOnClickListener(view -> mListener.onButtonFunctionClick(InvoiceButtonFunctionType.VIEW_SIGNATURE));
    }

    /**
     * When isStatus is true, add work order follows isAllowAddMultiVehicle and the other two are
     * GONE. When it is false, add work order is GONE, the signature is shown only if hasSignature
     * is true, and payment history is shown unless the vehicle list is empty. For example, false,
     * true, true shows only view signature.
     */
    public void showHeader(boolean isStatus, boolean hasSignature, boolean isListVehicleEmpty) {
        if (addWorkOrderTv != null) {
            if (isStatus) {
                checkAllowAddMultiVehicle(isAllowAddMultiVehicle);
            } else {
                addWorkOrderTv.setVisibility(View.GONE);
            }
        }

        if (paymentHistoryTv != null) {
            paymentHistoryTv.setVisibility(isStatus ? View.GONE : View.VISIBLE);
        }

        if (viewSignatureTv != null) {
            if (isStatus) {
                viewSignatureTv.setVisibility(View.GONE);
            } else {
                viewSignatureTv.setVisibility(hasSignature ? View.VISIBLE : View.GONE);
            }
        }

        // For a non-status invoice, this replaces the VISIBLE that was set just above, based on
        // whether there are vehicles.
        if (!isStatus && paymentHistoryTv != null) {
            paymentHistoryTv.setVisibility(isListVehicleEmpty ? View.GONE : View.VISIBLE);
        }

        //standardPermissions
        if (mPreferManager != null && mPreferManager.isStandardPermissions()) {
            // Runs last, so standard permissions always win over the earlier visibility. INVISIBLE
            // keeps the view's space in the row, which GONE would not.
            paymentHistoryTv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Vehicle selection has no effect in this fragment.
     */
    @Override
    public void onItemSelected(Vehicle vehicle, boolean isSelected) {

    }

}
