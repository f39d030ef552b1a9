/*
 * Builds the selection bar in code as three equal-width labels in a row: cancel, count and the
 * select toggle, with taps forwarded to one optional listener. The count never goes below zero.
 * isSelectedAll flips on each toggle tap, and the label names the action the next tap will take.
 * Hosts keep the bar in step with the list through setSelectedItems, updateItemSelection and the
 * two return...State methods; these change the label without calling the listener.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;

/**
 * The top bar of a list in selection mode: cancel, the number of selected rows and a toggle
 * between "Select all" and "Deselect all".
 */
public class TopBarSelectionView extends LinearLayout {

    public interface OnTopBarSelectionListener {
        /**
         * @param isSelected true when the user asked to select all rows, false to deselect all
         */
        void onSelected(boolean isSelected);

        void onCancelSelection();
    }

    private final TextView mTvCancel;
    private final TextView mTvNumberItem;
    private final TextView mTvSelectAll;
    private int mNumberSelected;
    private boolean isSelectedAll;
    @Nullable
    private OnTopBarSelectionListener mListener;

    public TopBarSelectionView(Context context) {
        this(context, null);
    }

    public TopBarSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvCancel = addLabel(R.id.tv_selection_cancel, Gravity.START);
        mTvCancel.setText(R.string.cancel);
        mTvNumberItem = addLabel(R.id.tv_selection_number, Gravity.CENTER);
        mTvSelectAll = addLabel(R.id.tv_selection_all, Gravity.END);
        mTvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancelSelection();
            }
        });
        mTvSelectAll.setOnClickListener(v -> {
            // The state flips before the listener runs, so the listener gets the new value: true
            // means select every row, false means clear them.
            isSelectedAll = !isSelectedAll;
            showSelectAllState();
            if (mListener != null) {
                mListener.onSelected(isSelectedAll);
            }
        });
        // Starts at zero selected with "Select all" offered, since isSelectedAll starts false.
        setSelectedItems(0);
        showSelectAllState();
    }

    private TextView addLabel(int id, int gravity) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        textView.setGravity(gravity);
        int padding = getResources().getDimensionPixelSize(R.dimen.selection_bar_padding);
        textView.setPadding(padding, padding, padding, padding);
        // A width of 0 with weight 1 splits the row into three equal columns whatever the label
        // lengths.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return textView;
    }

    private void showSelectAllState() {
        mTvSelectAll.setText(isSelectedAll ? R.string.deselect_all : R.string.select_all);
    }

    public void setOnTopBarSelectionListener(@Nullable OnTopBarSelectionListener listener) {
        mListener = listener;
    }

    public void setSelectedItems(int number) {
        // Clamped at zero: a decrease from 0 through updateItemSelection(false) leaves 0, not -1.
        mNumberSelected = Math.max(0, number);
        mTvNumberItem.setText(getResources().getString(R.string.format_items_selected, mNumberSelected));
    }

    /**
     * One more (true) or one less (false) selected row.
     */
    public void updateItemSelection(boolean isIncrease) {
        // From 3, true gives 4 and false gives 2; the count text is rebuilt each time through
        // setSelectedItems.
        setSelectedItems(isIncrease ? mNumberSelected + 1 : mNumberSelected - 1);
    }

    /**
     * The toggle offers "Select all" again (not every row is selected).
     */
    public void returnSelectAllState() {
        isSelectedAll = false;
        showSelectAllState();
    }

    /**
     * The toggle offers "Deselect all" (every row is selected).
     */
    public void returnDeselectAllState() {
        isSelectedAll = true;
        showSelectAllState();
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    /**
     * Cancel and the toggle share this colour; the count label is coloured separately through
     * setNumberItemLabelColor.
     */
    public void setAllLabelColor(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        mTvCancel.setTextColor(color);
        mTvSelectAll.setTextColor(color);
    }

    public void setNumberItemLabelColor(@ColorRes int colorRes) {
        mTvNumberItem.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
