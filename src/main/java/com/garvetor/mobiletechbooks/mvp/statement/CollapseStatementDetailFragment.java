/*
 * Base fragment for a statement detail screen with a collapsing header. onViewCreated looks up the
 * header, top bar and app bar views, then passes the header container, the content container and
 * the top bar to three abstract setup hooks that subclasses fill in. On phones it pads the header
 * below the measured top bar and hides or shows the header as the app bar scrolls. On tablets it
 * hides the top bar and clears the ll_scale background instead. Taps on the bar go to the host
 * activity when that activity implements ITopNavigationController.
 */
package com.garvetor.mobiletechbooks.mvp.statement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.navigationbar.ITopNavigationController;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

/**
 * Subclasses supply the three setup hooks and needToBack. The layout from getLayoutId must contain
 * every id looked up in onViewCreated.
 */
public abstract class CollapseStatementDetailFragment extends BaseFragment implements OnTopNavigationBarListener, ISlideMenuListener{

    public NormalTopNavigationBar mNormalTopNavigationBar;
    /**
     * Null when the host activity does not implement ITopNavigationController; navigation and
     * option taps then do nothing.
     */
    private ITopNavigationController mTopNavigationController;
    @Nullable
    public FrameLayout mHeaderView;
    @Nullable
    public AppBarLayout mAppBarLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ITopNavigationController) {
            mTopNavigationController = ((ITopNavigationController)context);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHeaderView = view.findViewById(R.id.flHeader);
        mNormalTopNavigationBar = view.findViewById(R.id.topNaviBar);
        LinearLayout linearLayout = view.findViewById(R.id.ll_scale);
        // On tablets mAppBarLayout is never looked up, so it stays null and no collapse listener
        // is added below.
        if(isTablet()){
            mNormalTopNavigationBar.setVisibility(View.GONE);
            linearLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),android.R.color.transparent));
        }

        if (!isTablet()) {
            mAppBarLayout = view.findViewById(R.id.abLayout);
        }
        // The hooks run before ButterKnife.bind at the end of this method, so fields a subclass
        // binds with ButterKnife are not yet set inside them.
        setUpHeaderView(R.id.flHeader);
        setUpContentView(R.id.flCollapseContainer);
        setUpNavigationTopBar(mNormalTopNavigationBar);
        mNormalTopNavigationBar.setOnTopNavigationBarListener(this);
        mNormalTopNavigationBar.mTitle.setAllCaps(true);

        // Phone only: once the top bar has a measured height, that height becomes the header's top
        // padding, so the header content starts below the bar.
        if (!isTablet()) {
            if (mNormalTopNavigationBar != null)
                CommonUtil.waitForMeasure(mNormalTopNavigationBar, (measuredBar, width, height) -> {
                    mHeaderView.setPadding(0, height, 0, 0);
                });
            if (mAppBarLayout != null) {
                // Header is hidden once the bar has scrolled past half of its range
                mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    // Per-listener state that is null until the first callback, so the header's
                    // visibility changes only on entering EXPANDED or COLLAPSED, not on every
                    // scroll tick.
                    private CollapseState mCurrentState;

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                        // The offset is 0 when fully expanded and grows negative as the bar
                        // collapses. With a total scroll range of 400, an offset of -200 reaches
                        // 400 / 2 = 200 and counts as collapsed. An offset of -150 falls in the
                        // middle band, which only logs and leaves the header as it was. Integer
                        // division means a range of 401 also uses 200.
                        if (i == 0) {
                            if (mCurrentState != CollapseState.EXPANDED) {
                                if (mHeaderView != null) {
                                    mHeaderView.setVisibility(View.VISIBLE);
                                }
                            }
                            mCurrentState = CollapseState.EXPANDED;
                        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange() / 2) {
                            if (mCurrentState != CollapseState.COLLAPSED) {
                                if (mHeaderView != null) {
                                    mHeaderView.setVisibility(View.INVISIBLE);
                                }
                            }
                            mCurrentState = CollapseState.COLLAPSED;
                        } else {
                            if (mCurrentState != CollapseState.IDLE) {
                                Log.d(TAG, "Idle");
                            }
                            mCurrentState = CollapseState.IDLE;
                        }
                    }
                });
            }
        }
        ButterKnife.bind(this, view);
    }

    protected abstract void setUpHeaderView(@IdRes int headerId);

    protected abstract void setUpContentView(@IdRes int containerId);

    protected abstract void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar);

    /**
     * A false result makes a tap on a non-menu navigation icon do nothing.
     */
    protected abstract boolean needToBack();

    @Override
    public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType iconType) {
        if (iconType == NormalTopNavigationBar.TopNaviIconType.MENU_ICON) {
            if (mTopNavigationController != null) {
                mTopNavigationController.openLeftMenu();
            }
        } else if (needToBack()) {
            if (mTopNavigationController != null) {
                mTopNavigationController.onBack();
            }
        }
    }

    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType optionMenu) {
        // Every option menu type opens the right menu; the argument is not inspected.
        if (mTopNavigationController != null) {
            mTopNavigationController.openRightMenu();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // This layout must provide flHeader, topNaviBar, ll_scale and flCollapseContainer, plus
        // abLayout for phones.
        return R.layout.fragment_collapse_statement_detail;
    }

    private enum CollapseState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {

    }

    @Override
    public void onCloseMenu() {

    }
}
