/*
 * Shows a row of text tabs above an estimate, invoice or work-order list and reports which tab the
 * user picks. The constructor inflates the layout, binds the TabLayout and opens a PreferManager
 * on the default shared preferences. The caller then runs createTabLayout, which picks tab items
 * from the stored permission, sizes the strip and hands off to setUpTab. setUpTab adds the tabs,
 * preselects a work-order tab from the stored type, and only then registers the selection
 * listener, which turns the chosen tab's text into a Boolean for the optional
 * OnEstimateHeaderSelectorListener. A second createTabLayout call appends another set of tabs and
 * another listener.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.TabItem;

import java.util.ArrayList;
import java.util.List;

public class EstimateHeaderSelectorView extends FrameLayout {
    @BindView(R.id.tabEstimateSelector)
    TabLayout mEstimateSelector;
    /**
     * Opened in initView from the default shared preferences; createTabLayout reads the permission
     * from it and setUpTab reads the stored work-order type.
     */
    PreferManager mPreferManager;

    /**
     * Kept so the selection listener, which runs later, knows which text-to-Boolean mapping to
     * apply.
     */
    private TypeTabLayout mTypeTabLayout;
    @Nullable
    private OnEstimateHeaderSelectorListener mOnEstimateHeaderSelectorListener;

    public EstimateHeaderSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mPreferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
        View view = inflate(context, R.layout.layout_estimate_header_selector, this);
        ButterKnife.bind(this, view);
    }

    public void createTabLayout(TypeTabLayout typeTabLayout) {
        mTypeTabLayout = typeTabLayout;
        // The permission value goes unchanged to TabItemGenerator, which decides which tabs exist.
        int permission = mPreferManager.getPermission();

        // Any type not matched below leaves this list empty, so no tabs are added, yet the
        // listener is still registered.
        List<TabItem> tabItems = new ArrayList<>();
        switch (typeTabLayout) {
            case ESTIMATE:
            case INVOICE:
                tabItems = TabItemGenerator.getEstimateSelector(permission);

                // Estimate and invoice get a fixed-height strip inset on both sides by the
                // large_60dp dimension, with fill gravity so the tabs share its width equally;
                // work orders keep the inflated layout's sizing.
                int tabHeight = this.getResources().getDimensionPixelSize(R.dimen.estimate_header_selector_height);
                int tabMargin = this.getResources().getDimensionPixelSize(R.dimen.large_60dp);

                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight);
                layoutParams.setMargins(tabMargin, 0, tabMargin, 0);
                mEstimateSelector.setLayoutParams(layoutParams);
                mEstimateSelector.setTabGravity(TabLayout.GRAVITY_FILL);
                break;
            case WORK_ORDER:
                tabItems = TabItemGenerator.getWorkOrderSelector(permission);
                break;
            default:
                break;
        }

        setUpTab(tabItems, typeTabLayout);
    }


    private void setUpTab(List<TabItem> tabItems, TypeTabLayout typeTabLayout) {
        // The mini3dp dimension is used as both margin and padding on all four sides of each
        // estimate or invoice tab view.
        int horizontalMargin = this.getResources().getDimensionPixelSize(R.dimen.mini3dp);

        // Adding the first tab to an empty TabLayout selects it, and this happens before the
        // listener is registered, so that default selection is never reported.
        for (int i = 0; i < tabItems.size(); i++) {
            TabLayout.Tab tab = mEstimateSelector.newTab();
            TabItem tabItem = tabItems.get(i);
            if (tabItem.getTabType() == TabItem.TabType.ONLY_TEXT) {
                tab.setCustomView(tabItem.getCustomTabLayout());
                View subTabLayout = tab.getCustomView();

                // Work-order tab views keep their own layout params and padding.
                if (subTabLayout != null && typeTabLayout != TypeTabLayout.WORK_ORDER) {
                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin);
                    subTabLayout.setLayoutParams(lp);

                    subTabLayout.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin);
                }

                // Title and state-list background are set only when the custom view is a TextView;
                // other item types are added as plain tabs.
                if (subTabLayout instanceof TextView) {
                    TextView subTextView = (TextView) subTabLayout;
                    subTextView.setText(tabItem.getTitleResId());
                    subTabLayout.setBackgroundResource(tabItem.getSelector());
                }
            }
            mEstimateSelector.addTab(tab);
        }

        // Work orders preselect a tab from the stored type: null gives index 0, TRUE gives 1,
        // FALSE gives 2. An index with no tab keeps the current selection. This runs before the
        // listener below is registered, so the preselection is not reported; TabLayout itself
        // marks the preselected tab's custom view selected, so its background shows it.
        if (typeTabLayout == TypeTabLayout.WORK_ORDER) {
            int tabIndex = 0;
            Boolean woType = mPreferManager.getWOType();
            if (woType != null) {
                tabIndex = woType ? 1 : 2;
            }
            TabLayout.Tab tab = mEstimateSelector.getTabAt(tabIndex);
            if (tab != null) {
                tab.select();
            }
        }

        mEstimateSelector.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    // Marking the view selected lets its selector background switch to the
                    // selected look; onTabUnselected clears it again.
                    customView.setSelected(true);
                }

                // Only AppCompatTextView custom views are reported, because the mapping works on
                // the text they show.
                if (mOnEstimateHeaderSelectorListener != null && customView instanceof AppCompatTextView) {
                    String text = ((AppCompatTextView) customView).getText().toString();
                    Boolean tabType = null;

                    // Tabs are matched by a case-insensitive comparison of the shown text with
                    // string resources, so the open/closed and assigned/unassigned strings must
                    // equal the tab titles. For INVOICE neither branch runs and the listener
                    // always gets null; unmatched text also gives null.
                    if (mTypeTabLayout.equals(TypeTabLayout.ESTIMATE)) {
                        if (getResources().getString(R.string.open).equalsIgnoreCase(text)) {
                            tabType = Boolean.TRUE;
                        } else if (getResources().getString(R.string.closed).equalsIgnoreCase(text)) {
                            tabType = Boolean.FALSE;
                        }
                    } else if (mTypeTabLayout.equals(TypeTabLayout.WORK_ORDER)) {
                        if (getResources().getString(R.string.text_work_order_assigned_to_me).equalsIgnoreCase(text)) {
                            tabType = Boolean.FALSE;
                        } else if (getResources().getString(R.string.text_work_order_unassigned).equalsIgnoreCase(text)) {
                            tabType = Boolean.TRUE;
                        }
                    }
                    mOnEstimateHeaderSelectorListener.onSelectType(tabType);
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
        });
    }

    public void setOnEstimateHeaderSelectorListener(@Nullable OnEstimateHeaderSelectorListener onEstimateHeaderSelectorListener) {
        mOnEstimateHeaderSelectorListener = onEstimateHeaderSelectorListener;
    }

    public enum TypeTabLayout {
        ESTIMATE, WORK_ORDER, INVOICE
    }

    /**
     * Only positions from 1 up to tabCount - 1 are acted on; 0, negatives and positions past the
     * last tab are ignored. For example, with three tabs, 2 selects the third tab and 3 does
     * nothing.
     */
    public void setSelectedTab(int tabPosition) {
        if (tabPosition > 0 && tabPosition < mEstimateSelector.getTabCount()) {
            TabLayout.Tab tab = mEstimateSelector.getTabAt(tabPosition);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * True when the first tab is selected; with no selection getSelectedTabPosition returns -1,
     * which gives false.
     */
    public boolean isOpenStateSelected() {
        return mEstimateSelector.getSelectedTabPosition() == 0;
    }
}
