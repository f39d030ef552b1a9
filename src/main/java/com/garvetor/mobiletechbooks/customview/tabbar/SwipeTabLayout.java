/*
 * Combines a material TabLayout, a pricing sub-tab bar, a CustomViewPager of fragments and
 * optional amount, statistic, selection and bottom-status views into one inflated widget. The
 * constructor inflates the layout, binds the child views, applies the styled attributes and links
 * the tab bar to the pager. Callers then call initData to install the fragment adapter; the tab
 * bar builds its tabs from that adapter, and initData then dresses them from TabItem data. Tab
 * selection state is pushed to each tab's custom view and forwarded to the optional
 * ISwipeTabListener.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.HailMatrixSelection;
import com.garvetor.mobiletechbooks.customview.viewpager.CustomViewPager;
import com.garvetor.mobiletechbooks.model.TabItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.adapter.VehiclePagerAdapter;

import java.util.List;

public class SwipeTabLayout extends FrameLayout {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.tabSub)
    public PricingTabLayout mSubTabLayout;
    @BindView(R.id.vpContainer)
    public CustomViewPager mVPContainer;
    @BindView(R.id.rootTabBg)
    public View mRootTabBg;
    @BindView(R.id.ctAmount)
    public CustomAmountLayout mAmountView;
    @BindView(R.id.tv_statistic_view)
    public AppCompatTextView mStatisticView;
    @BindView(R.id.fl_action_view)
    FrameLayout flActionView;

    /**
     * When true, initData sets the pager's offscreen limit to the fragment count so every page
     * stays created; it is read only inside initData, so setLimitOffset must be called before it.
     */
    private boolean isLimitOffset;

    private ISwipeTabListener mISwipeTabListener;
    /**
     * Created afresh by each showSelectionView(true) call and null until the first such call.
     */
    private HailMatrixSelection mHailMatrixSelection;

    /**
     * Horizontal content padding read from the attributes and given to each new
     * HailMatrixSelection; its top and bottom padding are always 0.
     */
    private int mSelectionPaddingLeft;
    private int mSelectionPaddingRight;
    /**
     * Optional in the inflated layout, so it may be null, and every use here checks for that.
     */
    @Nullable
    @BindView(R.id.rl_bottom_status)
    RelativeLayout rlBottomStatus;

    public SwipeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views as children; binding must
        // follow at once so the annotated fields are set before any attribute is applied to them.
        View view = inflate(context, getSwipeTabLayoutId(), this);
        ButterKnife.bind(this, view);

        if (attrs != null) {
            // The indices passed to the TypedArray are positions in the SwipeTabLayout styleable;
            // absent attributes fall back to the given defaults of 0 pixels, false, white for
            // selected text and black for unselected text.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeTabLayout, 0, 0);
            if (typedArray != null) {
                // A missing drawable yields null, and setting null clears the tab bar's
                // background.
                Drawable indicatorDrawable = typedArray.getDrawable(14);
                mTabLayout.setBackground(indicatorDrawable);

                Drawable rootBg = typedArray.getDrawable(10);
                mRootTabBg.setBackground(rootBg);

                final int textSelectedColor = typedArray.getColor(16,
                        ContextCompat.getColor(getContext(), R.color.white));
                final int textUnSelectedColor = typedArray.getColor(15,
                        ContextCompat.getColor(getContext(), R.color.black));

                mTabLayout.setTabTextColors(textUnSelectedColor, textSelectedColor);

                int margin_left = typedArray.getDimensionPixelSize(2, 0);
                int margin_right = typedArray.getDimensionPixelSize(3, 0);

                // The cast assumes the tab bar's parent in the layout is a LinearLayout; any other
                // parent throws ClassCastException here.
                LinearLayout.LayoutParams layoutParamsTabLayout = (LinearLayout.LayoutParams) mTabLayout.getLayoutParams();
                layoutParamsTabLayout.setMarginEnd(margin_right);
                layoutParamsTabLayout.setMarginStart(margin_left);
                mTabLayout.setLayoutParams(layoutParamsTabLayout);

                int pPadding_start = typedArray.getDimensionPixelSize(7, 0);
                int pPadding_end = typedArray.getDimensionPixelSize(8, 0);

                int pPadding_top = typedArray.getDimensionPixelSize(9, 0);
                int pPadding_bottom = typedArray.getDimensionPixelSize(6, 0);

                mTabLayout.setPadding(pPadding_start, pPadding_top, pPadding_end, pPadding_bottom);

                boolean isTabScrollable = typedArray.getBoolean(11, false);
                mTabLayout.setTabMode(isTabScrollable ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

                boolean isShowSubTab = typedArray.getBoolean(1, false);
                if (isShowSubTab) {
                    mSubTabLayout.setVisibility(VISIBLE);
                } else {
                    mSubTabLayout.setVisibility(GONE);
                }

                boolean isShowAmount = typedArray.getBoolean(12, false);
                if (isShowAmount) {
                    mAmountView.setVisibility(VISIBLE);
                } else {
                    mAmountView.setVisibility(GONE);
                }

                boolean isShowStatistic = typedArray.getBoolean(13, false);
                if (isShowStatistic) {
                    mStatisticView.setVisibility(VISIBLE);
                } else {
                    mStatisticView.setVisibility(GONE);
                }

                // These are read before showSelectionView below, because the selection view it
                // creates takes its padding from them.
                mSelectionPaddingLeft = typedArray.getDimensionPixelSize(4, 0);
                mSelectionPaddingRight = typedArray.getDimensionPixelSize(5, 0);

                boolean isShowSelection = typedArray.getBoolean(0, false);
                showSelectionView(isShowSelection);
            }
        }
        // Nothing is drawn as an indicator: the selected tab shows by its custom view's selector
        // (custom_header_tab_gray / custom_header_tab_black). The drawable at index 14 is applied
        // as the bar's background instead, behind the tabs.
        mTabLayout.setSelectedTabIndicator(null);
        // Linking before any adapter exists lets the tab bar rebuild its tabs from the pager's
        // adapter once initData sets it.
        mTabLayout.setupWithViewPager(mVPContainer);


        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mISwipeTabListener != null) {
                    mISwipeTabListener.onTabSelected(tab, tab.getPosition());
                }

                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                }
            }
        });
    }

    /**
     * Installs one adapter holding all fragments, then dresses the tabs the tab bar built from it,
     * matching tabs to tabItems by index. An item whose tab does not exist is skipped, and items
     * of a type other than ONLY_TEXT keep the default tab. For example, three fragments and four
     * items leave the fourth item unused.
     */
    public void initData(
            @NonNull final FragmentManager fragmentManager,
            @NonNull final List<TabItem> tabItems,
            @NonNull final List<Fragment> fragments) {

        if (isLimitOffset) {
            // For example, five fragments give a limit of five, so no page is destroyed while
            // swiping between them.
            mVPContainer.setOffscreenPageLimit(fragments.size());
        }
        VehiclePagerAdapter vehiclePagerAdapter = new VehiclePagerAdapter(fragmentManager);
        vehiclePagerAdapter.addFrags(fragments);

        mVPContainer.setAdapter(vehiclePagerAdapter);

        for (int ii = 0; ii < tabItems.size(); ii++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(ii);
            if (tabAt == null) {
                continue;
            }
            TabItem tabItem = tabItems.get(ii);
            if (tabItem.getTabType() == TabItem.TabType.ONLY_TEXT) {
                tabAt.setCustomView(tabItem.getCustomTabLayout());

                final View customView = tabAt.getCustomView();
                // Only a TextView custom view gets a title; an empty or null title falls back to
                // the item's string resource id.
                if (customView instanceof TextView) {
                    TextView tvItem = (TextView) customView;

                    String text = tabItem.getTitle();
                    if (TextUtils.isEmpty(text)) {
                        tvItem.setText(tabItem.getTitleResId());
                    } else {
                        tvItem.setText(text);
                    }
                }
            }
        }
    }

    private void setUpSubTab(@NonNull final List<TabItem> subTabItems) {
        mSubTabLayout.setUpTab(subTabItems);
    }

    /**
     * Same as the three-argument form, followed by filling the pricing sub-tab bar from
     * subTabItems.
     */
    public void initData(
            @NonNull final FragmentManager fragmentManager,
            @NonNull final List<TabItem> tabItems,
            @NonNull final List<TabItem> subTabItems,
            @NonNull final List<Fragment> fragments) {

        initData(fragmentManager, tabItems, fragments);
        setUpSubTab(subTabItems);
    }

    public void notifyUIChange(Object data) {
        if (mVPContainer != null) {
            // The cast assumes the adapter was installed by initData; nothing happens if no
            // adapter has been set yet, and a null data chooses the adapter's no-argument update.
            VehiclePagerAdapter vehiclePagerAdapter = (VehiclePagerAdapter) mVPContainer.getAdapter();
            if (vehiclePagerAdapter != null) {
                if (data != null) {
                    vehiclePagerAdapter.updateFragments(data);
                } else {
                    vehiclePagerAdapter.updateFragments();
                }
            }
        }
    }

    public void setTabBackground(@DrawableRes int drawableId) {
        mTabLayout.setBackgroundResource(drawableId);
    }

    public CustomAmountLayout getAmountView() {
        return mAmountView;
    }

    public void setSwipeTabListener(ISwipeTabListener ISwipeTabListener) {
        this.mISwipeTabListener = ISwipeTabListener;
    }

    public void setPricingTabListener(IPricingTabListener pricingTabListener) {
        mSubTabLayout.setPricingTabListener(pricingTabListener);
    }

    public void setLimitOffset(boolean limitOffset) {
        isLimitOffset = limitOffset;
    }

    public void scrollToTab(int tabPosition) {
        // Moves the pager with smooth scrolling; the linked tab bar follows the page change.
        mVPContainer.setCurrentItem(tabPosition, true);
    }

    public TabLayout getMainTabLayout() {
        return mTabLayout;
    }

    public void setMarginForSubTab(int left, int top, int right, int bottom) {
        // Like the main tab bar, this cast requires the sub-tab bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mSubTabLayout.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        mSubTabLayout.setLayoutParams(lp);
    }

    public void showSelectionView(boolean isShow) {
        // Clearing first keeps repeated calls from stacking selection views; hiding does not reset
        // mHailMatrixSelection, which keeps the last created instance.
        flActionView.removeAllViews();

        if (isShow) {
            mHailMatrixSelection = new HailMatrixSelection(getContext());
            mHailMatrixSelection.updateContentPadding(mSelectionPaddingLeft, 0, mSelectionPaddingRight, 0);
            flActionView.addView(mHailMatrixSelection);
        }
        flActionView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public HailMatrixSelection getHailMatrixSelection() {
        return mHailMatrixSelection;
    }

    public AppCompatTextView getStatisticView() {
        return mStatisticView;
    }

    public PricingTabLayout getSubTabLayout() {
        return mSubTabLayout;
    }

    /**
     * Counts the child views the pager currently holds, returning 0 when the pager field is null.
     */
    public int getViewPagerItemCount() {
        if (mVPContainer == null) {
            return 0;
        }
        return mVPContainer.getChildCount();
    }

    public int getCurrentItemPosition(){
        return mVPContainer.getCurrentItem();
    }

    /**
     * The view is added only if the layout has a bottom-status container; otherwise it is not
     * attached anywhere.
     */
    public void setViewBottomStatus(View view) {
        if (rlBottomStatus != null) {
            rlBottomStatus.addView(view);
        }
    }

    public void setShowBottomStatus(boolean b) {
        if (rlBottomStatus != null) {
            rlBottomStatus.setVisibility(b ? VISIBLE : GONE);
        }
    }

    /**
     * The generic cast is unchecked, so a wrong T surfaces at the caller's assignment; exceptions
     * raised inside, such as from the adapter cast or getItem, are printed and null is returned.
     */
    public <T extends Fragment> T getPagerItem(int position) {
        T result = null;
        try {
            VehiclePagerAdapter adapter = (VehiclePagerAdapter) mVPContainer.getAdapter();
            if (adapter != null) {
                result = (T) adapter.getItem(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Called from the constructor, so an override runs before any subclass field is initialized;
     * the layout it names must contain every id bound as required, while rl_bottom_status may be
     * absent.
     */
    public int getSwipeTabLayoutId(){
        return R.layout.layout_swipe_top_tab_bar;
    }

}
