/*
 * Feeds the default locale's twelve month names to a WheelPicker, selects the current month, and
 * converts between 1-based months and 0-based wheel positions.
 */
package com.garvetor.mobiletechbooks.customview.wheelmonth;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Month wheel of the date picker showing month names (January..December); months are 1-based.
 */
public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getMonths returns 13 entries, so subList keeps the first twelve; the copy gives setData
        // its own list.
        List<String> months = new ArrayList<>(Arrays.asList(DateFormatSymbols.getInstance(Locale.getDefault()).getMonths()).subList(0, 12));
        setData(months);
        // Calendar.MONTH is 0-based, so March (2) becomes 3.
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * @param month 1..12
     */
    public void setSelectedMonth(int month) {
        setSelectedItemPosition(month - 1);
    }

    /**
     * @return 1..12
     */
    public int getCurrentMonth() {
        return getCurrentItemPosition() + 1;
    }
}
