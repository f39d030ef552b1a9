/*
 * Hosts the onboarding pager with a circle page indicator and a swipe hint. newInstance puts the
 * primary service into the arguments and the finish callback into a static field. initData reads
 * the service back, starts the pager with a page-change callback and a finish callback, and then
 * attaches the indicator. Since the callback is static, every instance calls whichever callback
 * the latest newInstance call stored.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.circleindicator.CirclePageIndicator;
import com.garvetor.mobiletechbooks.customview.viewpager.OnboardingViewPager;

import java.util.function.Consumer;

public class OnboardingFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    OnboardingViewPager viewPager;

    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator circlePageIndicator;

    @BindView(R.id.tvSwipe)
    AppCompatTextView tvSwipe;

    /**
     * Shared by all instances. newInstance sets it and the finish callback reads it, doing nothing
     * while it is null.
     */
    private static Consumer mFinishListener = null;

    public static OnboardingFragment newInstance(String primaryService, Consumer finishListener) {
        mFinishListener = finishListener;
        Bundle args = new Bundle();
        args.putString("ext_primary_service", primaryService);
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_onboarding;
    }

    @Override
    protected void initData() {
        // Without arguments nothing is set up: the pager, the indicator and the hint keep no
        // listeners.
        if(getArguments() != null) {
            String primaryService = getArguments().getString("ext_primary_service");

            // A missing service falls back to "OTHER". With four pages, page 0 shows the hint,
            // pages 1 and 2 hide it, and page 3, the last, also hides the indicator and turns off
            // paging.
            viewPager.init(getChildFragmentManager(), primaryService == null ? "OTHER" : primaryService, position -> {
                tvSwipe.setVisibility(position > 0 ? View.GONE : View.VISIBLE);
                circlePageIndicator.setVisibility(position != viewPager.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE);
                viewPager.setPagingEnabled(position != viewPager.getAdapter().getCount() - 1);
            }, o -> {
                if (mFinishListener != null) {
                    // The callback's argument is ignored, and the stored consumer always receives
                    // null.
                    mFinishListener.accept(null);
                }
            });

            // Converts a 4dp radius to pixels: a density of 2.0 gives 8px.
            circlePageIndicator.setRadius(4 * getResources().getDisplayMetrics().density);
            circlePageIndicator.setViewPager(viewPager);

            // Tapping the hint jumps to the second page.
            tvSwipe.setOnClickListener(v -> viewPager.setCurrentItem(1));
        }
    }

}
