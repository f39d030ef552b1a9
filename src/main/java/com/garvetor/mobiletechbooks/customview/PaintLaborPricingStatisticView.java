/*
 * Shows a labor-hours summary line and three editable rate fields (paint, body, material), each
 * with a currency prefix. initView inflates the layout, binds the fields and registers this view
 * as the keyboard listener of all three rate fields. When one of those fields reports a state
 * change, onStateChanged parses all three fields, reformats only the field that changed and passes
 * all three numbers to the RateListener. Callers fill the view through setHour, setRate and
 * setCurrency, and use setEditable to lock or unlock the rate fields.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customviewphone.KeyboardListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class PaintLaborPricingStatisticView extends ConstraintLayout implements KeyboardListener {

    @BindView(R.id.tv_labor_hours)
    TextView tvLaborHour;

    @BindView(R.id.tv_paint_rate)
    PrefixEditText tvPaintRate;

    @BindView(R.id.tv_body_rate)
    PrefixEditText tvBodyRate;

    @BindView(R.id.tv_material_rate)
    PrefixEditText tvMaterialRate;

    /**
     * Optional callback; rate changes are dropped until setRateListener is called.
     */
    RateListener rateListener;

    public PaintLaborPricingStatisticView(@NonNull Context context, @Nullable AttributeSet
            attrs) {
        super(context, attrs);
        initView(context);
    }


    @Override
    protected void onAttachedToWindow() {
        // Adds nothing beyond the superclass.
        super.onAttachedToWindow();
    }

    protected void initView(Context context) {
        View view = ViewGroup.inflate(context, R.layout.layout_paint_labor_statistic, this);
        // Binding has to happen before the three setOnKeyboardListener calls, because those use
        // the bound fields.
        ButterKnife.bind(this, view);
        tvPaintRate.setOnKeyboardListener(this);
        tvBodyRate.setOnKeyboardListener(this);
        tvMaterialRate.setOnKeyboardListener(this);
    }

    /**
     * Builds the summary from the hour_format string resource: laborHour and refinish go through
     * double1Str, and amount goes through double2Str with the vehicle currency unit read from the
     * context.
     */
    public void setHour(double laborHour, double refinish, double amount) {
        String currency = CommonUtil.getVehicleCurrencyUnit(getContext());
        tvLaborHour.setText(getContext().getString(R.string.hour_format, CommonUtil.double1Str
                (laborHour), CommonUtil.double1Str(refinish), CommonUtil.double2Str(amount,
                currency)));
    }


    /**
     * Writes only the numbers; the currency prefix is set separately through setCurrency.
     */
    public void setRate(double paintRate, double bodyRate, double materialRate) {
        tvPaintRate.setText(CommonUtil.double2Str(paintRate));
        tvBodyRate.setText(CommonUtil.double2Str(bodyRate));
        tvMaterialRate.setText(CommonUtil.double2Str(materialRate));
    }

    public void setCurrency(String currency) {
        tvPaintRate.setPrefix(currency);
        tvBodyRate.setPrefix(currency);
        tvMaterialRate.setPrefix(currency);
    }

    /**
     * Enabled fields get the gray_6912 background and disabled fields a transparent one, so the
     * look of each field follows whether it can be edited.
     */
    public void setEditable(boolean b) {
        tvPaintRate.setEnabled(b);
        tvPaintRate.setBackgroundColor(ContextCompat.getColor(getContext(),b ? R.color.gray_6912 : android.R.color.transparent));

        tvBodyRate.setEnabled(b);
        tvBodyRate.setBackgroundColor(ContextCompat.getColor(getContext(),b ? R.color.gray_6912 : android.R.color.transparent));

        tvMaterialRate.setEnabled(b);
        tvMaterialRate.setBackgroundColor(ContextCompat.getColor(getContext(), b ? R.color.gray_6912 : android.R.color.transparent));

    }

    public void setRateListener(RateListener listener){
        this.rateListener = listener;
    }

    /**
     * Called by whichever of the three registered fields changes state; editText tells which one
     * it was.
     */
    @Override
    public void onStateChanged(AppCompatEditText editText) {
        int id = editText.getId();
        // All three fields are parsed before the switch, so the listener always gets the current
        // value of every rate, not only of the field that changed.
        double paintRate = CommonUtil.convertStringToDouble(tvPaintRate.getValueNotPrefix());
        double bodyRate = CommonUtil.convertStringToDouble(tvBodyRate.getValueNotPrefix());
        double materialRate = CommonUtil.convertStringToDouble(tvMaterialRate.getValueNotPrefix());
        // Only the matching field is rewritten in the double2Str format; an id that matches none
        // of the three cases changes no text but still reaches the listener.
        switch (id){
            case R.id.tv_paint_rate:
                tvPaintRate.setText(CommonUtil.double2Str(paintRate));
                break;
            case R.id.tv_body_rate:
                tvBodyRate.setText(CommonUtil.double2Str(bodyRate));
                break;
            case R.id.tv_material_rate:
                tvMaterialRate.setText(CommonUtil.double2Str(materialRate));
                break;
        }
        if (rateListener != null) rateListener.updateRate(paintRate ,  bodyRate , materialRate);
    }

    public interface RateListener{
        void updateRate(double paintRate , double bodyRate , double materialRate);
    }
}
