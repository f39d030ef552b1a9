/*
 * Assigns OnboardingFragment's pager, indicator and hint fields from views under the given root
 * view, and sets them to null in unbind. The only constructor needs the fragment's inflated view
 * as the source. After unbind those fields are null again, so later access to them in the fragment
 * would fail.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.circleindicator.CirclePageIndicator;
import com.garvetor.mobiletechbooks.customview.viewpager.OnboardingViewPager;

public class OnboardingFragment_ViewBinding implements Unbinder {
  private OnboardingFragment target;

  @UiThread
  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view is not the expected
    // class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", OnboardingViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.tvSwipe = Utils.findRequiredViewAsType(source, R.id.tvSwipe, "field 'tvSwipe'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingFragment target = this.target;
    // Each binding can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.tvSwipe = null;
  }
}
