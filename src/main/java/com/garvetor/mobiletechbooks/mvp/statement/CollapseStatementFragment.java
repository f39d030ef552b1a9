/*
 * Base fragment for a statement list screen with a collapsing header and, on tablets, an
 * expandable search field. onViewCreated looks up the views and calls the three abstract setup
 * hooks. On phones it pads the header below the measured top bar and hides the header only at full
 * collapse; on tablets it wires the search icon to openSearch. openSearch hides the tab row,
 * configures the SearchView and reveals it with a circular animation. Submitted or cleared queries
 * reach the overridable searchStatement hook, and onClose restores the tabs and hides the field.
 * Navigation taps go to the host activity when it implements ITopNavigationController.
 */
package com.garvetor.mobiletechbooks.mvp.statement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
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
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

public abstract class CollapseStatementFragment extends BaseFragment implements
        OnTopNavigationBarListener, ISlideMenuListener, SearchView.OnCloseListener {

    public NormalTopNavigationBar mNormalTopNavigationBar;
    private ITopNavigationController mTopNavigationController;
    @Nullable
    public FrameLayout mHeaderView;
    @Nullable
    public AppBarLayout mAppBarLayout;
    /**
     * layoutTab and the search fields are looked up only on tablets. On phones they stay null, and
     * the search methods skip their work.
     */
    @Nullable
    LinearLayout layoutTab;
    @Nullable
    public ImageView mSearch;
    @Nullable
    SearchView mSearchView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ITopNavigationController) {
            mTopNavigationController = ((ITopNavigationController) context);
        }
    }

    /**
     * Runs on every openSearch call. The set* calls replace earlier listeners, and the close
     * listener set here replaces the fragment itself, which onViewCreated registered as the close
     * listener.
     */
    public void initSearchView() {
        if (mSearchView != null) {
            EditText searchText = mSearchView.findViewById(R.id.search_src_text);
            searchText.setHintTextColor(getResources().getColor(R.color.grey_bold_color));
            searchText.setTextColor(getResources().getColor(R.color.black));
            mSearchView.setSubmitButtonEnabled(false);
            // setIconified(false) expands the widget into an editable field instead of a bare
            // search icon.
            mSearchView.setIconified(false);
            mSearchView.requestFocus();
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                // Searching happens on submit; returning true marks the submit as handled.
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchStatement(query);
                    KeyboardUtil.hideSoftInput(CollapseStatementFragment.this.getActivity());
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing does not search. Only clearing the text calls searchStatement with
                    // the empty string, which resets the results. Non-empty changes return false,
                    // so the SearchView keeps its default handling.
                    if (TextUtils.isEmpty(newText)) {
                        CollapseStatementFragment.this.searchStatement(newText);
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            // Closing with an empty query resets the search, hides the field through onClose and
            // hides the keyboard. With text present, nothing extra happens. Returning false lets
            // the SearchView go on with its own close handling.
            mSearchView.setOnCloseListener(() -> {
                if (TextUtils.isEmpty(mSearchView.getQuery().toString())) {
                    searchStatement("");
                    onClose();
                    KeyboardUtil.hideSoftInput(getActivity());
                }
                return false;
            });
        }
    }

    /**
     * Grows a circle out of, or shrinks it into, a point on the view's vertical middle near its
     * right edge: the centre of the action button that is position buttons in from the right.
     * Example: a 1000 px wide view, a 144 px button width and a 108 px overflow width. Position 1
     * gives 1000 - 144 + 72 = 928, and menuLoaded subtracts 108 to give 820. That value is both
     * the centre x and the radius.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void circleReveal(final View myView, int position, boolean menuLoaded, final boolean isShow) {
        int width = myView.getWidth();
        if (position > 0) {
            width = width - (position * getResources()
                    .getDimensionPixelSize(R.dimen.abc_action_button_min_width_material))
                    + (getResources()
                    .getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        }
        if (menuLoaded) {
            width = width - getResources()
                    .getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        }
        int cx = width;
        int cy = myView.getHeight() / 2;

        Animator anim;
        // Showing grows the radius from 0 to width; hiding shrinks it from width to 0.
        if (isShow) {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, (float) width);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, (float) width, 0);
        }

        anim.setDuration((long) 220);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When hiding, the view becomes INVISIBLE only after the shrink ends, so it stays
                // drawn during the animation.
                if (!isShow) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                }

            }
        });

        // When showing, the view must be visible before the animation starts, or the reveal would
        // not be seen.
        if (isShow) {
            myView.setVisibility(View.VISIBLE);
        }

        anim.start();
    }

    /**
     * Empty hook for subclasses. It receives the submitted query, or the empty string when the
     * field is cleared or closed while empty.
     */
    protected void searchStatement(String query){

    }

    /**
     * Changes nothing on phones, where mSearchView is null. On API 21 and above the reveal starts
     * at the first action button position and allows for an overflow button; older versions just
     * make the field visible.
     */
    void openSearch() {
        if (layoutTab != null)
            layoutTab.setVisibility(View.GONE);
        if (mSearchView != null) {
            initSearchView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                circleReveal(mSearchView, 1, true, true);
            } else {
                mSearchView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onClose() {
        if(layoutTab!=null)
            layoutTab.setVisibility(View.VISIBLE);
        if (mSearchView != null) {
            mSearchView.clearFocus();
            mSearchView.setVisibility(View.GONE);
        }
        KeyboardUtil.hideSoftInput(getActivity());
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHeaderView = view.findViewById(R.id.flHeader);
        mNormalTopNavigationBar = view.findViewById(R.id.topNaviBar);
        setUpHeaderView(R.id.flHeader);
        // The hooks run before ButterKnife.bind at the end, so ButterKnife-bound fields of
        // subclasses are not set inside them.
        setUpContentView(R.id.containerListStatement);
        setUpNavigationTopBar(mNormalTopNavigationBar);
        mNormalTopNavigationBar.mTitle.setAllCaps(true);
        mNormalTopNavigationBar.setOnTopNavigationBarListener(this);
        // Tablet: the navigation icon is set after setUpNavigationTopBar, so it overrides the
        // subclass's choice. Because it is MENU_ICON, a tap opens the left menu and never calls
        // onBack.
        if (isTablet()) {
            mSearch = view.findViewById(R.id.imgSearch);
            layoutTab = view.findViewById(R.id.layoutTab);
            mSearchView = view.findViewById(R.id.searchView);
            if(mSearchView!=null){
                mSearchView.setOnCloseListener(this);
            }
            if(mSearch!=null){
                mSearch.setOnClickListener(v -> {
                    openSearch();
                });
            }
            mNormalTopNavigationBar.setNaviIcon(R.drawable.ic_menu_black, NormalTopNavigationBar.TopNaviIconType.MENU_ICON);
            mNormalTopNavigationBar.mTitle.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        } else {
            mAppBarLayout = view.findViewById(R.id.abLayout);
            // Once the top bar is measured, its height becomes the header's top padding, so the
            // header starts below the bar.
            if (mNormalTopNavigationBar != null)
                CommonUtil.waitForMeasure(mNormalTopNavigationBar, (measuredBar, width, height) -> {
                    mHeaderView.setPadding(0, height, 0, 0);
                });
            if (mAppBarLayout != null) {
                // Header is hidden once the bar is fully collapsed
                mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    private CollapseState mCurrentState;

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                        // Here the header hides only at full collapse. With a scroll range of 400,
                        // an offset of -399 stays IDLE and only -400 counts as COLLAPSED. IDLE
                        // just logs and leaves the header's visibility as it was.
                        if (i == 0) {
                            if (mCurrentState != CollapseState.EXPANDED) {
                                if (mHeaderView != null) {
                                    mHeaderView.setVisibility(View.VISIBLE);
                                }
                            }
                            mCurrentState = CollapseState.EXPANDED;
                        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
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
        // This layout must provide flHeader, topNaviBar and containerListStatement, plus abLayout
        // on phones.
        return R.layout.fragment_collapse_statement;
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
