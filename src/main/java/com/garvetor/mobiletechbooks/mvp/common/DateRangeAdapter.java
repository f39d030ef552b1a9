/*
 * Shows a list of DateRange entries in a RecyclerView, one inflated item_date_range row per entry.
 * The row at the selected position is shaded grey and the rest white. Each row's start and end
 * text is picked from the entry's display dates. A tap on the row container is passed to the
 * registered OnItemClickListener with the holder's current adapter position. The selected position
 * is set only in the constructor.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.DateRange;

import java.util.List;

public class DateRangeAdapter extends RecyclerView.Adapter<DateRangeAdapter.DateRangeViewHolder> {
    private Context mContext;
    private List<DateRange> mList;
    private OnItemClickListener mListener;
    /**
     * Index of the highlighted row; a value matching no index, such as -1, leaves every row white.
     */
    private int mSelectedPosition;

    public DateRangeAdapter(Context context, List<DateRange> list, int selectedPosition) {
        mContext = context;
        mList = list;
        this.mSelectedPosition = selectedPosition;
    }

    @Override
    public DateRangeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_range, parent, false);
        return new DateRangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateRangeViewHolder holder, int i) {
        holder.tvTypeDay.setText(mList.get(i).getTypeDay());

        // When both display dates are non-empty and equal, the date is shown once: the start view
        // is blanked and the end view holds it. For example, start "A" and end "A" show just "A".
        if (mList.get(i).getDisplayStartDate() != null && !mList.get(i).getDisplayStartDate().equals("")
            && mList.get(i).getDisplayEndDate() != null && !mList.get(i).getDisplayEndDate().equals("")
            && mList.get(i).getDisplayStartDate().equals(mList.get(i).getDisplayEndDate())){

            holder.tvStartDay.setText("");
            holder.tvEndDay.setText(mList.get(i).getDisplayEndDate());
        } else {
            // Otherwise each side is filled on its own. A non-empty start gets a trailing " - ",
            // so start "A" and end "B" read "A - B". A missing start leaves only "B", and a
            // missing end leaves "A - " with nothing after it.
            if (mList.get(i).getDisplayStartDate() != null && !mList.get(i).getDisplayStartDate().equals("")) {
                holder.tvStartDay.setText(mList.get(i).getDisplayStartDate() + " - ");
            } else {
                holder.tvStartDay.setText("");
            }

            if (mList.get(i).getDisplayEndDate() != null && !mList.get(i).getDisplayEndDate().equals("")) {
                holder.tvEndDay.setText(mList.get(i).getDisplayEndDate());
            } else {
                holder.tvEndDay.setText("");
            }
        }

        // The background is set in both branches because holders are recycled; otherwise a reused
        // row could keep an earlier row's grey.
        if(mSelectedPosition == i) {
            holder.viewContainer.setBackgroundColor(mContext.getResources().getColor(R.color.md_grey_300));
        } else {
            holder.viewContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no position is bound and mList is never indexed.
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Non-static inner class, so click handling reaches the adapter's mListener.
     */
    public class DateRangeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_type_day)
        TextView tvTypeDay;
        @BindView(R.id.tv_start_day)
        TextView tvStartDay;
        @BindView(R.id.tv_end_day)
        TextView tvEndDay;
        @BindView(R.id.container_item_date_range)
        LinearLayout viewContainer;

        public DateRangeViewHolder(View itemView) {
            super(itemView);
            // The fields must be bound before the container gets this holder as its click
            // listener.
            ButterKnife.bind(this, itemView);

            viewContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.container_item_date_range:
                    // setOnItemClickListener must have been called before a row can be tapped,
                    // since mListener is used directly. getAdapterPosition gives the row's current
                    // position, which can differ from the index it was bound at after list
                    // changes.
                    mListener.onClickItem(getAdapterPosition());
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        public void onClickItem(int position);
    }
}
