package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for AigeStudio's WheelDayPicker (not served by any registry): a wheel of the days
 * 1..n of a year and month (1-based); the day is kept in range when the month changes.
 */
public class WheelDayPicker extends WheelPicker {
    private int mYear;
    private int mMonth;
    private int mSelectedDay;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
        mSelectedDay = today.get(Calendar.DAY_OF_MONTH);
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= count; day++) {
            days.add(day);
        }
        setData(days);
        setSelectedDay(mSelectedDay);
    }

    public void setYear(int year) {
        mYear = year;
        updateDays();
    }

    public void setMonth(int month) {
        mMonth = month;
        updateDays();
    }

    public void setSelectedDay(int day) {
        mSelectedDay = Math.max(1, Math.min(getData().size(), day));
        setSelectedItemPosition(mSelectedDay - 1);
    }

    public int getCurrentDay() {
        return (Integer) getData().get(getCurrentItemPosition());
    }

    @Override
    protected void onItemSelected(int position) {
        mSelectedDay = position + 1;
    }
}
