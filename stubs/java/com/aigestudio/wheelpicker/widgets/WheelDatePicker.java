package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for AigeStudio's WheelDatePicker (not served by any registry): month, day and year
 * wheels side by side; the day wheel follows the chosen month and year.
 */
public class WheelDatePicker extends LinearLayout {
    private final WheelPicker mPickerMonth;
    private final WheelDayPicker mPickerDay;
    private final WheelYearPicker mPickerYear;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPickerMonth = new WheelPicker(context);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month);
        }
        mPickerMonth.setData(months);
        mPickerDay = new WheelDayPicker(context);
        mPickerYear = new WheelYearPicker(context);
        mPickerMonth.setSelectedItemPosition(Calendar.getInstance().get(Calendar.MONTH));
        for (WheelPicker picker : new WheelPicker[]{mPickerMonth, mPickerDay, mPickerYear}) {
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Selections here only keep the day wheel in step; the library's WheelDatePicker also
        // reports each chosen date to an OnDateSelectedListener, which this stub does not have.
        mPickerMonth.setOnItemSelectedListener((picker, data, position) -> mPickerDay.setMonth(position + 1));
        mPickerYear.setOnItemSelectedListener((picker, data, position) -> mPickerDay.setYear((Integer) data));
    }

    private WheelPicker[] pickers() {
        return new WheelPicker[]{mPickerMonth, mPickerDay, mPickerYear};
    }

    public void setCyclic(boolean cyclic) {
        for (WheelPicker picker : pickers()) {
            picker.setCyclic(cyclic);
        }
    }

    public void setIndicator(boolean indicator) {
        for (WheelPicker picker : pickers()) {
            picker.setIndicator(indicator);
        }
    }

    public void setCurtain(boolean curtain) {
        for (WheelPicker picker : pickers()) {
            picker.setCurtain(curtain);
        }
    }

    public void setAtmospheric(boolean atmospheric) {
        for (WheelPicker picker : pickers()) {
            picker.setAtmospheric(atmospheric);
        }
    }

    public void setSelectedItemTextColor(int color) {
        for (WheelPicker picker : pickers()) {
            picker.setSelectedItemTextColor(color);
        }
    }

    public void setSelectedYear(int year) {
        mPickerYear.setSelectedYear(year);
        mPickerDay.setYear(year);
    }

    /**
     * @param month 1..12
     */
    public void setSelectedMonth(int month) {
        mPickerMonth.setSelectedItemPosition(month - 1);
        mPickerDay.setMonth(month);
    }

    public void setSelectedDay(int day) {
        mPickerDay.setSelectedDay(day);
    }

    public int getCurrentYear() {
        return mPickerYear.getCurrentYear();
    }

    public int getCurrentMonth() {
        return mPickerMonth.getCurrentItemPosition() + 1;
    }

    public int getCurrentDay() {
        return mPickerDay.getCurrentDay();
    }
}
