/*
 * Full-screen dialog with two wheel date pickers for choosing a custom start and end date. On
 * creation it sets the layout, binds the views, styles both wheels and preselects them from
 * mStartDate and mEndDate when those hold month/day/year text. Save rebuilds both dates as
 * month/day/year strings from the wheels and checks that the start is not after the end. If so, it
 * hands them to the listener and closes; if not, it shows a toast and stays open. Cancel just
 * closes.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class DialogCustomDate extends Dialog implements View.OnClickListener {

    @Inject PreferManager mPreferManager;

    @BindView(R.id.view_start_date)
    WheelDatePicker viewStartDate;
    @BindView(R.id.view_end_date)
    WheelDatePicker viewEndDate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_save)
    Button btnSave;

    private Context mContext;
    private String mStartDate;
    private String mEndDate;
    private OnDialogClickListener mListener;

    public interface OnDialogClickListener {
        public void onClickSaveCustomDate(String startDate, String endDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.dialog_report_custom_date);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content. initData and the click listeners rely on the bound fields.
        ButterKnife.bind(this);

        initData();

        tvCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    private void initData() {
        viewStartDate.setCyclic(true);
        viewStartDate.setSelectedItemTextColor(mContext.getResources().getColor(R.color.black_color));
        viewStartDate.setIndicator(true);
        viewStartDate.setCurtain(true);
        viewStartDate.setAtmospheric(true);

        viewEndDate.setCyclic(true);
        viewEndDate.setSelectedItemTextColor(mContext.getResources().getColor(R.color.black_color));
        viewEndDate.setIndicator(true);
        viewEndDate.setCurtain(true);
        viewEndDate.setAtmospheric(true);

        // Splitting on '/' gives [month, day, year], so index 2 is the year, 0 the month and 1 the
        // day. A part that is not a number makes parseInt throw NumberFormatException.
        String[] arrStartDate = mStartDate != null ? mStartDate.split("/") : null;
        String[] arrEndDate = mEndDate != null ? mEndDate.split("/") : null;

        // Text that does not split into exactly three parts leaves the wheel at its default
        // selection.
        if (arrStartDate != null && arrStartDate.length == 3) {
            // Selected start date
            viewStartDate.setSelectedYear(Integer.parseInt(arrStartDate[2]));
            viewStartDate.setSelectedMonth(Integer.parseInt(arrStartDate[0]));
            viewStartDate.setSelectedDay(Integer.parseInt(arrStartDate[1]));
        }

        if (arrEndDate != null && arrEndDate.length == 3) {
            // Selected end date
            viewEndDate.setSelectedYear(Integer.parseInt(arrEndDate[2]));
            viewEndDate.setSelectedMonth(Integer.parseInt(arrEndDate[0]));
            viewEndDate.setSelectedDay(Integer.parseInt(arrEndDate[1]));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Numbers are joined without zero padding; month 3, day 7, year Y give "3/7/Y".
                // That is the same slash order initData reads.
                mStartDate = viewStartDate.getCurrentMonth() + "/" + viewStartDate.getCurrentDay() + "/" + viewStartDate.getCurrentYear();
                mEndDate = viewEndDate.getCurrentMonth() + "/" + viewEndDate.getCurrentDay() + "/" + viewEndDate.getCurrentYear();

                // Only a valid range reaches the listener and closes the dialog. An invalid one
                // keeps the wheels as they are so the user can adjust them.
                if (checkDateValid(mStartDate, mEndDate)) {
                    mListener.onClickSaveCustomDate(mStartDate, mEndDate);
                    dismiss();
                } else {
                    Toast.makeText(mContext, "Date invalid", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private boolean checkDateValid(String startDate, String endDate) {
        // Locale.US keeps parsing independent of the device locale. The MM and dd fields also
        // parse the unpadded numbers built in onClick.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Date start = null;
        Date end = null;

        try {
            start = sdf.parse(startDate);
            end = sdf.parse(endDate);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Equal start and end dates count as valid, because only a strictly later start fails.
        return !start.after(end); //Valid if start date is not after end date
    }

    protected DialogCustomDate() {
        super(null);
    }
}
