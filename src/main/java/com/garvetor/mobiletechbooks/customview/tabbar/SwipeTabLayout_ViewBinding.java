/*
 * Connects each annotated field of a SwipeTabLayout to its view, looked up by id under a source
 * view, and clears those fields again on unbind. Required views that are missing or of the wrong
 * type make construction fail, while the bottom-status container may be absent and then stays
 * null.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.viewpager.CustomViewPager;

public class SwipeTabLayout_ViewBinding implements Unbinder {
  private SwipeTabLayout target;

  @UiThread
  public SwipeTabLayout_ViewBinding(SwipeTabLayout target) {
    // Uses the widget itself as the view to search under.
    this(target, target);
  }

  @UiThread
  public SwipeTabLayout_ViewBinding(SwipeTabLayout target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mSubTabLayout = Utils.findRequiredViewAsType(source, R.id.tabSub, "field 'mSubTabLayout'", PricingTabLayout.class);
    target.mVPContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'mVPContainer'", CustomViewPager.class);
    target.mRootTabBg = Utils.findRequiredView(source, R.id.rootTabBg, "field 'mRootTabBg'");
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.ctAmount, "field 'mAmountView'", CustomAmountLayout.class);
    target.mStatisticView = Utils.findRequiredViewAsType(source, R.id.tv_statistic_view, "field 'mStatisticView'", AppCompatTextView.class);
    target.flActionView = Utils.findRequiredViewAsType(source, R.id.fl_action_view, "field 'flActionView'", FrameLayout.class);
    // Optional lookup that returns null instead of failing when the id is absent.
    target.rlBottomStatus = Utils.findOptionalViewAsType(source, R.id.rl_bottom_status, "field 'rlBottomStatus'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeTabLayout target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mSubTabLayout = null;
    target.mVPContainer = null;
    target.mRootTabBg = null;
    target.mAmountView = null;
    target.mStatisticView = null;
    target.flActionView = null;
    target.rlBottomStatus = null;
  }
}
