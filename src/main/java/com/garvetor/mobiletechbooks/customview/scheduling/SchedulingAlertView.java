/*
 * Renders one scheduling reminder as three lines: a channel title, a send date and time, and the
 * message text. The views are bound from item_scheduling_alerts during construction.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;
import com.garvetor.mobiletechbooks.utils.DateUtils;

public class SchedulingAlertView extends FrameLayout {

    @BindView(R.id.tv_title)
    AppCompatTextView titleText;
    @BindView(R.id.tv_date_time)
    AppCompatTextView dateTimeText;
    @BindView(R.id.tv_content)
    AppCompatTextView contentText;

    public SchedulingAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.item_scheduling_alerts, this);
        ButterKnife.bind(view);
    }

    public void setSchedulingAlertReminder(SchedulingReminderItem event) {
        // The title uses the text-message label only when the alert type equals "text" exactly,
        // case-sensitive. Every other value gets the email label. The alert type must be non-null,
        // since equals is called on it.
        String type = event.getAlertType().equals("text") ? titleText.getContext().getString(R.string.scheduling_alerts_text_msg) :
                titleText.getContext().getString(R.string.scheduling_alerts_email);
        titleText.setText(type);
        // The send date is formatted twice: once by DateUtils.formatDate, and once as 12-hour time
        // with an AM/PM marker ("hh:mm aa", so 14:05 reads 02:05 PM). Both go into
        // scheduling_event_alert_scheduling.
        dateTimeText.setText(titleText.getContext().getString(R.string.scheduling_event_alert_scheduling, DateUtils.formatDate(event.getSendDate()), DateUtils.convertDateFormatToString(event.getSendDate(), "hh:mm aa")));
        contentText.setText(event.getMessage());
    }
}
