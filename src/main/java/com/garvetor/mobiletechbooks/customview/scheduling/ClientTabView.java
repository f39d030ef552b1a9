/*
 * Draws one equal-width tab per client type and keeps one of them marked selected, painted in the
 * active colours while the rest use the inactive ones. A tap on a different tab updates the
 * selection through setClientType and then notifies the listener. Calling setClientType directly
 * repaints without notifying.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

/**
 * Tabs All / Retail / Wholesale above a client list; the selected tab is the client type the
 * list loads.
 */
public class ClientTabView extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(FilterType.ClientType filterType);
    }

    /**
     * TYPES, LABELS and IDS are parallel: index i of each describes the same tab, so a new tab
     * needs an entry in all three at the same position.
     */
    private static final FilterType.ClientType[] TYPES = {
            FilterType.ClientType.ALL, FilterType.ClientType.RETAIL, FilterType.ClientType.WHOLESALE};
    private static final int[] LABELS = {R.string.all, R.string.retail, R.string.wholesale};
    private static final int[] IDS = {R.id.tv_client_tab_all, R.id.tv_client_tab_retail, R.id.tv_client_tab_wholesale};

    /**
     * Sized from TYPES and filled in constructor order, so mTabs[i] is the tab for TYPES[i].
     */
    private final TextView[] mTabs = new TextView[TYPES.length];
    private FilterType.ClientType mClientType = FilterType.ClientType.ALL;
    @Nullable
    private OnTabSelectedListener mListener;

    public ClientTabView(Context context) {
        this(context, null);
    }

    public ClientTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TYPES.length; i++) {
            TextView tab = new TextView(context);
            tab.setId(IDS[i]);
            tab.setText(LABELS[i]);
            tab.setGravity(Gravity.CENTER);
            int padding = getResources().getDimensionPixelSize(R.dimen.selection_bar_padding);
            tab.setPadding(padding, padding, padding, padding);
            final FilterType.ClientType type = TYPES[i];
            tab.setOnClickListener(v -> {
                // Tapping the tab that is already selected neither repaints nor calls the
                // listener.
                if (type != mClientType) {
                    setClientType(type);
                    if (mListener != null) {
                        mListener.onTabSelected(type);
                    }
                }
            });
            mTabs[i] = tab;
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Paints the initial colours; without it, every tab keeps default styling until the first
        // tap.
        setClientType(FilterType.ClientType.ALL);
    }

    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        mListener = listener;
    }

    public FilterType.ClientType getClientType() {
        return mClientType;
    }

    /**
     * Matches by identity against TYPES; a type not in TYPES leaves every tab unselected, while
     * mClientType still holds it.
     */
    public void setClientType(FilterType.ClientType clientType) {
        mClientType = clientType;
        for (int i = 0; i < TYPES.length; i++) {
            boolean selected = TYPES[i] == clientType;
            mTabs[i].setSelected(selected);
            mTabs[i].setBackgroundColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.switch_custom_active : R.color.switch_custom_inactive));
            mTabs[i].setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.switch_custom_active_text : R.color.switch_custom_inactive_text));
        }
    }
}
