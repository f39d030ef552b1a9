/*
 * Shows statement categories as text tabs and passes the position of each newly selected tab to an
 * optional TabStatementClickListener. The constructor inflates the layout, binds the TabLayout and
 * builds the tabs straight away from TabItemGenerator. The selection listener is registered only
 * after all tabs are added. getTabPosition reads the current selection back.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.TabItem;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.TabStatementClickListener;

import java.util.List;

public class StatementHeaderSelectorView extends FrameLayout {
    @BindView(R.id.tabStatementSelector)
    TabLayout mStatementSelector;
    @Nullable
    private TabStatementClickListener listener;

    public StatementHeaderSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_statement_header_selector, this);
        ButterKnife.bind(this, view);
        setUpTabStatement();
    }

    /**
     * Returns -1 when no tab is selected, for example when the generator supplied no tabs.
     */
    public int getTabPosition() {
        return mStatementSelector.getSelectedTabPosition();
    }
    /**
     * Already run by the constructor; each further call appends another full set of tabs and
     * another selection listener.
     */
    public void setUpTabStatement() {
        int horizontalMargin = this.getResources().getDimensionPixelSize(R.dimen.mini3dp);

        List<TabItem> statementList = TabItemGenerator.getStatementsSelector(getContext());
        // Adding the first tab selects it before the listener below exists, so position 0 as the
        // starting selection is never reported.
        for (int i = 0; i < statementList.size(); i++) {
            TabLayout.Tab tab = mStatementSelector.newTab();
            TabItem tabItem = statementList.get(i);
            if (tabItem.getTabType() == TabItem.TabType.ONLY_TEXT) {
                tab.setCustomView(tabItem.getCustomTabLayout());
                View subTabLayout = tab.getCustomView();

                // Every non-null custom view gets the mini3dp dimension as margin and padding on
                // all four sides.
                if (subTabLayout != null ) {
                    TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin);
                    subTabLayout.setLayoutParams(lp);

                    subTabLayout.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin);
                }

                // Title and state-list background are set only for TextView custom views.
                if (subTabLayout instanceof TextView) {
                    TextView subTextView = (TextView) subTabLayout;
                    subTextView.setText(tabItem.getTitleResId());
                    subTabLayout.setBackgroundResource(tabItem.getSelector());
                }
            }
            mStatementSelector.addTab(tab);
        }
        mStatementSelector.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (StatementHeaderSelectorView.this.listener != null) {
                    // Only the position is reported. Reselecting and unselecting do nothing here,
                    // and TabLayout itself toggles the custom views' selected state.
                    StatementHeaderSelectorView.this.listener.onTabChange(tab.getPosition());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }

    public void setHeaderSelectorListener(@Nullable TabStatementClickListener listener) {
        this.listener = listener;
    }
}
