/*
 * Shows a day's all-day events as a label beside a vertical column of one-line rows. showEvents
 * rebuilds the rows from the view's own copy of the events and from the expanded flag.
 * setAllDayEvent, a label tap and onCollapse each change that state and then redraw. Expand and
 * collapse reach the listener only when the flag actually flips, and a row tap passes that row's
 * event to the listener.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The all-day events above the day calendar. Collapsed it shows the first event and how many
 * there are; a tap on the "All day" label expands the full list. A tap on an event opens it.
 */
public class AllDayEventView extends LinearLayout {

    public interface OnAllDayEventListener {
        void onViewEventDetail(SchedulingEvent event);

        void onCollapseAllDayEvent();

        void onExpandAllDayEvent();
    }

    private final TextView mTvLabel;
    private final LinearLayout mEventList;
    /**
     * The view's own copy, filled by setAllDayEvent; later changes to the caller's list do not
     * show here.
     */
    private final List<SchedulingEvent> mEvents = new ArrayList<>();
    /**
     * Starts collapsed and is not reset by setAllDayEvent, so an expanded view stays expanded and
     * lists every new event.
     */
    private boolean isExpanded;
    @Nullable
    private OnAllDayEventListener mListener;

    public AllDayEventView(Context context) {
        this(context, null);
    }

    public AllDayEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTvLabel = new TextView(context);
        mTvLabel.setId(R.id.tv_all_day_label);
        mTvLabel.setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.calendar_cell_padding);
        mTvLabel.setPadding(padding, padding, padding, padding);
        // Expanding needs at least two events, because one event is already visible while
        // collapsed; with zero or one event, a tap while collapsed does nothing.
        mTvLabel.setOnClickListener(v -> {
            if (isExpanded) {
                onCollapse();
            } else if (mEvents.size() > 1) {
                isExpanded = true;
                showEvents();
                if (mListener != null) {
                    mListener.onExpandAllDayEvent();
                }
            }
        });
        addView(mTvLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEventList = new LinearLayout(context);
        mEventList.setOrientation(VERTICAL);
        // Zero width with weight 1 lets the event column take all the width the label leaves.
        addView(mEventList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        resetColor();
        // Called once here so the label has its text before any events are set.
        showEvents();
    }

    public void setOnAllDayEventListener(@Nullable OnAllDayEventListener listener) {
        mListener = listener;
    }

    public void setAllDayEvent(@Nullable List<SchedulingEvent> events) {
        mEvents.clear();
        if (events != null) {
            mEvents.addAll(events);
        }
        showEvents();
    }

    /**
     * Folds the list back to its first event (tells the listener only when it was open).
     */
    public void onCollapse() {
        if (isExpanded) {
            isExpanded = false;
            showEvents();
            if (mListener != null) {
                mListener.onCollapseAllDayEvent();
            }
        }
    }

    /**
     * Back to the normal colours (after the calendar tutorial highlighted the view).
     */
    public void resetColor() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.all_day_event_background));
        mTvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text));
    }

    private void showEvents() {
        // Rows are dropped and created anew on each call, so nothing from a previous list remains.
        mEventList.removeAllViews();
        String label = getResources().getString(R.string.all_day);
        // Collapsed with three events, the label reads the all-day string plus " (3)"; expanded,
        // or with one or no event, it is the plain string.
        mTvLabel.setText(mEvents.size() > 1 && !isExpanded ? label + " (" + mEvents.size() + ")" : label);
        // Collapsed shows min(1, size): no row for an empty list, otherwise only the first event.
        int shown = isExpanded ? mEvents.size() : Math.min(1, mEvents.size());
        for (int i = 0; i < shown; i++) {
            final SchedulingEvent event = mEvents.get(i);
            TextView row = new TextView(getContext());
            row.setText(event.getCalendarName());
            row.setSingleLine(true);
            int padding = getResources().getDimensionPixelSize(R.dimen.calendar_cell_padding);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text));
            // Captures this row's event for the tap.
            row.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onViewEventDetail(event);
                }
            });
            mEventList.addView(row);
        }
    }
}
