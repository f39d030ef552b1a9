/*
 * A RecyclerView adapter that lists inactive reminders. For each reminder it inflates a row,
 * builds a title from the alert type, send time and send date, and shows the message below it.
 * Tapping a row hands the reminder at that row's current position, together with the position, to
 * the listener.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.List;

public class SchedulingAlertInactiveAdapter
        extends BaseRcvAdapter<SchedulingReminderItem, IBaseRcvListener<SchedulingReminderItem>> {

    public SchedulingAlertInactiveAdapter(@Nullable List<SchedulingReminderItem> dataList, @Nullable IBaseRcvListener<SchedulingReminderItem> listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<SchedulingReminderItem, IBaseRcvListener<SchedulingReminderItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because the RecyclerView adds the row to
        // its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduling_alert_inactive, parent, false);
        return new AlertViewHolder(view);
    }

    class AlertViewHolder extends BaseViewHolder<SchedulingReminderItem, IBaseRcvListener<SchedulingReminderItem>> {

        TextView titleText;
        TextView msgText;

        public AlertViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.text_scheduling_alert_inactive_title);
            msgText = itemView.findViewById(R.id.text_scheduling_alert_inactive_msg);

            itemView.setOnClickListener(v -> {
                // The item is looked up by the holder's position at click time, not at bind time,
                // so the click still matches the right reminder after items are inserted or
                // removed.
                getListener().onItemClick(getDataList().get(getAdapterPosition()), getAdapterPosition());
            });
        }

        @Override
        public void onBindData(SchedulingReminderItem data) {
            // The alert type must equal "text" exactly, case included, to get the text-message
            // label; every other value gets the email label. The time uses the pattern h:mm a, so
            // a send time of 14:05 shows as 2:05 PM.
            titleText.setText(titleText.getContext().getString(R.string.scheduling_alerts_inactive_title,
                    titleText.getContext().getString(data.getAlertType().equals("text") ? R.string.scheduling_alerts_text_msg : R.string.scheduling_alerts_email),
                    DateUtils.convertDateFormatToString(data.getSendDate(), "h:mm a"), DateUtils.formatDate(data.getSendDate())));
            msgText.setText(data.getMessage());
        }
    }
}
