/*
 * Base fragment for screens with a collapsing app bar: a header container, a content container, a
 * footer container and a top navigation bar. onViewCreated runs in a fixed order: inflate the
 * footer, run the base setup, find the views, let the subclass fill the header, content and bar,
 * add phone-only scroll handling, and finally bind with ButterKnife. Icon and menu taps from the
 * bar are passed to the host context when it implements ITopNavigationController, and are
 * otherwise ignored. Tablets skip all app bar and scroll handling, so mAppBarLayout stays null
 * there.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.navigationbar.ITopNavigationController;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public abstract class CollapseFragment extends BaseFragment
        implements OnTopNavigationBarListener, ISlideMenuListener {

    public enum CollapseState {EXPANDED, COLLAPSED, IDLE}

    /**
     * Set in onAttach only when the host context implements the controller interface. It stays
     * null otherwise, and every use checks for that.
     */
    private ITopNavigationController mTopNavigationController;

    @Nullable
    public AppBarLayout mAppBarLayout;
    @Nullable
    public FrameLayout mHeaderView;
    @Nullable
    public FrameLayout mFooter;
    @Nullable
    public LinearLayout mLlScale;
    public NormalTopNavigationBar mNormalTopNavigationBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collapse_navigation_bar;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ITopNavigationController) {
            mTopNavigationController = (ITopNavigationController) context;
        }
    }

    protected abstract void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mFooter = view.findViewById(R.id.flFooter);
        // The footer is added before BaseFragment binds the views and runs initData, so the
        // views a screen binds from its footer are there.
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        if (getFooterViewId() != 0) {
            View footerView = inflater.inflate(getFooterViewId(), null, false);
            // Inflating with a null parent drops the footer root's own layout_ attributes, so
            // FrameLayout gives it default params when it is added.
            mFooter.addView(footerView);
        }

        super.onViewCreated(view, savedInstanceState);

        mLlScale = view.findViewById(R.id.ll_scale);
        mHeaderView = view.findViewById(R.id.flHeader);
        mNormalTopNavigationBar = view.findViewById(R.id.topNaviBar);
        if (!isTablet()) {
            // Looked up only on phones, which is why expandAppBar returns early and scroll
            // handling is skipped on tablets.
            mAppBarLayout = view.findViewById(R.id.abLayout);
            CollapsingToolbarLayout ctlLayout = view.findViewById(R.id.clToolbar);
        }

        // The subclass hooks run after the views are found but before binding, so they must not
        // rely on this fragment's bound fields.
        setUpHeaderView(R.id.flHeader);
        setUpContentView(R.id.flCollapseContainer);
        setUpNavigationTopBar(mNormalTopNavigationBar);
        mNormalTopNavigationBar.setOnTopNavigationBarListener(this);

        // Initialize scroll behaviour
        if (!isTablet()) {
            if (mNormalTopNavigationBar != null) {
                // Once the bar is measured, the header gets top padding equal to the bar's height.
                // For example, a 56 px bar gives 56 px of padding, so the header content starts
                // below the bar.
                CommonUtil.waitForMeasure(mNormalTopNavigationBar, (measuredBar, width, height) -> {
                    mHeaderView.setPadding(0, height, 0, 0);
                });
            }
            initScrollBehavior();
        }

        // Binding comes last, so subclass fields bound with @BindView are ready only after this
        // whole method returns.
        ButterKnife.bind(this, view);
    }

    protected abstract void setUpHeaderView(@IdRes int containerId);

    protected abstract void setUpContentView(@IdRes int containerId);

    /**
     * The header is hidden once the scroll offset reaches the total scroll range divided by this value
     *
     * @return divisor of the app bar's total scroll range
     */
    protected abstract int getNumberHideHeader();

    protected abstract boolean needToBack();

    @LayoutRes
    protected abstract int getFooterViewId();

    private void initScrollBehavior() {
        if (mAppBarLayout != null) {
            mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                // Starts as null, so the first offset callback always applies a visibility.
                private CollapseState state;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // An offset of 0 means fully expanded. With a range of 300 and a divisor of 2,
                    // the header hides at an offset of -150 or beyond, and offsets in between
                    // count as idle with no visibility change.
                    if (verticalOffset == 0) {
                        if (state != CollapseState.EXPANDED) {
                            if (mHeaderView != null)
                                mHeaderView.setVisibility(View.VISIBLE);
                        }
                        state = CollapseState.EXPANDED;
                    } else if (Math.abs(verticalOffset) >= (appBarLayout.getTotalScrollRange() / getNumberHideHeader())) {
                        if (state != CollapseState.COLLAPSED) {
                            if (mHeaderView != null)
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
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {

    }

    @Override
    public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType topNaviIconType) {
        // The menu icon opens the left menu. Any other icon goes back only when the subclass
        // allows it and a controller is present.
        if (topNaviIconType == NormalTopNavigationBar.TopNaviIconType.MENU_ICON) {
            if (mTopNavigationController != null)
                mTopNavigationController.openLeftMenu();
        } else {
            if (needToBack()) {
                if (mTopNavigationController != null)
                    mTopNavigationController.onBack();
            }
        }
    }

    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType topOptionMenuType) {
        if (mTopNavigationController != null)
            mTopNavigationController.openRightMenu();
    }

    @Override
    public void onCloseMenu() {

    }

    public NormalTopNavigationBar getNormalTopNavigationBar() {
        return mNormalTopNavigationBar;
    }

    public ITopNavigationController getTopNavigationController() {
        return mTopNavigationController;
    }

    /**
     * Moves the bar without animation. Once the bar is laid out, it also gets a new behavior whose
     * drag callback allows dragging only when isExpand is true. Before layout, only the expansion
     * is applied.
     */
    public void expandAppBar(final boolean isExpand) {
        if (mAppBarLayout == null)
            return;

        mAppBarLayout.setExpanded(isExpand, false);

        if (mAppBarLayout.getLayoutParams() != null) {
            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            if (ViewCompat.isLaidOut(mAppBarLayout)) {
                AppBarLayout.Behavior behaviour = new AppBarLayout.Behavior();
                behaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return isExpand;
                    }
                });
                params.setBehavior(behaviour);
            }
        }
    }

    /**
     * Phone only. It moves the background drawable between the scale container and the app bar,
     * and it assumes both views were found.
     */
    protected void updateLayoutNew(boolean isNew) {
        if (!isTablet()) {
            if (isNew) {
                mLlScale.setBackgroundResource(R.drawable.bg_collapse_navi_bar);
                mAppBarLayout.setBackgroundResource(0);
            } else {
                mLlScale.setBackgroundResource(0);
                mAppBarLayout.setBackgroundResource(R.drawable.bg_collapse_navi_bar);
            }
        }
    }
}
