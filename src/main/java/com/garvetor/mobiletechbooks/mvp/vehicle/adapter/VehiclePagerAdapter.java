/*
 * Holds pager pages in the order added and broadcasts values to the pages that implement Observer,
 * through one shared Observable; addFrags must register pages before updateFragments can reach
 * them.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Pages of a SwipeTabLayout. Pages that are java.util.Observer are told of UI changes through
 * updateFragments (the data, e.g. a client mode, is handed on as the argument).
 */
public class VehiclePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Observable.notifyObservers does nothing unless the changed flag is set, so this override
     * sets it first; the superclass clears it again, then calls each observer's update with this
     * Observable and the argument.
     */
    private final Observable mObservable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    public VehiclePagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * addObserver skips an observer already registered, so passing the same fragment twice adds
     * two pages but only one notification target.
     */
    public void addFrags(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            mFragments.add(fragment);
            if (fragment instanceof Observer) {
                mObservable.addObserver((Observer) fragment);
            }
        }
        // Makes the ViewPager re-read getCount so the appended pages appear.
        notifyDataSetChanged();
    }

    public void updateFragments(Object data) {
        mObservable.notifyObservers(data);
    }

    public void updateFragments() {
        // Observers receive null as the argument, so their update must accept it.
        mObservable.notifyObservers(null);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
