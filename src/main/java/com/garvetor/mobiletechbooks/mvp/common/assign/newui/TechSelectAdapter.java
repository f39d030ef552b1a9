/*
 * Shows a checkable list of assignable users and filters it by name. setData keeps a private
 * snapshot of the full list beside the list shown by the base adapter. filter rebuilds the shown
 * list from that snapshot. Each row's click handlers flip an item's selection and copy it onto the
 * snapshot entry with the same id, so choices survive changes to the filter text.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.AssignUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TechSelectAdapter extends BaseRcvAdapter<AssignUser, IBaseRcvListener<AssignUser>> {

    /**
     * Full, unfiltered list; it stays null until setData runs, and filter does nothing while it is
     * null.
     */
    private List<AssignUser> mItemsCopy;

    public TechSelectAdapter(List<AssignUser> dataList,
                             IBaseRcvListener<AssignUser> rcvListener) {
        super(dataList, rcvListener);
    }

    public void setData(List<AssignUser> data) {
        // A new list, so later changes to the shown list leave the snapshot intact; the AssignUser
        // objects inside are shared, not copied.
        mItemsCopy = new ArrayList<>(data);
        setDataList(data);
    }

    @NonNull
    @Override
    protected BaseViewHolder<AssignUser, IBaseRcvListener<AssignUser>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tech_select, parent, false);
        return new BodyHolder(view);
    }

    public void filter(String text) {
        if (mItemsCopy == null) {
            return;
        }

        // Null or empty text restores every entry, handing the adapter a fresh list rather than
        // the snapshot itself.
        if (TextUtils.isEmpty(text)) {
            setDataList(new ArrayList<>(mItemsCopy));
            return;
        }

        List<AssignUser> items = new ArrayList<>();
        // Matching is case-insensitive substring search on the name, and entries with a null or
        // empty name never match; for example "jo" keeps "John" and "Mojo" but drops "Anne".
        mItemsCopy.forEach(assignUser -> {
            if (!TextUtils.isEmpty(assignUser.getName())
                    && assignUser.getName().toLowerCase().contains(text.toLowerCase())) {
                items.add(assignUser);
            }
        });
        setDataList(items);
    }

    class BodyHolder extends BaseViewHolder<AssignUser, IBaseRcvListener<AssignUser>>{
        @BindView(R.id.checkbox) AppCompatCheckBox checkbox;
        @BindView(R.id.tv_tech_name) AppCompatTextView tvTechName;

        public BodyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(AssignUser data) {
            tvTechName.setText(data.getName());
            tvTechName.setTypeface(null, data.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            checkbox.setChecked(data.isSelected());

            // The checkbox has already toggled itself by the time this runs, so its new state is
            // written into the item.
            checkbox.setOnClickListener(v -> {
                data.setSelected(checkbox.isChecked());
                tvTechName.setTypeface(null, data.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
                updateDataListFilter(data);
            });

            // A tap elsewhere on the row toggles the item itself and then pushes that state to the
            // checkbox and the label style.
            itemView.setOnClickListener(v -> {
                data.setSelected(!data.isSelected());
                checkbox.setChecked(data.isSelected());
                tvTechName.setTypeface(null, data.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
                updateDataListFilter(data);
            });
        }

        /**
         * Scans the snapshot for the first entry whose id equals the given one ignoring case,
         * copies the selection flag onto it and stops.
         */
        private void updateDataListFilter(AssignUser selectedData) {
            Iterator<AssignUser> iterator = mItemsCopy.iterator();
            while (iterator.hasNext()) {
                AssignUser next = iterator.next();
                if (next.get_id().equalsIgnoreCase(selectedData.get_id())) {
                    next.setSelected(selectedData.isSelected());
                    break;
                }
            }
        }
    }
}
