/*
 * Shows three looping wheels, for hour (1 to 12), minute (00 to 55 in steps of five) and AM/PM,
 * and reports each settled choice to an OnTimeChangeListener as an int. While the hour wheel
 * scrolls across the 11 and 12 boundary, it flips the AM/PM wheel, using mHourLastSelected to know
 * the previous hour. updateTimePosition moves all three wheels to a Calendar's time, and each
 * touch on a wheel is reported as touching or released. The lists must be built before the wheels
 * get their data, which initView does in that order.
 */
package com.garvetor.mobiletechbooks.customview.datetime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.datetime.loopviews.LoopScrollListener;
import com.garvetor.mobiletechbooks.customview.datetime.loopviews.LoopView;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Hour, minute and time unit (AM or PM)
 */
public class TimeView extends FrameLayout {

    @BindView(R.id.v_hour)
    LoopView vHour;
    @BindView(R.id.v_min)
    LoopView vMin;
    @BindView(R.id.v_time_unit)
    LoopView vUnit;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private enum TimeUnit {
        AM,
        PM,
        Minute
    }

    /**
     * The hour (1 to 12) shown last, used to detect a crossing between 11 and 12; -1 until the
     * wheels are positioned.
     */
    private int mHourLastSelected = -1;
    private List<String> mListHour;
    private List<String> mListMinute;
    private List<String> mListUnit;

    private OnTimeChangeListener mOnTimeChangeListener;

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void updateTimePosition(Calendar calendar) {
        // move the wheels to the given time, or to the current time if none is given
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        int hour = calendar.get(Calendar.HOUR);
        // Calendar.HOUR gives 0 for twelve o'clock, while the wheel has 12 at index 11, so 0
        // becomes 12 and hour - 1 then picks the index. For example, 3 PM gives HOUR 3 and index
        // 2.
        if (hour == 0) {
            hour = 12;
        }
        int minute = calendar.get(Calendar.MINUTE);
        int timeUnit = calendar.get(Calendar.AM_PM);

        vHour.setInitPosition(hour - 1);
        // The minute must be a multiple of five to be found in the list; SchedulingDateTimeView
        // rounds its Calendar before calling this.
        vMin.setInitPosition(getPositionByMinute(minute));
        // AM_PM values 0 and 1 match the list order AM, PM.
        vUnit.setInitPosition(timeUnit);

        // Seeds the last hour so that a scroll starting from here can detect the 11/12 crossing.
        mHourLastSelected = hour;
    }

    private int getPositionByMinute(int minute) {
        return mListMinute.indexOf(format2LenStr(minute));
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        mOnTimeChangeListener = onTimeChangeListener;
    }

    public void resetScrollValue() {
        vHour.resetTotalScrollY();
        vMin.resetTotalScrollY();
        vUnit.resetTotalScrollY();
    }

    private void initView(Context context) {
        View rootView = inflate(context, R.layout.layout_time_view, this);
        ButterKnife.bind(this, rootView);

        mListHour = getListHour();
        mListMinute = getListMinute();
        mListUnit = getListTimeUnit();
        initTime();
        initListener();
    }

    private void initTime() {
        // init hour
        vHour.setDataList(mListHour);
        // init min
        vMin.setDataList(mListMinute);
        // init unit
        vUnit.setDataList(mListUnit);
    }

    private void initListener() {
        // listener
        vHour.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                if (mOnTimeChangeListener != null && mListHour != null) {
                    // Sends the wheel label as a number, so the listener gets 1 to 12 rather than
                    // the index.
                    mOnTimeChangeListener.onHourChanged(CommonUtil.convertStringToInt(mListHour.get(item)));
                }
            }

            @Override
            public void onItemScrolling(int item) {
                int hourSelected = CommonUtil.convertStringToInt(mListHour.get(item));
                // check case such as 11->12 or 12->11
                // in that case change AM_PM
                if (mHourLastSelected != hourSelected) {
                    // A 12-hour clock changes half of the day between 11 and 12, so the AM/PM
                    // wheel switches there. For example, scrolling from 11 AM to 12 selects PM.
                    if ((hourSelected == 12 && mHourLastSelected == 11) || (mHourLastSelected == 12 && hourSelected == 11)) {
                        vUnit.setSelected(vUnit.getSelectedItem() == 0 ? 1 : 0);
                    }
                    mHourLastSelected = hourSelected;
                }
            }
        });
        vMin.setLoopListener(item -> {
            if (mOnTimeChangeListener != null) {
                // The minute label is parsed back to its value, so index 3 gives 15.
                mOnTimeChangeListener.onMinuteChanged(Integer.parseInt(mListMinute.get(item)));
            }
        });
        vUnit.setLoopListener(item -> {
            if (mOnTimeChangeListener != null) {
                // The index is passed on as it is: 0 for AM, 1 for PM.
                mOnTimeChangeListener.onTimeUnitChanged(item);
            }
        });

        vHour.setOnTouchListener(mOnTouchListener);
        vMin.setOnTouchListener(mOnTouchListener);
        vUnit.setOnTouchListener(mOnTouchListener);
    }

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_UP counts as a release; down, move, cancel and every other action report
            // touching.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mOnTimeChangeListener != null) {
                    mOnTimeChangeListener.onTouchInTimeView(false);
                }
            } else {
                if (mOnTimeChangeListener != null) {
                    mOnTimeChangeListener.onTouchInTimeView(true);
                }
            }
            // Returning false leaves the event to the wheel, so reporting touches does not stop
            // scrolling.
            return false;
        }
    };


    private String format2LenStr(int minute) {
        return String.format("%02d", minute);
    }

    /**
     * Get list hour from 1 to 12
     *
     * @return list hour
     */
    private List<String> getListHour() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Get list min, each minute follow step is 5
     *
     * @return list min
     */
    private List<String> getListMinute() {
        List<String> list = new ArrayList<>();
        // Builds twelve entries, "00" to "55", zero-padded the same way as the format2LenStr
        // lookups.
        for (int i = 0; i < 60; i = i + 5) {
            list.add(format2LenStr(i));
        }
        return list;
    }

    /**
     * Get list time unit is contain AM & PM
     *
     * @return list time unit
     */
    private List<String> getListTimeUnit() {
        List<String> list = new ArrayList<>();
        list.add(TimeUnit.AM.name());
        list.add(TimeUnit.PM.name());
        return list;
    }


}
