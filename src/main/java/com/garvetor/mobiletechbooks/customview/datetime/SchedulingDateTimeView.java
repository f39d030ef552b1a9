/*
 * Lets the user pick a date on a calendar and a time on hour, minute and AM/PM wheels, and keeps
 * both in one Calendar that is rounded up to a multiple of five minutes on every update. The
 * calendar and time views report back through the listener callbacks here. Each callback updates
 * the shared Calendar, then rewrites the date and time labels and the stored "yyyy-MM-dd" and
 * "HH:mm" strings. Opening either picker hides the other, so only one is shown at a time. Callers
 * read the result as "yyyy-MM-ddTHH:mm:ss" from getDateTimeSelected and can watch date changes
 * through a Boolean consumer.
 */
package com.garvetor.mobiletechbooks.customview.datetime;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.function.Consumer;

public class SchedulingDateTimeView extends FrameLayout implements OnCalendarListener, OnTimeChangeListener {

    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.v_date)
    CalendarView vCalendarView;
    @BindView(R.id.v_time)
    TimeView vTime;

    /**
     * Null until a date is picked or supplied; the placeholder texts set in initView do not create
     * it.
     */
    private Calendar mSelectedCalendar;
    private Consumer<Boolean> mOnTouchInTimeViewListener;
    private Consumer<Boolean> mOnChangeDateListener;
    /**
     * Zero means no drawable is shown, because setCompoundDrawablesWithIntrinsicBounds treats a
     * zero resource as none.
     */
    private int mDateCollapseIconRes = 0;
    private int mTimeCollapseIconRes = 0;
    /**
     * Holds Calendar.AM (0) or Calendar.PM (1). updateTimeValue writes it back into the Calendar,
     * so the AM/PM wheel decides which half of the day the hour falls in.
     */
    private int mTimeUnitValue = 0;
    private boolean isEditEventMode = false;
    /**
     * Lets the edit-mode refresh in onSelectDate run only on the first opening of the calendar.
     */
    private boolean isInitClick = true;
    private String mDateSelected;
    /**
     * Time as a 24-hour "HH:mm" string, or null when no time is chosen, for example in all-day
     * mode or before the time wheels are opened.
     */
    private String mTimeSelected;
    private boolean mIsAllDay;

    public SchedulingDateTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void enableEditEventMode() {
        isEditEventMode = true;
    }

    public void setOnTouchInTimeViewListener(Consumer<Boolean> onTouchInTimeViewListener) {
        this.mOnTouchInTimeViewListener = onTouchInTimeViewListener;
    }

    public void setDateCollapseIcon(@DrawableRes int icon) {
        this.mDateCollapseIconRes = icon;
    }

    public void setTimeCollapseIcon(@DrawableRes int icon) {
        this.mTimeCollapseIconRes = icon;
    }

    @Override
    public void onRightButtonClick(boolean isMonthChanged) {
        // Takes the calendar view's date after paging and refreshes the date label and the stored
        // date, which also notifies the date listener.
        setSelectedCalendarToMultipleOf5Minute(vCalendarView.getDate(), false);
        setDateWhenUpdateMonth();
    }

    @Override
    public void onLeftButtonClick(boolean isMonthChanged) {
        setSelectedCalendarToMultipleOf5Minute(vCalendarView.getDate(), false);
        setDateWhenUpdateMonth();
    }

    @Override
    public void onDayClick(Date date) {
        // A time that was already picked is carried onto the clicked day, so picking a date does
        // not reset the time. For example, a stored "14:30" turns the clicked day into that day at
        // 14:30.
        if (!TextUtils.isEmpty(mTimeSelected)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String[] split = mTimeSelected.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(split[1]));
            date = calendar.getTime();
        }
        setSelectedCalendarToMultipleOf5Minute(date, false);
        tvDate.setText(DateUtils.convertDateFormatToString(date, "EEEE MMMM d, yyyy"));
        vCalendarView.setVisibility(GONE);
        hideIconCollapse();
        setDateSelected(DateUtils.convertDateFormatToString(date, "yyyy-MM-dd"));
        // Outside all-day mode the time wheels open next. vTime was hidden when the calendar
        // opened, so the toggle in onSelectTime shows it.
        if (!mIsAllDay) {
            vTime.resetScrollValue();
            onSelectTime();
        }
    }

    /**
     * set selected calendar to the given date (or the current time if requested),
     * rounding the minute up to a multiple of 5
     */
    private void setSelectedCalendarToMultipleOf5Minute(Date date, boolean isUpdateCurrentTime) {
        if (mSelectedCalendar == null) {
            // set initial calendar
            mSelectedCalendar = Calendar.getInstance();
            mTimeUnitValue = mSelectedCalendar.get(Calendar.AM_PM);
        }
        // need to set date first
        if (date != null) {
            mSelectedCalendar.setTime(date);
            // Keeps the AM/PM value in step with the new date's time, so a later updateTimeValue
            // does not flip it.
            mTimeUnitValue = mSelectedCalendar.get(Calendar.AM_PM);
        }
        // need to update time if isUpdateCurrentTime = true
        if (isUpdateCurrentTime) {
            Calendar currentCalender = Calendar.getInstance();
            // set current hour, minute and second
            mSelectedCalendar.set(Calendar.HOUR, currentCalender.get(Calendar.HOUR));
            mSelectedCalendar.set(Calendar.MINUTE, currentCalender.get(Calendar.MINUTE));
            mSelectedCalendar.set(Calendar.SECOND, currentCalender.get(Calendar.SECOND));
            mSelectedCalendar.set(Calendar.AM_PM, currentCalender.get(Calendar.AM_PM));
            mTimeUnitValue = currentCalender.get(Calendar.AM_PM);
        }
        // minute is multiple of 5
        int minute = mSelectedCalendar.get(Calendar.MINUTE);
        // Rounds up, not to the nearest value: 42 has remainder 2 and becomes 45, while 55 has
        // remainder 0 and is left alone.
        int remainder = minute % 5;
        if (remainder != 0) {
            // Minutes 56 to 59 would round to 60, so they become minute 0 of the next hour.
            // Calendar.add carries into the next day past 11 PM.
            if (minute > 55) {
                // check next hour
                mSelectedCalendar.set(Calendar.MINUTE, 0);
                mSelectedCalendar.add(Calendar.HOUR, 1);
            } else {
                mSelectedCalendar.set(Calendar.MINUTE, mSelectedCalendar.get(Calendar.MINUTE) + (5 - remainder));
            }
        }
    }

    @OnClick(R.id.tv_date)
    void onSelectDate() {
        vTime.setVisibility(GONE);
        // Toggles the calendar, so a second tap on the date label closes it.
        vCalendarView.setVisibility(vCalendarView.getVisibility() == VISIBLE ? GONE : VISIBLE);
        if (vCalendarView.getVisibility() == VISIBLE) {
            if (mSelectedCalendar != null) {
                vCalendarView.setUpWeekDaysLayout();
                vCalendarView.markDayAsSelectedDay(mSelectedCalendar.getTime());
                vCalendarView.setUpMonthLayout();
            } else {
                // init date callback
                setSelectedCalendarToMultipleOf5Minute(null, false);
                // The first opening with nothing selected starts from the current time, fills the
                // date label and tells the listener.
                setDateWhenUpdateMonth();
                if (mOnChangeDateListener != null) {
                    mOnChangeDateListener.accept(true);
                }
            }
            // In edit mode, and only on the first opening, the calendar is redrawn and the stored
            // date is marked again. mSelectedCalendar is non-null here because both branches above
            // set it.
            if (isEditEventMode && isInitClick) {
                isInitClick = false;
                vCalendarView.updateView();
                vCalendarView.markDayAsSelectedDay(mSelectedCalendar.getTime());
            }
            // The collapse icon shows only on the label whose picker is open.
            tvDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, mDateCollapseIconRes, 0);
            tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            hideIconCollapse();
        }
    }

    public void setDateWhenUpdateMonth() {
        setDate(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "EEEE MMMM d, yyyy"));
        setDateSelected(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "yyyy-MM-dd"));
    }

    private void hideIconCollapse() {
        tvDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void hideCalendarTime() {
        vCalendarView.setVisibility(GONE);
        vTime.setVisibility(GONE);
        hideIconCollapse();
    }

    @Override
    public void onCollapseExpandClick(boolean isExpanded) {

    }

    @Override
    public void onHourChanged(int hour) {
        // Makes sure the Calendar exists and is rounded before it is compared with the wheel
        // value.
        setSelectedCalendarToMultipleOf5Minute(null, false);
        int currentHour = mSelectedCalendar.get(Calendar.HOUR);
        // Wheel hours run 1 to 12 but Calendar.HOUR runs 0 to 11, so 12 maps to 0. For example, 12
        // with AM_PM 1 gives HOUR 0 PM, which is noon.
        if (currentHour != hour % 12) {
            mSelectedCalendar.set(Calendar.HOUR, hour % 12);
            // keep AM or PM value
            mSelectedCalendar.set(Calendar.AM_PM, mSelectedCalendar.get(Calendar.AM_PM));
            updateTimeValue();
        }
    }

    @Override
    public void onMinuteChanged(int minute) {
        setSelectedCalendarToMultipleOf5Minute(null, false);
        int currentMinute = mSelectedCalendar.get(Calendar.MINUTE);
        // Wheel minutes are already multiples of five, so the value needs no rounding.
        if (currentMinute != minute) {
            mSelectedCalendar.set(Calendar.MINUTE, minute);
            updateTimeValue();
        }
    }

    @Override
    public void onTimeUnitChanged(int timeUnit) {
        // The wheel index matches Calendar.AM (0) and Calendar.PM (1) because the wheel lists AM
        // before PM.
        mTimeUnitValue = timeUnit;
        updateTimeValue();
    }

    @Override
    public void onTouchInTimeView(boolean isTouching) {
        if (mOnTouchInTimeViewListener != null) {
            mOnTouchInTimeViewListener.accept(isTouching);
        }
    }

    @OnClick(R.id.tv_time)
    void onSelectTime() {
        vCalendarView.setVisibility(GONE);
        vTime.setVisibility(vTime.getVisibility() == VISIBLE ? GONE : VISIBLE);
        if (vTime.getVisibility() == VISIBLE) {
            if (TextUtils.isEmpty(mTimeSelected)) {
                // in case day selected but not select time
                setSelectedCalendarToMultipleOf5Minute(null, true);
                setTime(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "hh:mm aa"));
                setTimeSelected(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "HH:mm"));
            }
            // Moves the wheels to the stored time on every opening, so they match the label even
            // after a date pick changed the time.
            vTime.updateTimePosition(mSelectedCalendar);
            tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, mTimeCollapseIconRes, 0);
            tvDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            vTime.resetScrollValue();
            hideIconCollapse();
        }
    }

    public java.util.Date getSelectedCalendar() {
        // Null until a date has been picked or supplied.
        return mSelectedCalendar != null ? mSelectedCalendar.getTime() : null;
    }

    /**
     * A null date leaves the selection untouched and only shows the two fallback texts. A non-null
     * date is rounded, pushed to the calendar view and written to all labels and stored strings.
     */
    public void setSelectedCalendar(java.util.Date date, String defaultDate, String defaultTime) {
        if (date != null) {
            setSelectedCalendarToMultipleOf5Minute(date, false);
            vCalendarView.setDate(date);
            setDateTime();
        } else {
            setDate(defaultDate);
            setTime(defaultTime);
        }
    }

    private void initView(Context context) {
        View rootView = inflate(context, R.layout.layout_scheduling_date_time, this);
        ButterKnife.bind(this, rootView);
        vCalendarView.setShortWeekDays(true);
        vCalendarView.setCalendarListener(this);
        vTime.setOnTimeChangeListener(this);
        // Shows placeholders only, so mSelectedCalendar stays null until the user interacts or a
        // date is supplied.
        setSelectedCalendar(null, getContext().getString(R.string.date), "00:00");
        vCalendarView.setRootViewBackGroundTransparent(true);
    }

    private void setDate(String datetime) {
        tvDate.setText(datetime);
    }

    private void setTime(String datetime) {
        tvTime.setText(datetime);
    }

    public void enableAllDay(Date date) {
        setSelectedCalendarToMultipleOf5Minute(date, false);

        vCalendarView.setDate(mSelectedCalendar.getTime());
        tvDate.setText(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "EEEE MMMM d, yyyy"));

        // All-day mode hides the time row and clears the stored time, so getTimeSelected then
        // returns "00:00:00".
        tvTime.setVisibility(GONE);
        setDateSelected(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "yyyy-MM-dd"));
        setTimeSelected(null);
        if (mOnChangeDateListener != null) {
            mOnChangeDateListener.accept(true);
        }
    }

    public void disableAllDay() {
        tvTime.setVisibility(VISIBLE);
        // With the stored time cleared, the next opening of the time wheels fills in the current
        // time rounded to five minutes.
        tvTime.setText("00:00");
        setTimeSelected(null);
        setSelectedCalendarToMultipleOf5Minute(null, false);
    }

    private void updateTimeValue() {
        if (mSelectedCalendar != null) {
            // Applies the AM/PM wheel value last, so hour and minute changes keep the half of the
            // day that wheel shows.
            mSelectedCalendar.set(Calendar.AM_PM, mTimeUnitValue);
            setTime(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "hh:mm aa"));
            setTimeSelected(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "HH:mm"));
        }
    }

    private void setDateTime() {
        if (mSelectedCalendar != null) {
            setDate(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "EEEE MMMM d, yyyy"));
            setTime(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "hh:mm aa"));
            setDateSelected(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "yyyy-MM-dd"));
            setTimeSelected(DateUtils.convertDateFormatToString(mSelectedCalendar.getTime(), "HH:mm"));
        }
    }

    /**
     * Every stored date change notifies the date listener with true.
     */
    public void setDateSelected(String dateSelected) {
        mDateSelected = dateSelected;
        if (mOnChangeDateListener != null) {
            mOnChangeDateListener.accept(true);
        }
    }

    public String getDateSelected() {
        return mDateSelected;
    }

    public void setTimeSelected(String timeSelected) {
        mTimeSelected = timeSelected;
    }

    public String getTimeSelected() {
        // Pads "HH:mm" with zero seconds: "09:05" becomes "09:05:00", and no time gives midnight,
        // "00:00:00".
        return TextUtils.isEmpty(mTimeSelected) ? "00:00:00" : mTimeSelected + ":00";
    }

    public String getDateTimeSelected() {
        // Joins date and time with "T", giving "yyyy-MM-ddTHH:mm:ss". The date part is null before
        // any date is stored.
        return getDateSelected() + "T" + getTimeSelected();
    }

    public void setOnChangeDateListener(Consumer<Boolean> onChangeDateListener) {
        this.mOnChangeDateListener = onChangeDateListener;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.mIsAllDay = isAllDay;
    }
}
