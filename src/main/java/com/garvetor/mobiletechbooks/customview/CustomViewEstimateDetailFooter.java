/*
 * Shows three tappable action slots and turns each tap into a TypeAction for a listener. What a
 * tap means depends on the current TypeFooter. updateFooterLayout sets that type and fills in
 * matching icons and texts, and onClick maps the tapped slot plus the current type to an action.
 * In BASIC mode the first slot does not report an action: it switches the footer to CREATE_VEHICLE
 * instead. The constructor inflates and binds the views and registers this object as the click
 * handler for all three slots.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

public class CustomViewEstimateDetailFooter extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.ivIconActionFirst)
    AppCompatImageView mAibFirst;
    @BindView(R.id.ivIconActionSecond)
    AppCompatImageView mAibSecond;
    @BindView(R.id.ivIconActionThird)
    AppCompatImageView mAibThird;
    @BindView(R.id.llActionFirst)
    LinearLayout mLlFirst;
    @BindView(R.id.llActionSecond)
    LinearLayout mLlSecond;
    @BindView(R.id.llActionThird)
    LinearLayout mLlThird;
    @BindView(R.id.tvActionFirst)
    AppCompatTextView mAtvFirst;
    @BindView(R.id.tvActionSecond)
    AppCompatTextView mAtvSecond;
    @BindView(R.id.tvActionThird)
    AppCompatTextView mAtvThird;

    private OnCustomViewEstimateDetailFooterListener mListener;
    /**
     * Shared between updateFooterLayout, which writes it, and onClick, which reads it to choose
     * the action.
     */
    private TypeFooter mCurrentType;


    public CustomViewEstimateDetailFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view, and binding has to finish before initListener
        // touches the slot fields.
        View rootView = inflate(context, R.layout.custom_estimate_detail_footer, this);
        ButterKnife.bind(this, rootView);
        // Clicks are mapped as CREATE_VEHICLE until updateFooterLayout is called, although the
        // constructor sets no icons or texts for that type.
        mCurrentType = TypeFooter.CREATE_VEHICLE;
        initListener();
    }

    private void initListener() {
        mLlFirst.setOnClickListener(this);
        mLlSecond.setOnClickListener(this);
        mLlThird.setOnClickListener(this);
    }

    public void updateFooterLayout(TypeFooter type) {
        // The type is stored before the switch, so a null argument is saved and then throws
        // NullPointerException when the switch reads it.
        mCurrentType = type;
        switch (type) {
            case BASIC:
                mAibFirst.setImageResource(R.drawable.ic_estimate_add_vehicle);
                mAibSecond.setImageResource(R.drawable.ic_estimate_add_signature);
                mAibThird.setImageResource(R.drawable.ic_estimate_create_work_order);
                mAtvFirst.setText(getResources().getString(R.string.footer_text_add_vehicle));
                mAtvSecond.setText(getResources().getString(R.string.footer_text_add_signature));
                mAtvThird.setText(getResources().getString(R.string.footer_text_create_work_order));
                break;
            case CREATE_VEHICLE:
                mAibFirst.setImageResource(R.drawable.ic_scan_vin_blue);
                mAibSecond.setImageResource(R.drawable.ic_vehicle_blue);
                mAibThird.setImageResource(R.drawable.ic_service_blue);
                mAtvFirst.setText(getResources().getString(R.string.footer_text_scan_vin));
                mAtvSecond.setText(getResources().getString(R.string.footer_text_vehicle_info));
                mAtvThird.setText(getResources().getString(R.string.footer_text_services));
                break;
            case INVOICE:
                mAibFirst.setImageResource(R.drawable.ic_estimate_create_work_order);
                mAibSecond.setImageResource(R.drawable.ic_signature_blue);
                mAibThird.setImageResource(R.drawable.ic_invoice_blue);
                mAtvFirst.setText(getResources().getString(R.string.footer_text_add_work_order));
                mAtvSecond.setText(getResources().getString(R.string.footer_text_add_signature));
                mAtvThird.setText(getResources().getString(R.string.footer_text_close_invoice));
                break;
        }
    }

    /**
     * Dimming to half alpha shows the slot as off. Because the view is disabled and not clickable,
     * onClick never sees taps on it, and its mapped action cannot be reported. Nothing in this
     * class turns it back on.
     */
    public void disableThirdButton() {
        mLlThird.setAlpha(0.5f);
        mLlThird.setEnabled(false);
        mLlThird.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        // The listener check runs before the switch, so without a listener even the BASIC-mode
        // layout switch on the first slot does not happen.
        if (mListener == null) return;
        TypeAction action = null;
        switch (v.getId()) {
            case R.id.llActionFirst:
                // In BASIC mode action stays null, so the tap only redraws the footer as
                // CREATE_VEHICLE and nothing is reported; the next tap on this slot reports
                // SCAN_VIN.
                if (mCurrentType.equals(TypeFooter.BASIC)) {
                    updateFooterLayout(TypeFooter.CREATE_VEHICLE);
                } else if (mCurrentType.equals(TypeFooter.CREATE_VEHICLE)) {
                    action = TypeAction.SCAN_VIN;
                } else {
                    action = TypeAction.CREATE_WORK_ORDER;
                }
                break;
            case R.id.llActionSecond:
                if (mCurrentType.equals(TypeFooter.BASIC)) {
                    action = TypeAction.ADD_SIGNATURE;
                } else if (mCurrentType.equals(TypeFooter.CREATE_VEHICLE)) {
                    action = TypeAction.VEHICLE_INFO;
                } else {
                    action = TypeAction.ADD_SIGNATURE;
                }
                break;
            // Only the three slots have this listener, so any id that is not the first or second
            // slot is the third slot: CREATE_WORK_ORDER in BASIC, SERVICE in CREATE_VEHICLE and
            // CLOSE_INVOICE in INVOICE.
            default:
                if (mCurrentType.equals(TypeFooter.BASIC)) {
                    action = TypeAction.CREATE_WORK_ORDER;
                } else if (mCurrentType.equals(TypeFooter.CREATE_VEHICLE)) {
                    action = TypeAction.SERVICE;
                } else {
                    action = TypeAction.CLOSE_INVOICE;
                }
                break;
        }
        // Skips the callback for the BASIC first-slot case, which only changes the layout.
        if (action != null)
            mListener.onClickAction(action);
    }

    public void setCustomViewEstimateDetailFooterListener(@NonNull OnCustomViewEstimateDetailFooterListener mListener) {
        this.mListener = mListener;
    }

    public enum TypeAction {
        SCAN_VIN,
        VEHICLE_INFO,
        SERVICE,
        ADD_SIGNATURE,
        CREATE_WORK_ORDER,
        ADD_VEHICLE,
        ADD_WORK_ORDER,
        CLOSE_INVOICE
    }

    public enum TypeFooter {
        BASIC,
        CREATE_VEHICLE,
        INVOICE
    }

    public interface OnCustomViewEstimateDetailFooterListener {
        void onClickAction(TypeAction type);
    }
}
