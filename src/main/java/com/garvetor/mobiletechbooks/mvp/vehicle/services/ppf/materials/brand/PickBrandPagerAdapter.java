/*
 * Serves the brand picker's pages in the order they are added.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the brand picker: the brand list, then the chosen brand's products.
 */
public class PickBrandPagerAdapter extends FragmentPagerAdapter {
    /**
     * List order is page order. Pages must be added before the pager reads getCount.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    public PickBrandPagerAdapter(@NonNull FragmentManager fm) {
        // Only the visible page reaches RESUMED; the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFrag(Fragment fragment) {
        mFragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the added pages throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
