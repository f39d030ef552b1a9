/*
 * A ViewPager that shows onboarding pages chosen by a service string, and plays page changes
 * faster than the stock pager. The constructor uses reflection to swap the pager's internal
 * scroller for one that runs at a fifth of the requested duration. init must be called before the
 * pager shows anything. It builds an adapter that creates the fragment list once and attaches
 * itself, then reports each selected position to the swipe listener. The last page's callback goes
 * to the finish listener that init stores.
 */
package com.garvetor.mobiletechbooks.customview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.onboarding.CommonOnboardingFragment;
import com.garvetor.mobiletechbooks.mvp.onboarding.FinalOnboardingFragment;
import com.garvetor.mobiletechbooks.mvp.onboarding.FirstOnboardingFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class OnboardingViewPager extends CustomViewPager {

    public OnboardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swapping the scroller here, before any adapter is set, means every page change,
        // including ones made by code, uses the shortened duration.
        postInitViewPager(context);
    }

    /**
     * Written by init and read only when the final page fires its callback, so a callback that
     * arrives before init is dropped by the null check.
     */
    private Consumer mFinishListener;

    /**
     * primaryService must not be null, because the adapter upper-cases it. That upper-casing makes
     * "pdr" and "PDR" select the same pages.
     */
    public void init(FragmentManager manager, String primaryService, Consumer<Integer> swipeListener, Consumer finishListener) {
        mFinishListener = finishListener;

        new OnboardingViewPagerAdapter(manager, primaryService).bindWithViewPager(this);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                swipeListener.accept(position);
            }
        });
    }

    /**
     * Builds the first page, then the service's own pages, then the photos page, then the final
     * page. DETAIL gives 1+2+2 = 5 pages, PDR gives 1+3+2 = 6, and any other value gives 1+2+2 =
     * 5.
     */
    private List<Fragment> generatorFragmentOnboarding(String primaryService) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FirstOnboardingFragment());

        switch (primaryService) {
            case "DETAIL":
                fragmentList.add(CommonOnboardingFragment.newInstance(
                        R.drawable.bg_onboarding_detail,
                        R.drawable.ic_onboarding_detail,
                        R.string.detail,
                        R.string.onboarding_detail));
                fragmentList.add(CommonOnboardingFragment.newInstance(
                        R.drawable.bg_onboarding_factor,
                        R.drawable.ic_onboarding_factors,
                        R.string.factors,
                        R.string.onboarding_factors));
                break;

            case "PDR":
                fragmentList.add(CommonOnboardingFragment.newInstance(
                        R.drawable.bg_onboarding_hail,
                        R.drawable.ic_onboarding_hail,
                        R.string.hail,
                        R.string.onboarding_hail));
                fragmentList.add(CommonOnboardingFragment.newInstance(
                        R.drawable.bg_onboarding_price_a_dent,
                        R.drawable.ic_onboarding_priceadent,
                        R.string.price_a_dent,
                        R.string.onboarding_price_a_dent));
                fragmentList.add(CommonOnboardingFragment.newInstance(
                        R.drawable.bg_onboarding_comparative_pricing,
                        R.drawable.ic_onboarding_comparative_pricing,
                        R.string.title_comparative_pricing,
                        R.string.onboarding_comparative_pricing));
                break;

            default:
                fragmentList.add(CommonOnboardingFragment.newInstance(
                        R.drawable.bg_onboarding_vin_scanning,
                        R.drawable.ic_onboarding_vin_scanning,
                        R.string.vin_scanning,
                        R.string.onboarding_vin_scanning));
                fragmentList.add(CommonOnboardingFragment.newInstance(
                        R.drawable.bg_onboarding_estimating,
                        R.drawable.ic_onboarding_estimating,
                        R.string.estimating,
                        R.string.onboarding_estimating));
        }

        fragmentList.add(CommonOnboardingFragment.newInstance(
                R.drawable.bg_onboarding_photos,
                R.drawable.ic_onboarding_photos,
                R.string.photo,
                R.string.onboarding_photos));
        // The lambda reads mFinishListener when it runs, not when it is created, so init may set
        // the field after the list is built.
        fragmentList.add(FinalOnboardingFragment.newInstance(o -> {
            if (mFinishListener != null)
                mFinishListener.accept(null);
        }));
        return fragmentList;
    }

    class OnboardingViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        String mPrimaryService;

        OnboardingViewPagerAdapter(@NonNull FragmentManager fm, String primaryService) {
            // With this behavior only the visible fragment is resumed, and the other pages stop at
            // the started state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mPrimaryService =  primaryService.toUpperCase();
            fragmentList = generatorFragmentOnboarding(mPrimaryService);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // These counts are hard-coded and must equal the list sizes from
            // generatorFragmentOnboarding. A larger count makes getItem index past the end of the
            // list, and a smaller one hides the trailing pages.
            if ("PDR".equals(mPrimaryService)) {
                return 6;
            } else {
                return 5;
            }
        }

        void bindWithViewPager(OnboardingViewPager viewPager) {
            viewPager.setAdapter(this);
            if ("PDR".equals(mPrimaryService)) {
                // A limit at least as large as the page count keeps every page's view alive, so
                // swiping back never recreates a page.
                viewPager.setOffscreenPageLimit(6);
            } else {
                viewPager.setOffscreenPageLimit(5);
            }
        }
    }

    // Replaces ViewPager's private scroller to shorten page transition duration
    private void postInitViewPager(Context context) {
        try {
            // Reads ViewPager's private scroller and its static interpolator by name. If either is
            // missing, the exception is printed and the pager keeps its default scroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // get(null) works because sInterpolator is static. Reusing it keeps the pager's easing
            // curve and changes only the timing.
            Scroller myScroller = new ScrollerCustomDuration(context, (Interpolator) interpolator.get(null));
            scroller.set(this, myScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ScrollerCustomDuration extends Scroller {

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A requested 600 ms scroll becomes 120 ms here, and the int cast drops any fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * 0.2));
        }
    }
}
