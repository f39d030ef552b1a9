/*
 * Tab strip for choosing a report type. setUpTab fills a TabLayout from an admin or a non-admin
 * list of tab items and hooks up selection changes. Text-only tabs get a padded custom view whose
 * selected state follows the tab, and each selection reports that tab's visible text to the
 * registered listener. The TabLayout is bound during construction, so setUpTab must be called
 * afterwards, and the listener may be set before or after it.
 */
package com.garvetor.mobiletechbooks.mvp.report.header;

import android.content.Context;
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
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.TabItem;

import java.util.List;

import javax.inject.Inject;

public class ReportHeaderSelectorView extends FrameLayout {

    @Inject
    PreferManager mPreferManager;

    @BindView(R.id.tabReportSelector)
    TabLayout mReportSelector;

    @Nullable
    private OnReportHeaderSelectorListener mOnReportHeaderSelectorListener;

    public ReportHeaderSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    protected void initView(Context context) {
        View rootView = FrameLayout.inflate(context, R.layout.layout_report_header_selector, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * isAdmin picks between the two tab lists. Each call appends that list's tabs and another
     * selection listener to whatever the TabLayout already holds.
     */
    public void setUpTab(boolean isAdmin) {
        List<TabItem> listTabReportSelector;
        if (isAdmin) {
            listTabReportSelector = TabItemGenerator.getAdminReportSelector();
        } else {
            listTabReportSelector = TabItemGenerator.getReportSelector();
        }
        // A single pixel size taken from the mini3dp dimension is used for both the margins and
        // the padding of every custom tab view.
        int size = getResources().getDimensionPixelSize(R.dimen.mini3dp);

        for (int i = 0; i < listTabReportSelector.size(); i++) {
            TabLayout.Tab tab = mReportSelector.newTab();
            TabItem tabItem = listTabReportSelector.get(i);
            // Tabs of any other type are added with no custom view, so the selection callbacks
            // below neither mark them selected nor notify the listener.
            if (tabItem.getTabType() == TabItem.TabType.ONLY_TEXT) {
                tab.setCustomView(tabItem.getCustomTabLayout());
                // The custom view is read back from the tab and may be null, which is why the
                // following steps are guarded.
                View tabCustomView = tab.getCustomView();
                if (tabCustomView != null) {
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(size, size, size, size);
                    tabCustomView.setLayoutParams(params);
                    tabCustomView.setPadding(size, size, size, size);
                }
                // The title and background are applied only when the custom view is itself a
                // TextView.
                if (tabCustomView instanceof TextView) {
                    ((TextView) tabCustomView).setText(tabItem.getTitleResId());
                    tabCustomView.setBackgroundResource(tabItem.getSelector());
                }
            }
            mReportSelector.addTab(tab);
        }
        // The listener is added after all tabs, so the tab that TabLayout selects on the first
        // addTab does not trigger onSelectType.
        mReportSelector.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                View tabCustomView = tab.getCustomView();
                if (tabCustomView != null) {
                    tabCustomView.setSelected(true);
                }
                // The value passed on is whatever string the tab's title resource resolves to. A
                // custom view that is not an AppCompatTextView is still marked selected but sends
                // no notification.
                if (mOnReportHeaderSelectorListener != null && tabCustomView instanceof AppCompatTextView) {
                    String tabSelector = ((AppCompatTextView) tabCustomView).getText().toString();
                    mOnReportHeaderSelectorListener.onSelectType(tabSelector);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabCustomView = tab.getCustomView();
                if (tabCustomView != null) {
                    tabCustomView.setSelected(false);
                }
            }

            // Reselecting the current tab reports nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    /**
     * Passing null stops further selection notifications.
     */
    public void setOnReportHeaderSelectorListener(@Nullable OnReportHeaderSelectorListener listener) {
        mOnReportHeaderSelectorListener = listener;
    }
}
