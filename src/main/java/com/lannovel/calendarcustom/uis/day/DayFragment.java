/*
 * Shows a single day as a horizontally scrolling timeline built by DayEventImp. onViewCreated
 * fixes the column width, draws the hour labels and lines once and positions the current-time
 * line. Events are added later through addDayEvents, which needs onViewCreated to have run,
 * because it uses the DayEventImp and the container set there. Clicking a bar passes its tagged
 * Event to onEventClick, which is empty here and can be overridden by subclasses.
 */
package com.lannovel.calendarcustom.uis.day;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannovel.calendarcustom.DateHelper;
import com.lannovel.calendarcustom.R;
import com.lannovel.calendarcustom.models.Event;

import dagger.android.support.DaggerFragment;

import java.util.List;
import java.util.Timer;

public class DayFragment extends DaggerFragment {

    private LinearLayout vEventContainer;
    private HorizontalScrollView vHorizontalScroll;
    private DayEventImp mDayEventImp;
    private Timer mUpdateCurrentTimer;
    private View vCurrentTime;

    /**
     * Shared by every bar; drawAEvent tags each bar view with its Event, so the cast recovers it.
     */
    private View.OnClickListener mOnEventOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Event event = (Event) view.getTag();
            onEventClick(event);
        }
    };

    protected void onEventClick(Event event) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_day, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        LinearLayout vHourLineContainer = view.findViewById(R.id.fl_day_line_container);
        vHorizontalScroll = view.findViewById(R.id.v_horizontal_scroll);
        ScrollView vVerticalScroll = view.findViewById(R.id.v_vertical_scroll);
        LinearLayout vHourContainer = view.findViewById(R.id.fl_day_hour_container);
        vEventContainer = view.findViewById(R.id.fl_event_container);
        vCurrentTime = view.findViewById(R.id.v_current_time);

        LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());

        List<String> hourInDays = DateHelper.getHourOfDayWithAMPM();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The shorter screen side keeps the column width the same in portrait and landscape; a
        // 1080 × 2340 screen with 4 columns gives 270 pixels.
        int measuredWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

        int mItemWidth = measuredWidth / getColumnOnScreen();
        mDayEventImp = new DayEventImp();
        mDayEventImp.initData(view.getContext(), layoutInflater, hourInDays, mItemWidth);

        mDayEventImp.drawDayHour(vHourContainer);
        mDayEventImp.drawDayHourLine(vHourLineContainer);

        mUpdateCurrentTimer = new Timer();
        showTimeLine(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer created in onViewCreated when the view goes away.
        mUpdateCurrentTimer.cancel();
    }

    public void addDayEvents(List<Event> events) {
        this.mDayEventImp.addEvents(vEventContainer, events, this.mOnEventOnClickListener);
    }

    /**
     * Hiding also scrolls the timeline back to its start.
     */
    public void showTimeLine(boolean isShow) {
        if (isShow) {
            vCurrentTime.setVisibility(View.VISIBLE);
            mDayEventImp.moveCurrentTimeLine(vCurrentTime, vHorizontalScroll);
        } else {
            vCurrentTime.setVisibility(View.GONE);
            vHorizontalScroll.smoothScrollTo(0, 0);
        }
    }

    /**
     * Number of hour columns that fit across the shorter screen side; a subclass can override it
     * to change the column width.
     */
    public int getColumnOnScreen() {
        return 4;
    }


}
