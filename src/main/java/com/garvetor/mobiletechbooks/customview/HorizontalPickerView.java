/*
 * Horizontal scrolling picker that centers one item of a list and reports it as the selection.
 * setData waits until the view has been measured, then sizes each item to a fifth of the width,
 * pads the list so the edge items can reach the middle, attaches a snap helper and a new adapter,
 * and scrolls to the starting position. When the PickerLayoutManager reports that scrolling has
 * stopped, the item at that position becomes the selection, is flagged in the adapter's data and
 * is sent to the listener. Item clicks delivered to onItemClick only smooth-scroll, so the
 * selection still comes from the scroll-stop callback.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.HorizontalPickerData;
import com.garvetor.mobiletechbooks.mvp.common.pickers.HorizontalPickerAdapter;
import com.garvetor.mobiletechbooks.mvp.common.pickers.PickerLayoutManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class HorizontalPickerView extends FrameLayout implements IBaseRcvListener {
    @BindView(R.id.rvData)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.tvUnitString)
    AppCompatTextView mUnitString;
    /**
     * Created inside setData's deferred callback. resetToDefault, moveToItem and
     * updateItemSelected must only be called after that callback has run, because the adapter is
     * null until then.
     */
    private HorizontalPickerAdapter mHorizontalPickerAdapter;
    private OnHorizontalPickerListener mOnHorizontalPickerListener;
    private HorizontalPickerData mSelectedData;
    /**
     * Adapter index of the selected item; setData, scroll stops and resetToDefault set it.
     */
    private int mCurrentPosition = 0;
    /**
     * Pixel width given to each item, equal to one fifth of the view width.
     */
    private int mItemWidth = 0;

    public interface OnHorizontalPickerListener {
        void onValueSelected(@Nullable HorizontalPickerData pickerData);
    }

    public HorizontalPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_horizontal_picker, this);
        ButterKnife.bind(this);
    }

    private void setUpListData() {
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // The selection changes only when the stopped view contains tvValue and a listener is set;
        // otherwise mSelectedData and mCurrentPosition keep their previous values.
        pickerLayoutManager.setOnScrollStopListener((view, position) -> {
            AppCompatTextView tvUnit = view.findViewById(R.id.tvValue);
            Log.d("TAG", "PositionView ==> " + position);
            if (tvUnit != null && mOnHorizontalPickerListener != null) {
                mSelectedData = mHorizontalPickerAdapter.getItem(position);
                mOnHorizontalPickerListener.onValueSelected(mSelectedData);
                mCurrentPosition = position;
                updateItemSelected();
            }
        });
        // Five items fit across the visible width
        mItemWidth = getWidth() / 5;
        // Clears any existing fling listener first, because attaching a new SnapHelper throws when
        // the RecyclerView already has one, as it would on a second setData call.
        mRecyclerView.setOnFlingListener(null);
        SnapHelper snapHelper = new LinearSnapHelper();
        // Attach the SnapHelper to the RecyclerView
        snapHelper.attachToRecyclerView(mRecyclerView);

        // Padding of two item widths on each side lets the first and last items scroll into the
        // center slot; for example, a width of 1000 px gives 200 px items and 400 px of padding on
        // each side.
        mRecyclerView.setPadding(mItemWidth * 2, 0, mItemWidth * 2, 0);
        mRecyclerView.setLayoutManager(pickerLayoutManager);
    }

    public void setData(List<HorizontalPickerData> data, int currentPosition) {
        // Setup is deferred into the waitForMeasure callback because setUpListData divides
        // getWidth(), which is 0 before layout.
        CommonUtil.waitForMeasure(this, (view, width, height) -> {
            setUpListData();
            mCurrentPosition = currentPosition;
            // Each call replaces any earlier adapter with a new one, passing this view as the item
            // click listener along with the computed item width.
            mHorizontalPickerAdapter = new HorizontalPickerAdapter(data, this, mItemWidth);
            mRecyclerView.setAdapter(mHorizontalPickerAdapter);
            mSelectedData = mHorizontalPickerAdapter.getItem(mCurrentPosition);
            moveToItem();
        });
    }

    /**
     * Clears the selected flag on every item that has it and notifies each change, then flags
     * mSelectedData and refreshes mCurrentPosition. Both fields must point at the same item for
     * the highlight to match the reported selection.
     */
    private void updateItemSelected() {
        if (mHorizontalPickerAdapter.getDataList() != null) {
            for (int i = 0; i < mHorizontalPickerAdapter.getDataList().size(); i++) {
                if (mHorizontalPickerAdapter.getDataList().get(i).isSelected()) {
                    mHorizontalPickerAdapter.getDataList().get(i).setSelected(false);
                    mHorizontalPickerAdapter.notifyItemChanged(i);
                }
            }

            mSelectedData.setSelected(true);
            mHorizontalPickerAdapter.notifyItemChanged(mCurrentPosition);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setUnit(String unit) {
        mUnitString.setText(unit);
    }

    public HorizontalPickerData getSelectedData() {
        return mSelectedData;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Returns to the first item. It requires setData to have run, and it does not call the
     * listener itself.
     */
    public void resetToDefault() {
        mCurrentPosition = 0;
        mSelectedData = mHorizontalPickerAdapter.getItem(0);
        moveToItem();
    }

    public void setOnHorizontalPickerListener(OnHorizontalPickerListener onHorizontalPickerListener) {
        mOnHorizontalPickerListener = onHorizontalPickerListener;
    }

    private void moveToItem() {
        // Only in-range positions are handled. post runs the scroll on a later main-thread pass,
        // after the adapter and layout manager set in setData are in place.
        if (mCurrentPosition > -1 && mCurrentPosition < mHorizontalPickerAdapter.getItemCount()) {
            updateItemSelected();
            mRecyclerView.post(() -> mRecyclerView.scrollToPosition(mCurrentPosition));
        }
    }

    @Override
    public void onItemClick(Object data, int position) {
        if (mCurrentPosition > -1 && mCurrentPosition < mHorizontalPickerAdapter.getItemCount()) {
            // Smooth-scrolls to the tapped position; the snap helper and the scroll-stop callback
            // then decide the selection.
            mRecyclerView.post(() -> mRecyclerView.smoothScrollToPosition(position));
        }
    }
}
