package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garvetor.mobiletechbooks.mvp.scheduling.agenda.AgendaListFragment;

/**
 * The calendar's three pages: day, month and agenda. Item ids are the positions, so a page's
 * fragment has the tag "f" + position.
 */
public class CalendarAdapter extends FragmentStateAdapter {

    public CalendarAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return DayCalendarFragment.newInstance();
            case 1:
                return MonthCalendarFragment.newInstance();
            default:
                return AgendaListFragment.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
