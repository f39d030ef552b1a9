/*
 * Base for drawer screens with a collapsing app bar; the subclass supplies a header layout and a
 * root fragment. onCreate inflates the header into llTopNaviContent and places the root fragment
 * in flCollapseContainer. An offset listener hides the header when the bar is fully collapsed and
 * shows it again when fully expanded. The bound views must already be set when this onCreate runs
 * after super.onCreate.
 */
package com.garvetor.mobiletechbooks.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

public abstract class BaseCollapseActivity extends DrawerMenuActivity {

  protected abstract BaseFragment getRootFragment();

  @BindView(R.id.llTopNaviContent)
  public LinearLayout mHeaderView;

  @BindView(R.id.abLayout)
  public AppBarLayout mAppBarLayout;

  @BindView(R.id.topNaviBar)
  public NormalTopNavigationBar mNormalTopNavigationBar;

  @LayoutRes
  protected abstract int getHeaderViewId();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With a null parent the header's root layout attributes are ignored, and addView gives it the
    // LinearLayout's default params.
    View headerView = LayoutInflater.from(this).inflate(getHeaderViewId(), null, false);
    mHeaderView.addView(headerView);
    ActivityUtils.replaceFragment(R.id.flCollapseContainer, getSupportFragmentManager(), getRootFragment(), false);
    mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      // Starts null, so the first callback always applies visibility whichever state it lands in.
      private CollapseState state;

      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means fully expanded, and an absolute offset at or beyond the total scroll
        // range means fully collapsed; with a range of 200, an offset of -200 collapses and -80
        // counts as idle.
        if (i == 0) {
          if (state != CollapseState.EXPANDED) {
            mHeaderView.setVisibility(View.VISIBLE);
          }
          state = CollapseState.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
          if (state != CollapseState.COLLAPSED) {
            // INVISIBLE rather than GONE keeps the header's space in the layout.
            mHeaderView.setVisibility(View.INVISIBLE);
          }
          state = CollapseState.COLLAPSED;
        } else {
          if (state != CollapseState.IDLE) {
            Log.d(TAG, "Idle");
          }
          state = CollapseState.IDLE;
        }
      }
    });
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_collapse_navigation_bar;
  }

  private enum CollapseState {
    EXPANDED,
    COLLAPSED,
    IDLE
  }
}
