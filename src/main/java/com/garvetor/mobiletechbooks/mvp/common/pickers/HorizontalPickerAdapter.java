/*
 * Feeds picker values into a horizontal list of square cells. The adapter inflates each item
 * layout and hands the picker's item width to a holder. The holder binds its views and sizes the
 * cell to that width. On each bind it derives the bold style, text sizes, unit visibility and a
 * click callback from the item data. Text sizes scale with the width, so cells keep the same
 * proportions on any screen.
 */
package com.garvetor.mobiletechbooks.mvp.common.pickers;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.HorizontalPickerData;

import java.util.List;

public class HorizontalPickerAdapter extends BaseRcvAdapter<HorizontalPickerData, IBaseRcvListener<HorizontalPickerData>> {

    private int mItemWidth;

    /**
     * itemWidth is in pixels; it sets both the cell's width and height and is the base for every
     * text size.
     */
    public HorizontalPickerAdapter(@Nullable List<HorizontalPickerData> mData, @Nullable IBaseRcvListener<HorizontalPickerData> mListener, int itemWidth) {
        super(mData, mListener);
        this.mItemWidth = itemWidth;
    }

    @NonNull
    @Override
    protected BaseViewHolder<HorizontalPickerData, IBaseRcvListener<HorizontalPickerData>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_horizontal_picker_item, parent, false);
        return new HorizontalHolder(rootView, mItemWidth);
    }

    public static class HorizontalHolder extends BaseViewHolder<HorizontalPickerData, IBaseRcvListener<HorizontalPickerData>> {

        @BindView(R.id.tvValue)
        AppCompatTextView mValue;
        @BindView(R.id.tvUnit)
        AppCompatTextView mUnit;
        @BindView(R.id.clRootPickerItem)
        View mRootPickerItem;

        private int mItemWidth;

        private HorizontalHolder(@NonNull View itemView, int itemWidth) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Makes the root a square of itemWidth pixels; this needs the views bound just above.
            ViewGroup.LayoutParams layoutParams = mRootPickerItem.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            mRootPickerItem.setLayoutParams(layoutParams);
            mItemWidth = itemWidth;
        }


        @Override
        public void onBindData(HorizontalPickerData data) {
            if (data.isSelected()) {
                mValue.setTypeface(null, Typeface.BOLD);
                mUnit.setTypeface(null, Typeface.BOLD);
            } else {
                mValue.setTypeface(null, Typeface.NORMAL);
                mUnit.setTypeface(null, Typeface.NORMAL);

            }


            final String name = data.getName();
            mValue.setText(name);
            // The default value size is a fifth of the width, e.g. 60px for a 300px cell; OFF
            // MATRIX, in any letter case, gets 45px, and numeric names get 90px, overriding both.
            float valueTextSize = 0.2f * mItemWidth;
            if ("OFF MATRIX".equalsIgnoreCase(name)) {
                valueTextSize = 0.15f * mItemWidth;
            }

            if (!TextUtils.isEmpty(name)) {
                final boolean isInt = name.matches("[0-9]+");
                // Accepts an optional sign followed by digits with an optional decimal part, e.g.
                // 12, -3.5 or .5, but not 3. or 1e5.
                final boolean isDouble = name.matches("[-+]?([0-9]*\\.[0-9]+|[0-9]+)");
                if (isInt || isDouble) {
                    valueTextSize = 0.3f * mItemWidth;
                }
            }
            mValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);

            final String unit = data.getUnit();
            mUnit.setText(unit);
            float unitSize = 0.1f * mItemWidth;
            mUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize);
            if (TextUtils.isEmpty(unit)) {
                mUnit.setVisibility(View.GONE);
            } else {
                mUnit.setVisibility(View.VISIBLE);
            }
            // Pushes the unit down by 12 percent of the value's line height; the value's text size
            // is already set above, so the line height reflects it.
            mUnit.setPadding(0, (int) (mValue.getLineHeight() * 0.12f), 0, 0);

            // The listener is replaced on each bind and reads the position at click time, so a
            // recycled holder reports its current item; nothing is reported when the adapter has
            // no listener.
            mRootPickerItem.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onItemClick(data, getAdapterPosition());
                }
            });
        }
    }
}
