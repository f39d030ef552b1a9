/*
 * Lays out a day as a horizontal timeline in which every entry of the hour list is one column
 * mItemWidth pixels wide. initData must run first, because every drawing method reads the width,
 * hour list and inflater it stores. drawDayHour and drawDayHourLine build the header labels and
 * the column lines. addEvents sorts the events by start and adds one bar per event to the
 * container, and moveCurrentTimeLine places the current-time line and scrolls to it. Every
 * horizontal position comes from getEventPositionFromDate, which maps a time to its hour column
 * plus a minute fraction, and both lines and bars start half a column in.
 */
package com.lannovel.calendarcustom.uis.day;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannovel.calendarcustom.Constant;
import com.lannovel.calendarcustom.DateHelper;
import com.lannovel.calendarcustom.R;
import com.lannovel.calendarcustom.models.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DayEventImp {

    /**
     * Events last passed to addEvents; the same list object is kept and sorted in place, so the
     * caller's list is reordered too.
     */
    private List<Event> events = new ArrayList<>();
    private List<String> mHourInDays;
    private int mItemWidth;
    /**
     * Running sum that grows by the padding plus one column width for each drawn bar; addEvents
     * resets it to zero.
     */
    private float mLastVerticalOffset = 0;
    private LayoutInflater mLayoutInflater;
    /**
     * Top margin of each bar, in pixels, read from R.dimen.day_event_margin.
     */
    private float mEventPadding = 0f;


    public void initData(Context ctx, LayoutInflater layoutInflater, List<String> mHourInDays, int mItemWidth) {

        this.mItemWidth = mItemWidth;
        this.mHourInDays = mHourInDays;
        this.mLayoutInflater = layoutInflater;
        this.mEventPadding = ctx.getResources().getDimensionPixelSize(R.dimen.day_event_margin);

    }

    /**
     * Any bars already in the container are removed, so each call redraws the whole set rather
     * than appending; the offset reset keeps the sum from carrying over between calls.
     */
    public void addEvents(ViewGroup vEventContainer, @NonNull List<Event> events, View.OnClickListener onClickListener) {
        this.events = events;
        this.sortEvents();
        if (vEventContainer != null && vEventContainer.getChildCount() > 0) {
            vEventContainer.removeAllViews();
        }
        mLastVerticalOffset = 0f;
        this.drawEvents(vEventContainer, onClickListener);

    }

    /**
     * Inflates one bar, fills in its title, service and one chip per tech user, sizes it from the
     * start and end times and appends it to the container; it returns silently if initData has not
     * run or the event or container is null.
     */
    private void drawAEvent(ViewGroup vEventContainer, Event event, View.OnClickListener onClickListener) {
        if (mLayoutInflater == null || event == null || vEventContainer == null) return;

        Date startDate = event.getStartDate();
        Date endDate = event.getEndDate();

        // All-day events are stretched from 00:00 of the start day to 23:59 of the end day;
        // seconds are left as they were, which has no effect because positions use only the hour
        // and minute.
        if (event.isAllDay()) {
            Calendar startDateCalendar = Calendar.getInstance();
            Calendar endDateCalendar = Calendar.getInstance();
            startDateCalendar.setTime(startDate);
            endDateCalendar.setTime(endDate);

            startDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startDateCalendar.set(Calendar.MINUTE, 0);
            endDateCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endDateCalendar.set(Calendar.MINUTE, 59);

            startDate = startDateCalendar.getTime();
            endDate = endDateCalendar.getTime();

        }

        // Bar width is the pixel distance between the two times: with a 270-pixel column and hours
        // at indexes 9 and 10, 9:00 to 10:30 gives 2430 and 2835, so the bar is 405 pixels wide.
        float right = getEventPositionFromDate(endDate);
        float left = getEventPositionFromDate(startDate);
        float top = mLastVerticalOffset + mEventPadding + mItemWidth;

        LinearLayout containerView = (LinearLayout) mLayoutInflater.inflate(R.layout.layout_day_event_expand, vEventContainer, false);
        TextView eventTitle = (TextView) containerView.findViewById(R.id.tv_event_title);
        AppCompatTextView servicesTv = containerView.findViewById(R.id.servicesTv);
        LinearLayout techGroup = containerView.findViewById(R.id.techGroup);
        Typeface semiBoldTypeface = Typeface.createFromAsset(vEventContainer.getContext().getAssets(), "font/SourceSansPro-Bold.ttf");
        eventTitle.setTypeface(semiBoldTypeface);
        eventTitle.setText(event.getTitle());
        servicesTv.setTypeface(Typeface.createFromAsset(vEventContainer.getContext().getAssets(), "font/SourceSansPro-Regular.ttf"));
        servicesTv.setText(event.getService());

        /**
         * add tech name here
         */
        if (event.getTechUser() != null && !event.getTechUser().isEmpty()) {
            // Each tech user becomes a 22dp square chip with a 5dp end margin, in bold text,
            // tinted with the user's color parsed by DateHelper.parseColorFromHex with
            // Constant.BASE_BLUE as its second argument.
            event.getTechUser().forEach(techName -> {
                View view = mLayoutInflater.inflate(R.layout.item_tech_name_shortcurt, techGroup, false);
                TextView tech = view.findViewById(R.id.techNameShortcutTv);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(vEventContainer.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_22dp),
                        vEventContainer.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_22dp));
                layoutParams.setMarginEnd(vEventContainer.getResources().getDimensionPixelOffset(R.dimen.margin_5dp));
                view.setLayoutParams(layoutParams);
                tech.setTypeface(semiBoldTypeface);
                tech.setText(techName.getUserName());
                tech.setBackgroundTintList(ColorStateList.valueOf(DateHelper.parseColorFromHex(techName.getColor(), Constant.BASE_BLUE)));
                techGroup.addView(view);
            });
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The half-column start margin matches the half-width spacer that drawDayHourLine puts
        // before the first hour line, so a bar lines up with the hour lines.
        lp.setMargins(mItemWidth / 2, (int) mEventPadding, 0, 0);

        lp.width = (int) (right - left);
        containerView.setLayoutParams(lp);

        // setX runs before layout, while the view's left edge is still zero, so it becomes a
        // translation added on top of the start margin rather than replacing it.
        containerView.setX(left);
        // The tag carries the event to the shared click listener, which reads it back from the
        // clicked view.
        containerView.setTag(event);
        containerView.setOnClickListener(onClickListener);
        vEventContainer.addView(containerView);

        mLastVerticalOffset = top;

        // set the tech line background once the view has its size
        final int cornerRadius = vEventContainer.getResources().getDimensionPixelOffset(R.dimen.small_4dp);
        final int lineWidth = vEventContainer.getResources().getDimensionPixelOffset(R.dimen.small_5dp);
        // Width and height are known only after layout, so the background is built in the first
        // pre-draw pass. The listener removes itself so this runs once, and returning true lets
        // that frame draw.
        containerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver obs = containerView.getViewTreeObserver();
                if (obs.isAlive()) {
                    obs.removeOnPreDrawListener(this);
                }
                containerView.setBackground(DateHelper.getTechLineColor(event.getTechUser(), containerView.getWidth(), containerView.getHeight(), cornerRadius, lineWidth, true));
                return true;
            }
        });

    }

    private void drawEvents(ViewGroup vEventContainer, View.OnClickListener onClickListener) {
        if (vEventContainer == null || this.events == null || this.events.isEmpty()) {
            return;
        }
        for (Event event : this.events) {
            this.drawAEvent(vEventContainer, event, onClickListener);
        }
    }

    /**
     * Ascending by start date, so bars are added to the container in start order.
     */
    private void sortEvents() {
        if (this.events != null && !this.events.isEmpty()) {
            Collections.sort(this.events, (event1, event2) -> {
                return event1.getStartDate().compareTo(event2.getStartDate());
            });
        }
    }


    private float getEventPositionFromDate(Date eventDate) {
        if (eventDate == null) {
            return 0f;
        }
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(eventDate);

        // Calendar.HOUR runs from 0 to 11, so the key ranges from "0 AM" to "11 PM". Noon gives "0
        // PM" and is forced to index 12, and any key missing from the list falls back to index 0.
        String hour_minute = startCal.get(Calendar.HOUR) + " " + ((startCal.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM");
        int hourIndex = mHourInDays.indexOf(hour_minute);
        if (hour_minute.equalsIgnoreCase("0 PM")) {
            hourIndex = 12;
        }
        if (hourIndex < 0) {
            hourIndex = 0;
        }

        int minute = startCal.get(Calendar.MINUTE);

        // With a 270-pixel column and "2 PM" at index 14, 2:45 PM gives 14 × 270 + 270 × 45 / 60 =
        // 3982.5.
        return hourIndex * mItemWidth + mItemWidth * minute / 60f;
    }

    /**
     * Adds one line view per hour, mItemWidth wide, plus a half-width spacer before the first line
     * and after the last one, so n hours take (n + 1) × mItemWidth pixels; an empty hour list adds
     * nothing.
     */
    public void drawDayHourLine(ViewGroup vHourLineContainer) {
        if (vHourLineContainer == null) {
            return;
        }
        int index = 0;
        for (String ignored : mHourInDays) {
            if (index == 0) {
                View fakePreVView = mLayoutInflater.inflate(R.layout.layout_day_vertical_fake, null, false);
                ViewGroup.LayoutParams fakePreFVLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                fakePreFVLayoutParam.width = mItemWidth / 2;
                fakePreVView.setLayoutParams(fakePreFVLayoutParam);
                vHourLineContainer.addView(fakePreVView);
            }
            View vLineView = mLayoutInflater.inflate(R.layout.layout_day_vertical_line, null, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.width = mItemWidth;
            vLineView.setLayoutParams(layoutParams);
            vHourLineContainer.addView(vLineView);

            if (index == mHourInDays.size() - 1) {
                View fakePreFVView = mLayoutInflater.inflate(R.layout.layout_day_vertical_fake, null, false);
                ViewGroup.LayoutParams fakePreFVLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                fakePreFVLayoutParam.width = mItemWidth / 2;
                fakePreFVView.setLayoutParams(fakePreFVLayoutParam);
                vHourLineContainer.addView(fakePreFVView);
            }
            index++;
        }
    }

    public void drawDayHour(ViewGroup vHourContainer) {
        if (vHourContainer == null) return;
        Typeface semiBoldTypeface = Typeface.createFromAsset(vHourContainer.getContext().getAssets(), "font/SourceSansPro-SemiBold.ttf");

        int index = 0;
        for (String hour : mHourInDays) {
            TextView dayHourTextView = new TextView(vHourContainer.getContext());
            dayHourTextView.setTypeface(semiBoldTypeface);
            dayHourTextView.setTextColor(Color.BLACK);
            dayHourTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dayHourTextView.setText(hour);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Text width is measured on the list's own entry, and for the first label this happens
            // before its text is replaced by "12 AM" below.
            Rect bounds = new Rect();
            Paint textPaint = dayHourTextView.getPaint();
            textPaint.getTextBounds(dayHourTextView.getText().toString(), 0, dayHourTextView.getText().length(), bounds);
            int width = mItemWidth;
            // The first label is narrowed by half its text width and given a start margin of half
            // a column minus half that width. With a 270-pixel column and a 40-pixel text, it gets
            // margin 115 and width 250; a 40-pixel second label gets margin 20.
            width -= (index == 0 ? bounds.width() / 2 : 0);
            lp.width = width;
            lp.gravity = Gravity.END;

            if (index == 0) {
                lp.setMarginStart(mItemWidth / 2 - bounds.width() / 2);
            } else if (index == 1) {
                lp.setMarginStart(bounds.width() / 2);
            }
            dayHourTextView.setLayoutParams(lp);
            if (index == 0) {
                dayHourTextView.setText("12 AM");
            }
            vHourContainer.addView(dayHourTextView);
            index++;
        }
    }

    /**
     * Returns false and leaves both the line and the scroll position untouched when the current
     * time maps to 24 columns or more.
     */
    public boolean moveCurrentTimeLine(View vTimeLine, HorizontalScrollView horizontalScrollView) {
        float xPos = getEventPositionFromDate(Calendar.getInstance().getTime());
        if (xPos < mItemWidth * 24) {
            // The half-column term matches the spacer offset, and subtracting half the line's own
            // width centers the line on the time.
            vTimeLine.setX(xPos - vTimeLine.getWidth() / 2f + mItemWidth / 2f);
            Log.d("TAG", "move current time line to xPos: " + xPos);
            // Posting lets the scroll run after pending layout; it aims 1.5 columns left of now.
            // At 9:15, with a 270-pixel column and "9 AM" at index 9, xPos is 2497.5 and the
            // target is round(2092.5) = 2093.
            horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    horizontalScrollView.smoothScrollTo((int) Math.round(xPos - (mItemWidth * 1.5)), 0);
                }
            });
            return true;
        }
        Log.d("TAG", "current time line cannot move");
        return false;
    }
}
