/*
 * Lets the user pick a day, month and year on three wheels and returns the pick as a Date. The
 * start date and two flags arrive in the arguments and are read in onCreate. initData pushes them
 * onto the wheels and sets the year range. Every wheel change lands in onItemSelected, which keeps
 * mYear, mMonth and mDay in step with the wheels. getCurrentDate builds its Date from those three
 * fields, so callers read the fields, not the wheels.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.wheelmonth.WheelMonthPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateFragment extends BaseFragment implements WheelPicker.OnItemSelectedListener {

    /**
     * Epoch milliseconds. It stays 0, the epoch start, if the fragment has no arguments.
     */
    private long mSelectedDateInMillisecond;
    /**
     * When false, the year wheel ends at the current year and onItemSelected snaps any future pick
     * back to today.
     */
    private boolean mEnableDateInFeature;
    private int mMaxYear;
    private int mDay;
    private int mMonth;
    /**
     * mMonth is 1-based (1 to 12), unlike Calendar.MONTH.
     */
    private int mYear;
    private boolean mIsHideDay = false;

    @BindView(R.id.wheel_date_picker_year)
    WheelYearPicker mPickerYear;
    @BindView(R.id.wheel_date_picker_month)
    WheelMonthPicker mPickerMonth;
    @BindView(R.id.wheel_date_picker_day)
    WheelDayPicker mPickerDay;


    public static DateFragment newInstance(long selectedDateTime, boolean enableFeatureDate) {

        Bundle args = new Bundle();
        args.putLong("ext_selected_date", selectedDateTime);
        args.putBoolean("ext_enable_feature_data", enableFeatureDate);
        DateFragment fragment = new DateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory, plus a flag that hides the day wheel and fixes the day to
     * 1.
     */
    public static DateFragment newInstance(long selectedDateTime, boolean enableFeatureDate, boolean isHideDay) {

        Bundle args = new Bundle();
        args.putLong("ext_selected_date", selectedDateTime);
        args.putBoolean("ext_enable_feature_data", enableFeatureDate);
        args.putBoolean("ext_hide_day", isHideDay);
        DateFragment fragment = new DateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_date;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSelectedDateInMillisecond = getArguments().getLong("ext_selected_date", System.currentTimeMillis());
            mEnableDateInFeature = getArguments().getBoolean("ext_enable_feature_data");
            mIsHideDay = getArguments().getBoolean("ext_hide_day", false);
        }
    }

    @Override
    protected void initData() {
        mPickerYear.setOnItemSelectedListener(this);
        mPickerMonth.setOnItemSelectedListener(this);
        mPickerDay.setOnItemSelectedListener(this);
        // Runs before setYearFrame, so it measures the year wheel's data as it stands at this
        // point.
        setMaximumWidthTextYear();
        mPickerMonth.setMaximumWidthText("000000000");
        mPickerDay.setMaximumWidthText("00");

        Calendar selectedDate = Calendar.getInstance(Locale.getDefault());
        selectedDate.setTimeInMillis(mSelectedDateInMillisecond);
        setSelectedMonth(selectedDate.get(Calendar.MONTH) + 1);
        setSelectedYear(selectedDate.get(Calendar.YEAR));
        // The day comes last, once the day wheel has the stored month's length.
        setSelectedDay(selectedDate.get(Calendar.DATE));

        mYear = mPickerYear.getCurrentYear();
        mMonth = mPickerMonth.getCurrentMonth();
        mDay = mPickerDay.getCurrentDay();

        Calendar max = Calendar.getInstance(Locale.getDefault());
        // mMaxYear is 0 here unless something set it earlier, so by default the top year is this
        // year. With future dates allowed it is this year plus 100: year Y gives a frame of 1900
        // to Y+100.
        if (!mEnableDateInFeature) {
            if (mMaxYear == 0) {
                mMaxYear = max.get(Calendar.YEAR);
            }
        } else {
            mMaxYear = max.get(Calendar.YEAR) + 100;
        }
        mPickerYear.setYearFrame(1900, mMaxYear);
        if (mIsHideDay) {
            hideDateView(mIsHideDay);
            // This also sets mDay, so getCurrentDate returns the first of the chosen month.
            setSelectedDay(1);
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {

        if (picker.getId() == R.id.wheel_date_picker_year) {
            mYear = (int) data;
            mPickerDay.setYear(mYear);
        } else if (picker.getId() == R.id.wheel_date_picker_month) {
            // position is 0-based, so the first month gives mMonth 1.
            mMonth = position + 1;
            mPickerDay.setMonth(mMonth);
        }
        // Read from the day wheel after any year or month change, so mDay matches what the wheel
        // now shows.
        mDay = mPickerDay.getCurrentDay();
        Date selected = getCurrentDate();
        if (!mEnableDateInFeature) {
            Calendar current = Calendar.getInstance(Locale.getDefault());
            // selected is built just before current, so choosing today leaves selected slightly
            // earlier and does not trigger the reset. Only a later day does.
            if (current.getTime().compareTo(selected) < 0) {//in case the user select the date in future
                setSelectedYear(current.get(Calendar.YEAR));
                setSelectedMonth(current.get(Calendar.MONTH) + 1);
                setSelectedDay(current.get(Calendar.DATE));
            }
        }
    }

    private void setMaximumWidthTextYear() {
        List yearList = mPickerYear.getData();
        // Assumes the year list is not empty. A four-digit last year gives "0000".
        int maxLength = String.valueOf(yearList.get(yearList.size() - 1)).length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < maxLength; i++) {
            builder.append("0");
        }
        mPickerYear.setMaximumWidthText(builder.toString());
    }

    public void setSelectedYear(int selectedYear) {
        mYear = selectedYear;
        mPickerYear.setSelectedYear(selectedYear);
        mPickerDay.setYear(selectedYear);
    }

    public void setSelectedMonth(int selectedMonth) {
        mMonth = selectedMonth;
        mPickerMonth.setSelectedMonth(selectedMonth);
        mPickerDay.setMonth(selectedMonth);
    }

    public void setSelectedDay(int selectedDay) {
        mDay = selectedDay;
        mPickerDay.setSelectedDay(selectedDay);
    }

    private void hideDateView(boolean hide) {
        if (mPickerDay != null) {
            mPickerDay.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    public Date getCurrentDate() {
        // Starts from now, so hour, minute and second are the current time of day and only day,
        // month and year are replaced. The default lenient Calendar rolls an impossible day
        // forward: 31 February in a non-leap year becomes 3 March.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.DATE, mDay);
        calendar.set(Calendar.MONTH, mMonth - 1);
        calendar.set(Calendar.YEAR, mYear);
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        Log.d(TAG, "Selected date ==> " + day + "/" + month + "/" + year);
        return calendar.getTime();
    }
}
