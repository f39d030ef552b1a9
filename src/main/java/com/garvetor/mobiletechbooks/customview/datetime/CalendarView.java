/*
 * Draws a month calendar in code and keeps one Calendar, mCalendar, as the current date. The
 * constructor builds a title row, a week-day row and 42 day cells. updateView redraws all three
 * from mCalendar, mLastSelectedDate and the event-day set. The arrows, a tapped cell, setDate and
 * markCircleEventsInRange change that state, then redraw and report to the OnCalendarListener.
 * Each grid redraw also records which date every cell shows, and a tap looks its date up from that
 * record.
 */
package com.garvetor.mobiletechbooks.customview.datetime;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Month calendar: a title row with arrows, the week days and a 6 x 7 grid of days. It holds one
 * current date: the arrows move it by a month (or by a day in go-to-day mode), a tapped day
 * becomes it. The tapped day is circled; days with events get a ring.
 */
public class CalendarView extends LinearLayout {
    /**
     * Six rows of seven cells are enough for any month: even a 31-day month starting on the last
     * column needs only 6 + 31 = 37 cells.
     */
    private static final int WEEKS = 6;
    private static final int DAYS = 7;
    /**
     * Event times are read in this format, always as UTC; anything after the seconds is cut off
     * first.
     */
    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * The current date. The grid shows its month, and the arrows and taps move it.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    /**
     * Day drawn with the filled circle; when null, no cell is circled.
     */
    @Nullable
    private Date mLastSelectedDate;
    /**
     * Days with events, as "yyyy-MM-dd" keys in the default time zone, matched against the key of
     * each cell.
     */
    private final Set<String> mEventDays = new HashSet<>();
    private final LinearLayout mTitleRow;
    private final TextView mTvTitle;
    private final LinearLayout mWeekDaysRow;
    private final TextView[] mDayViews = new TextView[WEEKS * DAYS];
    /**
     * Date shown by each cell in mDayViews, at the same index. Filled by setUpMonthLayout and read
     * by onDayTapped.
     */
    private final Date[] mDayDates = new Date[WEEKS * DAYS];
    @Nullable
    private OnCalendarListener mListener;
    private boolean isShortWeekDays;
    private boolean isGoToDay;
    private boolean isDisableTitleClick;
    private boolean isShowCarrot;
    /**
     * Toggled by title taps and passed to the listener; the view itself does not change with it.
     */
    private boolean isExpanded;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        mTitleRow = new LinearLayout(context);
        mTitleRow.setOrientation(HORIZONTAL);
        mTitleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = cell(R.id.calendar_prev, "\u2039");
        mTvTitle = cell(R.id.calendar_title, "");
        TextView next = cell(R.id.calendar_next, "\u203A");
        mTitleRow.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTitleRow.addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5f));
        mTitleRow.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        prev.setOnClickListener(v -> prevClick());
        next.setOnClickListener(v -> nextClick());
        // Taps are ignored while the title is disabled, so isExpanded does not flip and the
        // listener is not called.
        mTvTitle.setOnClickListener(v -> {
            if (!isDisableTitleClick) {
                isExpanded = !isExpanded;
                if (mListener != null) {
                    mListener.onCollapseExpandClick(isExpanded);
                }
            }
        });
        addView(mTitleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mWeekDaysRow = new LinearLayout(context);
        mWeekDaysRow.setOrientation(HORIZONTAL);
        addView(mWeekDaysRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int day = 0; day < DAYS; day++) {
                final int index = week * DAYS + day;
                TextView dayView = cell(0, "");
                dayView.setOnClickListener(v -> onDayTapped(index));
                mDayViews[index] = dayView;
                row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Fills the title, week-day labels and grid that were built empty above.
        updateView();
    }

    private TextView cell(int id, String text) {
        TextView textView = new TextView(getContext());
        // An id of 0 means the cell gets no id, which is how the day cells are created.
        if (id != 0) {
            textView.setId(id);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        int padding = getResources().getDimensionPixelSize(R.dimen.calendar_cell_padding);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void setCalendarListener(@Nullable OnCalendarListener listener) {
        mListener = listener;
    }

    public Date getDate() {
        return mCalendar.getTime();
    }

    public Date getDateSelected() {
        return mCalendar.getTime();
    }

    public void setDate(Date date) {
        // A null date leaves both the current and the circled date unchanged.
        if (date == null) {
            return;
        }
        mCalendar.setTime(date);
        // The given date becomes both the current date and the circled day.
        mLastSelectedDate = date;
        updateView();
    }

    public void clearLastSelectedDate() {
        mLastSelectedDate = null;
        // Only the grid is redrawn, because the title does not depend on the selection.
        setUpMonthLayout();
    }

    public void markDayAsSelectedDay(Date date) {
        setDate(date);
    }

    public void setShortWeekDays(boolean shortWeekDays) {
        isShortWeekDays = shortWeekDays;
        // Rebuilds the labels at once: "EEEEE" gives a one-letter name and "EEE" an abbreviated
        // one.
        setUpWeekDaysLayout();
    }

    public void setRootViewBackGroundTransparent(boolean transparent) {
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }

    public void showDateTitle(boolean show) {
        mTitleRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDisableTitleClick(boolean disable) {
        isDisableTitleClick = disable;
    }

    public void showCarrotDropDown(boolean show) {
        isShowCarrot = show;
        updateTitle();
    }

    /**
     * In go-to-day mode the arrows step one day instead of one month.
     */
    public void setGoToDay(boolean goToDay) {
        isGoToDay = goToDay;
    }

    public String getDateTitle() {
        return new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(mCalendar.getTime());
    }

    public String getMonthText() {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(mCalendar.getTime());
    }

    public void nextClick() {
        boolean monthChanged = move(1);
        if (mListener != null) {
            mListener.onRightButtonClick(monthChanged);
        }
    }

    public void prevClick() {
        boolean monthChanged = move(-1);
        if (mListener != null) {
            mListener.onLeftButtonClick(monthChanged);
        }
    }

    /**
     * Moves the current date one step; returns whether the month shown changed.
     */
    private boolean move(int step) {
        // The month before the step, compared below to tell the listener whether the month
        // changed.
        int month = mCalendar.get(Calendar.MONTH);
        // In month mode Calendar clamps the day, so day 31 stepped into a 30-day month becomes day
        // 30.
        mCalendar.add(isGoToDay ? Calendar.DAY_OF_MONTH : Calendar.MONTH, step);
        // Only day steps move the circle; month steps leave the circled day where it was, so it
        // may lie outside the new month.
        if (isGoToDay) {
            mLastSelectedDate = mCalendar.getTime();
        }
        updateView();
        // A month step always returns true; a day step returns true only when it crosses a month
        // boundary.
        return month != mCalendar.get(Calendar.MONTH);
    }

    private void onDayTapped(int index) {
        Date date = mDayDates[index];
        // A cell that has not been filled yet has no date and ignores taps.
        if (date == null) {
            return;
        }
        Calendar tapped = Calendar.getInstance();
        tapped.setTime(date);
        // Only year, month and day are taken from the cell, so mCalendar keeps its time of day. A
        // grey day from the next or previous month moves the displayed month there.
        mCalendar.set(tapped.get(Calendar.YEAR), tapped.get(Calendar.MONTH), tapped.get(Calendar.DAY_OF_MONTH));
        mLastSelectedDate = mCalendar.getTime();
        updateView();
        if (mListener != null) {
            mListener.onDayClick(mCalendar.getTime());
        }
    }

    /**
     * Rings the days from the start to the end of each event.
     */
    public void markCircleEventsInRange(List<SchedulingEvent> events) {
        // Each call replaces the previous marks instead of adding to them.
        mEventDays.clear();
        if (events != null) {
            for (SchedulingEvent event : events) {
                Date start = parseServerDate(event.getStartTime());
                Date end = parseServerDate(event.getEndTime());
                if (start == null) {
                    continue;
                }
                Calendar day = Calendar.getInstance();
                day.setTime(start);
                // A missing end, or one before the start, marks only the start day.
                Date last = end == null || end.before(start) ? start : end;
                // Walks one day at a time and compares calendar-day keys rather than times. For
                // example, a start on day 3 and an end on day 5 mark days 3 and 4 in the loop and
                // day 5 after it.
                while (!dayKey(day.getTime()).equals(dayKey(last))) {
                    mEventDays.add(dayKey(day.getTime()));
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                mEventDays.add(dayKey(last));
            }
        }
        setUpMonthLayout();
    }

    @Nullable
    private static Date parseServerDate(@Nullable String value) {
        // Values shorter than 19 characters, or ones that do not parse, give null;
        // markCircleEventsInRange then skips or shortens that event.
        if (value == null || value.length() < 19) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(value.substring(0, 19));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String dayKey(Date date) {
        // Uses the default time zone, so both events and cells are keyed by local calendar day
        // even though event times are parsed as UTC.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public void updateView() {
        updateTitle();
        setUpWeekDaysLayout();
        setUpMonthLayout();
    }

    private void updateTitle() {
        // The down-pointing triangle is appended only when showCarrotDropDown(true) was called.
        mTvTitle.setText(isShowCarrot ? getMonthText() + " \u25BE" : getMonthText());
    }

    public void setUpWeekDaysLayout() {
        // The labels are rebuilt from scratch, so repeated calls do not add extra views.
        mWeekDaysRow.removeAllViews();
        Calendar day = Calendar.getInstance();
        // Starts from the first day of the week in the default locale, so labels follow the same
        // order as the grid columns.
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        android.icu.text.SimpleDateFormat format = new android.icu.text.SimpleDateFormat(isShortWeekDays ? "EEEEE" : "EEE", Locale.getDefault());
        for (int i = 0; i < DAYS; i++) {
            TextView label = cell(0, format.format(day.getTime()));
            label.setTypeface(Typeface.DEFAULT_BOLD);
            mWeekDaysRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setUpMonthLayout() {
        Calendar day = (Calendar) mCalendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        int month = day.get(Calendar.MONTH);
        // Counts how many days of the previous month fill the first row. A month starting on
        // DAY_OF_WEEK 4 with weeks starting on 1 gives (4 - 1 + 7) % 7 = 3. With weeks starting on
        // 2 and the month starting on 1, it gives (1 - 2 + 7) % 7 = 6.
        int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + DAYS) % DAYS;
        day.add(Calendar.DAY_OF_MONTH, -offset);
        String selectedKey = mLastSelectedDate == null ? null : dayKey(mLastSelectedDate);
        String todayKey = dayKey(new Date());
        int textColor = ContextCompat.getColor(getContext(), R.color.calendar_day_text);
        int otherMonthColor = ContextCompat.getColor(getContext(), R.color.calendar_other_month_text);
        int selectedColor = ContextCompat.getColor(getContext(), R.color.calendar_selected_day);
        int eventColor = ContextCompat.getColor(getContext(), R.color.calendar_event_ring);
        // Ring width is one density unit in pixels, never less than 1.
        int ring = Math.max(1, (int) getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDayViews.length; i++) {
            TextView view = mDayViews[i];
            String key = dayKey(day.getTime());
            mDayDates[i] = day.getTime();
            view.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            boolean inMonth = day.get(Calendar.MONTH) == month;
            boolean selected = key.equals(selectedKey);
            view.setSelected(selected);
            // The selected day gets white text over its filled circle; days outside the shown
            // month use the muted color.
            view.setTextColor(selected ? Color.WHITE : inMonth ? textColor : otherMonthColor);
            view.setTypeface(key.equals(todayKey) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Selection wins over an event ring, so a selected event day shows only the filled
            // circle.
            if (selected || mEventDays.contains(key)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                if (selected) {
                    circle.setColor(selectedColor);
                } else {
                    circle.setStroke(ring, eventColor);
                }
                view.setBackground(circle);
            } else {
                view.setBackground(null);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
