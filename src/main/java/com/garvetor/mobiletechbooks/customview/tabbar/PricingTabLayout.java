/*
 * Shows pricing choices as text tabs and reports the PricingType of each tab the user selects. The
 * view registers itself as the TabLayout's selection listener when inflated. setUpTab then copies
 * the item list and adds one tab per item in the same order, so a tab's position indexes the
 * copied list. Each selection is forwarded to the IPricingTabListener, and getCurrentTabPriceType
 * reads the same list back.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.TabItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PricingTabLayout extends ConstraintLayout implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabPricing)
    public TabLayout mTabLayout;
    private IPricingTabListener mIPricingTabListener;
    /**
     * Copy of the items passed to setUpTab; null until setUpTab runs.
     */
    private List<TabItem> mTabItems;

    public PricingTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_pricing_tab, this);
        ButterKnife.bind(this, view);

        mTabLayout.addOnTabSelectedListener(this);
    }

    public void setUpTab(@NonNull List<TabItem> tabItems) {
        // Assigned before any tab is added, because adding the first tab to an empty TabLayout
        // selects it. That calls onTabSelected, which reads this list at position 0. If the
        // pricing listener is already set, it receives the first item's type at this point.
        mTabItems = new ArrayList<>(tabItems);

        for (int i = 0; i < tabItems.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            TabItem tabItem = tabItems.get(i);
            if (tabItem.getTabType() == TabItem.TabType.ONLY_TEXT) {
                tab.setCustomView(tabItem.getCustomTabLayout());
                View subTabLayout = tab.getCustomView();
                int selector = tabItem.getSelector();

                if (subTabLayout instanceof TextView) {
                    TextView subTextView = (TextView) subTabLayout;
                    subTextView.setText(tabItem.getTitleResId());
                    // A selector of 0 is not a resource id, so in that case the tab keeps its
                    // default background.
                    if (selector != 0) {
                        subTabLayout.setBackgroundResource(selector);
                    }

                }
            }
            mTabLayout.addTab(tab);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();

        View customView = tab.getCustomView();
        if (customView != null) {
            customView.setSelected(true);
        }

        // The position equals the index in mTabItems, since each item adds exactly one tab, in
        // order.
        TabItem tabItem = mTabItems.get(position);

        if (mIPricingTabListener != null) {
            mIPricingTabListener.setPricingType(tabItem.getPricingType());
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
    }

    public void setPricingTabListener(IPricingTabListener IPricingTabListener) {
        mIPricingTabListener = IPricingTabListener;
    }

    /**
     * Throws NullPointerException when no tab exists at index; updateTabSelection instead ignores
     * such an index.
     */
    public void setPricingTabIndex(int index) {
        Objects.requireNonNull(mTabLayout.getTabAt(index)).select();
    }


    /**
     * Selecting the tab that is already selected triggers onTabReselected, which does nothing, so
     * the pricing listener is not called again.
     */
    public void updateTabSelection(int position) {
        TabLayout.Tab selectedTab = mTabLayout.getTabAt(position);
        if (selectedTab != null) {
            selectedTab.select();
        }
    }

    /**
     * Requires setUpTab to have run and a tab to be selected. A null list throws
     * NullPointerException, and the -1 position returned when nothing is selected throws
     * IndexOutOfBoundsException.
     */
    public PricingType getCurrentTabPriceType() {
        int selectedTabPosition = mTabLayout.getSelectedTabPosition();
        TabItem tabItem = mTabItems.get(selectedTabPosition);
        return tabItem.getPricingType();
    }
}
