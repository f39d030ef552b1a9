/*
 * Hosts a ViewPager of month pages, one per code from MonthImpl, and opens on the current month's
 * index. Events arrive through onAddEvents and are kept here. Each EachMonthFragment pulls them
 * back through getEventList when its view is built, because the adapter recreates pages on every
 * data change. A page change, whether by code or by swipe, clears the selected page's event views
 * and passes its date to the pageSelected hook. onViewCreated must run before any other public
 * method, since it sets up the pager, the adapter and MonthImpl.
 */
package com.lannovel.calendarcustom.uis.month;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannovel.calendarcustom.R;
import com.lannovel.calendarcustom.models.DayMonthly;
import com.lannovel.calendarcustom.models.Event;
import com.lannovel.calendarcustom.uis.month.new_dev.EachMonthFragment;
import com.lannovel.calendarcustom.uis.month.new_dev.MonthImpl;

import dagger.android.support.DaggerFragment;

import java.util.Date;
import java.util.List;

public class MonthFragment extends DaggerFragment implements IMonthListener, ViewPager.OnPageChangeListener {
    protected ViewPager mMonthPager;
    protected MonthPagerAdapter mMonthPagerAdapter;
    private List<Event> mEvents;
    private MonthImpl mMonthImpl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mMonthImpl = new MonthImpl();

        mMonthPager = view.findViewById(R.id.fragment_months_viewpager);
        // Only the visible page is resumed. The codes list is shared with the adapter, which uses
        // it for its page count and for each page's argument.
        mMonthPagerAdapter = new MonthPagerAdapter(getChildFragmentManager(), mMonthImpl.getMonths(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mMonthPager.setAdapter(mMonthPagerAdapter);

        // This is set before the listener is added, so the initial jump does not go through
        // onPageSelected.
        mMonthPager.setCurrentItem(mMonthImpl.getCurrentMonthIndex());
        mMonthPager.addOnPageChangeListener(this);
    }

    public void onAddEvents(List<Event> events) {
        mEvents = events;
        // Page fragments read the list only when their view is created, so this call makes the
        // adapter recreate them and they see the new list.
        mMonthPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDayMonthlyClicked(DayMonthly dayMonthly) {

    }

    @Override
    public List<Event> getEventList() {
        return mEvents;
    }

    // ViewPager.OnPageChangeListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For a page the adapter already holds, instantiateItem hands back that fragment instead
        // of building a new one.
        Object object  = mMonthPagerAdapter.instantiateItem(mMonthPager, position);

        if (object instanceof EachMonthFragment) {
            EachMonthFragment eachMonthFragment = (EachMonthFragment) object;

            eachMonthFragment.clearEvent();

            pageSelected(eachMonthFragment.getSelectedDate());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Hook for subclasses, called when a month page is selected.
     * @param date the selected date of the shown month
     */
    protected void pageSelected(Date date) {

    }

    public void moveToMonthByDate(Date date) {
        // A negative index leaves the pager on its current month.
        int index = mMonthImpl.getMonthIndexByDate(mMonthPagerAdapter.getMonthCodes(), date);

        if (index > -1) {
            mMonthPager.setCurrentItem(index);
        }
    }

    public void onViewNextMonth() {
        // ViewPager clamps the index, so at the last month this stays put.
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() + 1);
    }

    public void onViewPreviousMonth() {
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() - 1);
    }

    public int getScrollPositionChild() {
        Object object  = mMonthPagerAdapter.instantiateItem(mMonthPager, mMonthPager.getCurrentItem());

        if (object instanceof EachMonthFragment) {
            return ((EachMonthFragment) object).getScrollPosition();
        } else {
            return 0;
        }
    }

    public void setScrollPositionChild(int scrollPosition) {
        Object object  = mMonthPagerAdapter.instantiateItem(mMonthPager, mMonthPager.getCurrentItem());

        if (object instanceof EachMonthFragment) {
            ((EachMonthFragment) object).setScrollPosition(scrollPosition);
        }
    }
}
