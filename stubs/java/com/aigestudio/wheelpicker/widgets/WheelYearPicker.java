package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for AigeStudio's WheelYearPicker (not served by any registry): a wheel of the years
 * from a start year to an end year (Integer items).
 */
public class WheelYearPicker extends WheelPicker {
    private int mYearStart = 1000;
    private int mYearEnd = 3000;
    private int mSelectedYear;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedYear = Calendar.getInstance().get(Calendar.YEAR);
        updateYears();
    }

    private void updateYears() {
        List<Integer> years = new ArrayList<>();
        for (int year = mYearStart; year <= mYearEnd; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedYear(mSelectedYear);
    }

    public void setYearFrame(int start, int end) {
        mYearStart = start;
        mYearEnd = end;
        mSelectedYear = Math.max(start, Math.min(end, mSelectedYear));
        updateYears();
    }

    public void setSelectedYear(int year) {
        mSelectedYear = Math.max(mYearStart, Math.min(mYearEnd, year));
        setSelectedItemPosition(mSelectedYear - mYearStart);
    }

    public int getCurrentYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }

    @Override
    protected void onItemSelected(int position) {
        mSelectedYear = mYearStart + position;
    }
}
