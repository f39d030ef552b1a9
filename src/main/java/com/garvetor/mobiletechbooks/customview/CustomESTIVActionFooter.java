/*
 * Runs a three-slot action footer whose labels, icons and click results switch between an estimate
 * mode and an invoice mode. The constructor inflates the layout into this view, binds the child
 * views and string resources, then registers this object as the click handler for the three slots
 * and the work order row. initDataView stores the mode in isEstimate and fills in the slot texts
 * and icons. onClick reads that same flag to choose which TypeCustomFooterAction to pass to the
 * registered listener. Clicks are dropped until a listener is set.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

public class CustomESTIVActionFooter extends ConstraintLayout implements View.OnClickListener {
    @BindView(R.id.actv_first)
    AppCompatTextView actvFirst;
    @BindView(R.id.actv_second)
    AppCompatTextView actvSecond;
    @BindView(R.id.actv_third)
    AppCompatTextView actvThird;
    @BindView(R.id.acib_first)
    AppCompatImageButton acibFirst;
    @BindView(R.id.acib_second)
    AppCompatImageButton acibSecond;
    @BindView(R.id.acib_third)
    AppCompatImageButton acibThird;
    @BindView(R.id.fl_first)
    FrameLayout flFirst;
    @BindView(R.id.fl_second)
    FrameLayout flSecond;
    @BindView(R.id.fl_third)
    FrameLayout flThird;
    @BindView(R.id.ll_estimate_invoice)
    LinearLayout llEstimateInvoice;
    @BindView(R.id.ll_work_order)
    LinearLayout llWorkOrder;
    @BindView(R.id.acib_add_invoice)
    AppCompatImageButton acibAddInvoice;
    @BindView(R.id.div_1)
    View vDivider1;
    @BindView(R.id.div_2)
    View vDivider2;
    @BindString(R.string.text_custom_footer_add_work_order)
    String addWorkOrder;
    @BindString(R.string.text_custom_footer_sign)
    String addSignature;
    @BindString(R.string.text_custom_footer_vehicle_add)
    String addVehicle;
    @BindString(R.string.text_custom_footer_create_work_order)
    String createWorkOrder;
    @BindString(R.string.text_custom_footer_close_invoice)
    String closeInvoice;
    /**
     * Stays null until setOnCustomESTIVActionFooterListener is called; onClick returns early while
     * it is null.
     */
    private OnCustomESTIVActionFooterListener mListener;
    /**
     * Defaults to false, so before initDataView runs, the first and third slots report the invoice
     * actions ADD_WORK_ORDER and CLOSE_INVOICE.
     */
    private boolean isEstimate;


    public CustomESTIVActionFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view. Binding has to finish before initListener, because the fields it uses are null
        // until then.
        View view = ViewGroup.inflate(context, R.layout.custom_est_iv_action_footer, this);
        ButterKnife.bind(this, view);
        initListener();
    }

    public void showFirstButton(boolean isShow) {
        // GONE takes the first slot and its divider out of the layout, so the other slots can use
        // that space; INVISIBLE would keep it empty.
        int visible = isShow ? View.VISIBLE : View.GONE;
        vDivider1.setVisibility(visible);
        flFirst.setVisibility(visible);
    }

    /**
     * Example: initDataView(true) gives the first slot the vehicle text and icon and makes a tap
     * report ADD_VEHICLE; false gives the work order text and icon and ADD_WORK_ORDER. The second
     * slot is the signature slot in both modes.
     */
    public void initDataView(boolean isEstimate) {
        this.isEstimate = isEstimate;
        actvFirst.setText(isEstimate ? addVehicle : addWorkOrder);
        actvSecond.setText(addSignature);
        actvThird.setText(isEstimate ? createWorkOrder : closeInvoice);
        acibFirst.setImageResource(isEstimate ? R.drawable.ic_custom_footer_vehicle : R.drawable.ic_custom_footer_workorder);
        acibSecond.setImageResource(R.drawable.ic_custom_footer_signature);
        acibThird.setImageResource(isEstimate ? R.drawable.ic_custom_footer_workorder : R.drawable.ic_custom_footer_close_invoice);
    }

    private void initListener() {
        flFirst.setOnClickListener(this);
        flSecond.setOnClickListener(this);
        flThird.setOnClickListener(this);
        // acibAddInvoice gets no listener here; callers reach it through getAcibAddInvoice and
        // attach their own behavior.
        llWorkOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing and no state changes.
        if (mListener == null) return;
        switch (v.getId()) {
            case R.id.fl_first:
                // Reads the flag stored by the last initDataView call, so the reported action
                // always matches the labels that call set.
                if (isEstimate) {
                    mListener.onClickCustomAction(TypeCustomFooterAction.ADD_VEHICLE);
                } else {
                    mListener.onClickCustomAction(TypeCustomFooterAction.ADD_WORK_ORDER);
                }
                break;
            case R.id.fl_second:
                mListener.onClickCustomAction(TypeCustomFooterAction.ADD_SIGN);
                break;
            case R.id.fl_third:
                if (isEstimate) {
                    mListener.onClickCustomAction(TypeCustomFooterAction.CREATE_WORK_ORDER);
                } else {
                    mListener.onClickCustomAction(TypeCustomFooterAction.CLOSE_INVOICE);
                }
                break;
            // The only action that does not depend on the mode.
            case R.id.ll_work_order:
                mListener.onClickCustomAction(TypeCustomFooterAction.ADD_WORK_ORDER_TO_INVOICE);
                break;
        }
    }


    public void setOnCustomESTIVActionFooterListener(@NonNull OnCustomESTIVActionFooterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Hands the bound button to the caller. It is null until binding has run.
     */
    public AppCompatImageButton getAcibAddInvoice() {
        return acibAddInvoice;
    }

    public interface OnCustomESTIVActionFooterListener {
        void onClickCustomAction(TypeCustomFooterAction type);
    }

    public enum TypeCustomFooterAction {
        ADD_VEHICLE, ADD_SIGN, CREATE_WORK_ORDER, CLOSE_INVOICE, ADD_WORK_ORDER, ADD_WORK_ORDER_TO_INVOICE
    }
}
