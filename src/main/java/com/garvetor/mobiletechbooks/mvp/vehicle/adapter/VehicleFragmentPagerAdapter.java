/*
 * Feeds a ViewPager a fixed list of page fragments, with getItem and getCount reading straight
 * from the list passed to the constructor.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The vehicle editor's pages (info, services, photos, comp pricing), kept as the instances given.
 */
public class VehicleFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied; changing the caller's list later does not notify the pager.
     */
    private final List<Fragment> mFragments;

    public VehicleFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments) {
        // Only the visible page is moved to RESUMED; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is already attached for the
        // position, so after state restore the manager's restored fragment is shown instead of
        // this list's instance; a position outside the list throws.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
