/*
 * Paging RecyclerView adapter for filter rows with two row kinds: DateRange items get a row with a
 * checkbox and a range label, all other entities a plain checkbox row. Each holder flips the
 * entity's selection on click, except for a custom date range, and then reports the item and its
 * adapter position to the listener, which must redraw the row. The isNewUIFilter flag picks the
 * plain row's styling.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.base.adapter.LoadMoreRcvAdapter;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.DateRange;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.util.List;

public class FilterAdapter<E extends BaseEntity> extends LoadMoreRcvAdapter<E, ILoadMoreListener<E>> {
    /**
     * Copied into each FilterHolder only when the holder is created, so changing it later affects
     * only newly created holders.
     */
    private boolean isNewUIFilter = false;
    public FilterAdapter(@Nullable List<E> listData, @Nullable ILoadMoreListener<E> listener) {
        super(listData, listener);
    }

    public void setNewUIFilter(boolean newUIFilter) {
        isNewUIFilter = newUIFilter;
    }

    @Override
    protected BaseViewHolder<E, ILoadMoreListener<E>> createViewHolderNonLoadMoreItem(@NonNull LayoutInflater inflater, @NonNull ViewGroup list, int type) {
        // Any type other than 1 gets the date-range layout, including the 111 that
        // getOtherItemType gives DateRange items.
        if (type == 1) {
            View view = inflater.inflate(R.layout.item_filter_common, list, false);
            FilterHolder<E> holder = new FilterHolder<>(view);
            holder.setNewUIFilter(isNewUIFilter);
            return holder;
        } else {
            View view = inflater.inflate(R.layout.item_filter_date_time, list, false);
            return new DataTimeHolder<>(view);
        }
    }

    @Override
    protected int getOtherItemType(int position) {
        Object item = getItem(position);
        // DateRange rows are typed 111 and all others 1; createViewHolderNonLoadMoreItem relies on
        // these two values.
        if (item instanceof DateRange) return 111;
        return 1;
    }

    static class FilterHolder<E extends BaseEntity> extends BaseViewHolder<E, ILoadMoreListener<E>> {
        @BindView(R.id.cb_item)
        AppCompatCheckBox cbItem;

        private boolean isNewUIFilter = false;

        private FilterHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setNewUIFilter(boolean newUIFilter) {
            isNewUIFilter = newUIFilter;
        }

        @Override
        public void onBindData(E data) {
            cbItem.setChecked(data.isSelected());
            cbItem.setText(data.getName());

            // In the new style a selected row is bold; Typeface.create keeps the current family
            // and changes only the style, and NORMAL is set explicitly because a recycled holder
            // may still be bold.
            if (isNewUIFilter){
                if (data.isSelected()){
                    cbItem.setTypeface(Typeface.create(cbItem.getTypeface(), Typeface.BOLD));
                }else {
                    cbItem.setTypeface(Typeface.create(cbItem.getTypeface(), Typeface.NORMAL));
                }
            }else {
                cbItem.setTypeface(Typeface.create(cbItem.getTypeface(), Typeface.NORMAL));
            }

            // The cast assumes the checkbox's parent in item_filter_common is a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cbItem.getLayoutParams();
            if (isNewUIFilter){
                layoutParams.topMargin = 0;
                // Client and AssignUser rows use a different selector drawable from other entities
                // in the new style.
                if (data instanceof Client || data instanceof AssignUser){
                    cbItem.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_circle_note_selector
                            , 0, 0, 0);
                }else {
                    cbItem.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_circle_transparent_selector
                            , 0, 0, 0);
                }
                cbItem.setAllCaps(false);
            }else {
                // Old style: top margin from a dimension, the blue checkbox selector and all-caps
                // text.
                layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.small_14dp);
                cbItem.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blue_checkbox_selector,
                        0, 0, 0);
                cbItem.setAllCaps(true);
            }
            cbItem.setLayoutParams(layoutParams);

            // Selection is flipped before the callback so the listener sees the new state; the row
            // is not redrawn here, so the listener must notify the adapter.
            cbItem.setOnClickListener(view -> {
                data.setSelected(!data.isSelected());
                if (getListener() != null) {
                    getListener().onItemClick(data, getAdapterPosition());
                }
            });
        }
    }

    static class DataTimeHolder<E extends BaseEntity> extends BaseViewHolder<E, ILoadMoreListener<E>> {
        @BindView(R.id.cb_item)
        AppCompatCheckBox cbItem;
        @BindView(R.id.tv_date_range)
        TextView tvDateRange;
        @BindView(R.id.fl_parent)
        FrameLayout flParent;

        private DataTimeHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(E data) {
            // The cast holds because getOtherItemType sends only DateRange items to this holder
            // type.
            DateRange rangeData = (DateRange) data;
            String typeDay = rangeData.getTypeDay();
            cbItem.setChecked(rangeData.isSelected());
            cbItem.setText(rangeData.getTypeDay());
            String startDate = rangeData.getDisplayStartDate();
            String endDate = rangeData.getDisplayEndDate();
            // Example: start S with an empty end shows just S; with end E it shows (S - E).
            String strDate = startDate;
            if (!TextUtils.isEmpty(endDate)) {
                strDate = "(" + startDate + " - " + endDate + ")";
            }
            tvDateRange.setText(strDate);
            cbItem.setOnClickListener(view -> handleItemClick(data, typeDay));
            // The checkbox and the whole row share one handler.
            flParent.setOnClickListener(view -> handleItemClick(data, typeDay));
            if (data.isSelected()){
                cbItem.setTypeface(Typeface.create(cbItem.getTypeface(), Typeface.BOLD));
            }else {
                cbItem.setTypeface(Typeface.create(cbItem.getTypeface(), Typeface.NORMAL));
            }
        }

        /**
         * Compares against the localized custom string, ignoring case.
         */
        private boolean isCustom(String typeDate) {
            return getContext().getString(R.string.custom).equalsIgnoreCase(typeDate);
        }

        private void handleItemClick(E data, String typeDay) {
            // A custom range keeps its selection flag unchanged here, but the listener is still
            // called with it.
            if (!isCustom(typeDay)) {
                if (data.isSelected()) {
                    data.setSelected(false);
                } else {
                    data.setSelected(true);
                }
            }
            if (getListener() != null) {
                getListener().onItemClick(data, getAdapterPosition());
            }
        }
    }
}
