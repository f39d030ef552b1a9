/*
 * Lists reminders in a RecyclerView with a header row at position 0 and one row per reminder after
 * it. getItemViewType marks position 0 as type 0 and all others as type 1, and
 * createViewHolderInstance inflates the header or item layout to match. Rows forward item clicks,
 * deletes and clear-all to the OnReminderListener, and removeItem drops a row by position.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.reminder.Reminder;

import java.util.List;

public class ReminderAdapter extends BaseRcvAdapter<Reminder, ReminderAdapter.OnReminderListener> {

    public ReminderAdapter(List<Reminder> dataList, OnReminderListener listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<Reminder, ReminderAdapter.OnReminderListener> createViewHolderInstance(
            @NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 falls through to a normal row.
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_reminder_header, parent, false);
                return new HeaderHolder(headerView);
            case 1:
            default:
                View normalView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_reminder, parent, false);
                return new NormalHolder(normalView);
        }
    }

    /**
     * Data list indices match adapter positions, so index 0 is the header slot; positions at or
     * below 0 and a list holding only the header are ignored, and failures during removal are
     * printed rather than thrown.
     */
    public void removeItem(int pos) {
        if (pos > 0 && getItemCount() > 1) {
            try {
                getDataList().remove(pos);
                notifyItemRemoved(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // First position is the header
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Binds the message text and the reminder's info line, and reads the adapter position at click
     * time, so the position stays current after earlier rows are removed.
     */
    static class NormalHolder extends BaseViewHolder<Reminder, ReminderAdapter.OnReminderListener> {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.infoTv)
        TextView infoTv;
        @BindView(R.id.imv_deleted)
        ImageView imvDeleted;

        private NormalHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Reminder item) {
            titleTv.setText(item.getMessageDecode());
            infoTv.setText(item.getInfo(itemView.getContext()));
            itemView.setOnClickListener(v -> getListener().onItemClick(item, getAdapterPosition()));
            imvDeleted.setOnClickListener(v -> getListener().onDeleteReminder(item.getId(), getAdapterPosition()));
        }
    }

    /**
     * Not static so it can read the adapter's data list; clear-all is forwarded only when that
     * list holds more than the header entry.
     */
    class HeaderHolder extends BaseViewHolder<Reminder, ReminderAdapter.OnReminderListener> {
        @BindView(R.id.clear_all_view)
        LinearLayout clearAllView;

        private HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Reminder item) {
            clearAllView.setOnClickListener(v -> {
                if (ReminderAdapter.this.getDataList() != null && ReminderAdapter.this.getDataList().size() > 1) {
                    getListener().onClearAllReminder();
                }
            });
        }
    }

    /**
     * Default no-op methods let implementers override only the row actions they handle.
     */
    public interface OnReminderListener extends IBaseRcvListener<Reminder> {
        default void onDeleteReminder(String id, int pos) {

        }

        default void onClearAllReminder() {

        }
    }
}
