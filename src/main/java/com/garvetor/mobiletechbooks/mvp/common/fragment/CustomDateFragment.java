/*
 * Shows a dialog with two date wheels, one for the start and one for the end, and reports the
 * chosen range to a listener. newInstance stores both dates in the arguments as epoch
 * milliseconds. initData reads them back, styles the top bar and places one DateFragment in each
 * container through the child fragment manager. Cancel reports a null range and closes. Done reads
 * each wheel's date and reports the range only when the start is not after the end.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.Date;

public class CustomDateFragment extends BaseDialogFragment {

    @BindView(R.id.top_bar)
    NormalTopNavigationBar mNormalTopNavigationBar;

    private DateFragment mDateFromFragment;
    private DateFragment mDateToFragment;
    private OnCustomDateListener mOnCustomDateListener;

    /**
     * Both values are epoch milliseconds and are handed unchanged to the two DateFragments.
     */
    public static CustomDateFragment newInstance(long startDate, long endDate) {
        Bundle args = new Bundle();
        args.putLong("ext_start_date", startDate);
        args.putLong("ext_end_date", endDate);
        CustomDateFragment fragment = new CustomDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Without arguments, both wheels open on the current time.
        long startDate = System.currentTimeMillis();
        long endDate = startDate;
        if (getArguments() != null) {
            startDate = getArguments().getLong("ext_start_date");
            endDate = getArguments().getLong("ext_end_date");
        }
        mNormalTopNavigationBar.setTitleAllCaps(true);
        mNormalTopNavigationBar.setTopTitle(R.string.pick_custom_date);
        mNormalTopNavigationBar.setNaviText(R.string.cancel, R.color.white, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        mNormalTopNavigationBar.setOptionText(R.string.done, R.color.white);
        mNormalTopNavigationBar.setTopTitleColor(R.color.white);

        // Passing true lets each wheel go up to the current year plus 100, so the range may lie in
        // the future.
        mDateFromFragment = DateFragment.newInstance(startDate, true);
        mDateToFragment = DateFragment.newInstance(endDate, true);
        // The child fragment manager ties both wheel fragments to this dialog.
        ActivityUtils.replaceFragment(R.id.fl_date_from_container, getChildFragmentManager(), mDateFromFragment, false);
        ActivityUtils.replaceFragment(R.id.fl_date_to_container, getChildFragmentManager(), mDateToFragment, false);
    }

    @Override
    protected int layoutID() {
        return R.layout.fragment_custom_date;
    }

    public void setOnCustomDateListener(OnCustomDateListener onCustomDateListener) {
        mOnCustomDateListener = onCustomDateListener;
    }

    @Override
    protected void initListener() {
        mNormalTopNavigationBar.setOnTopNavigationBarListener(new OnTopNavigationBarListener() {
            @Override
            public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType iconType) {
                if (mOnCustomDateListener != null) {
                    // Cancel still calls the listener, with both dates null, before dismissing.
                    mOnCustomDateListener.onCustomDateSelected(null, null);
                }
                dismiss();
            }

            @Override
            public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType optionType) {
                // If no listener is set, Done does nothing and the dialog stays open.
                if (mDateFromFragment != null && mDateToFragment != null && mOnCustomDateListener != null) {
                    Date selectedFrom = mDateFromFragment.getCurrentDate();
                    Date selectedTo = mDateToFragment.getCurrentDate();
                    // Each getCurrentDate call keeps the current time of day, and From is read
                    // first, so the same day picked on both wheels still gives From before To and
                    // passes. A start after the end keeps the dialog open and shows a warning
                    // instead.
                    if (selectedFrom.compareTo(selectedTo) <= 0) {
                        mOnCustomDateListener.onCustomDateSelected(selectedFrom, selectedTo);
                        dismiss();
                    } else {
                        showInfoDialog(getString(R.string.msg_warning_pick_custom_date), null);
                    }
                }
            }
        });
    }

    public interface OnCustomDateListener {
        void onCustomDateSelected(@Nullable Date startDate, @Nullable Date endDate);
    }
}
