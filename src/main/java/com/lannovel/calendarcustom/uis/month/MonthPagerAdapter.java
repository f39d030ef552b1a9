/*
 * Turns the list of month codes into EachMonthFragment pages, one page per code, and passes each
 * code as that fragment's argument.
 */
package com.lannovel.calendarcustom.uis.month;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lannovel.calendarcustom.Constant;
import com.lannovel.calendarcustom.uis.month.new_dev.EachMonthFragment;

import java.util.List;

public class MonthPagerAdapter extends FragmentStatePagerAdapter {
    private SparseArray<EachMonthFragment> mFragments = new SparseArray<>();
    private List<Long> mCodes;

    public MonthPagerAdapter(@NonNull FragmentManager fm, List<Long> codes, int behavior) {
        super(fm, behavior);
        mCodes = codes;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // EachMonthFragment reads this key in onCreate to choose the month it draws.
        bundle.putLong(Constant.DAY_CODE, mCodes.get(position));

        EachMonthFragment eachMonthFragment = EachMonthFragment.newInstance(bundle);
        mFragments.put(position, eachMonthFragment);

        return eachMonthFragment;
    }

    @Override
    public int getCount() {
        // A null code list yields an empty pager.
        return mCodes != null ? mCodes.size() : 0;
    }

    public List<Long> getMonthCodes() {
        return mCodes;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all live
        // pages, so they reread events from the parent.
        return POSITION_NONE;
    }
}
