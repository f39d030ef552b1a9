/*
 * Draws one month page. MonthImpl is built in onCreate from the month code argument, the screen
 * width and the tablet flag, and it lays out the day cells and event views once the view exists.
 * Day taps and the event list both go through the parent fragment when it implements
 * IMonthListener. The owning MonthFragment calls clearEvent, getSelectedDate and the scroll
 * accessors on the live page. clearEvent needs the view to be created, while the scroll accessors
 * return 0 or do nothing before that.
 */
package com.lannovel.calendarcustom.uis.month.new_dev;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannovel.calendarcustom.Constant;
import com.lannovel.calendarcustom.R;
import com.lannovel.calendarcustom.models.DayMonthly;
import com.lannovel.calendarcustom.models.Event;
import com.lannovel.calendarcustom.uis.month.IMonthListener;

import java.util.Date;
import java.util.List;

public class EachMonthFragment extends Fragment {
    private LinearLayout vMonthVerticalContainer;
    private FrameLayout vEventContainer;
    private ScrollView vMonthSv;
    private MonthImpl mMonthImpl;
    private List<Event> mEventList;

    public static EachMonthFragment newInstance(Bundle bundle) {
        EachMonthFragment eachMonthFragment = new EachMonthFragment();
        eachMonthFragment.setArguments(bundle);

        return eachMonthFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.each_month_fragment, container, false);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long currentTime = System.currentTimeMillis();
        // Without arguments the page shows the month of the current time, but a bundle lacking
        // DAY_CODE gives getLong's default of 0 instead.
        long dayCode = getArguments() != null ? getArguments().getLong(Constant.DAY_CODE) : currentTime;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        mMonthImpl = new MonthImpl(inflater, dayCode, displayMetrics.widthPixels, getResources().getBoolean(R.bool.is_tablet));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        vMonthVerticalContainer = view.findViewById(R.id.v_month_vertical_container);
        vEventContainer = view.findViewById(R.id.v_month_event_container);
        vMonthSv = view.findViewById(R.id.month_sv);

        // The click handler reads the day cell's tag, which must be a DayMonthly, and forwards it
        // to the parent.
        mMonthImpl.drawDayOfMonth(vMonthVerticalContainer, dayView -> {
            if (getParentFragment() instanceof IMonthListener) {
                ((IMonthListener) getParentFragment()).onDayMonthlyClicked((DayMonthly) dayView.getTag());
            }
        });

        if (getParentFragment() instanceof IMonthListener) {
            mEventList = ((IMonthListener) getParentFragment()).getEventList();
        }

        // mEventList stays null when the parent is not an IMonthListener, and it is null in
        // MonthFragment until onAddEvents has run.
        mMonthImpl.drawEvents(vEventContainer, mEventList);
    }

    public Date getSelectedDate() {
        return mMonthImpl.getTargetDate();
    }

    public void clearEvent() {
        if (vEventContainer.getChildCount() > 0) {
            vEventContainer.removeAllViews();
        }
    }

    public int getScrollPosition() {
        if (vMonthSv != null) {
            return vMonthSv.getScrollY();
        } else {
            return 0;
        }
    }

    public void setScrollPosition(int y) {
        if (vMonthSv != null) {
            // Posting defers the scroll to the view's message queue, so it lands after any pending
            // layout rather than on a ScrollView that is not yet measured.
            vMonthSv.post(new Runnable() {
                @Override
                public void run() {
                    vMonthSv.scrollTo(0, y);
                }
            });
        }
    }
}
