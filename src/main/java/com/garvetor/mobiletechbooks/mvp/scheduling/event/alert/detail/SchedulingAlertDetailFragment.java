/*
 * Lets the user set up a text or email alert sent to a client before a scheduled event.
 * newInstance packs the client, the event start string and a time zone into arguments. initData
 * parses them, fills the template spinner, preselects a channel from the client's contact details
 * and disables lead times that would already have passed. On Done, the chosen template or typed
 * message and a send time go to the presenter. The send time comes from a preset radio or the
 * custom dialog. On success the ICrudReminder callback receives the created item and the screen
 * goes back.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.ReminderTemplate;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.reminder.DialogFragmentSendDate;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.garvetor.mobiletechbooks.utils.ReplaceFieldUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SchedulingAlertDetailFragment extends FragmentWithNavigationBar implements SchedulingAlertDetailContract.View {
    /**
     * Argument keys read back in initData. The start time must be in "yyyy-MM-dd'T'HH:mm" form,
     * the pattern initData parses it with.
     */
    public static final String KEY_START_TIME_EVENT = "KEY_ALERT_DETAIL_FRG_START_TIME_EVENT";
    public static final String KEY_CLIENT_SCHEDULING = "KEY_ALERT_DETAIL_FRG_CLIENT";
    public static final String KEY_TIME_ZONE = "KEY_ALERT_DETAIL_FRG_TIME_ZONE";
    @Inject
    SchedulingAlertDetailPresenter mPresenter;
    @Inject
    PreferManager mPreferManager;
    @BindView(R.id.linear_frg_scheduling_alert_detail_custom_radio)
    LinearLayout customRadioLinear;
    @BindView(R.id.group_frg_scheduling_alert_alert_type)
    RadioGroup typeAlertGroup;
    @BindView(R.id.group_frg_scheduling_alert_detail_custom)
    RadioGroup customGroup;
    @BindView(R.id.radio_frg_scheduling_alert_detail_text)
    RadioButton textRadio;
    @BindView(R.id.radio_frg_scheduling_alert_detail_email)
    RadioButton emailRadio;
    @BindView(R.id.radio_frg_scheduling_alert_detail_immediately)
    RadioButton immediatelyRadio;
    @BindView(R.id.radio_frg_scheduling_alert_detail_one_hour)
    RadioButton oneHourRadio;
    @BindView(R.id.radio_frg_scheduling_alert_detail_three_hour)
    RadioButton threeHourRadio;
    @BindView(R.id.radio_frg_scheduling_alert_detail_one_day)
    RadioButton oneDayRadio;
    @BindView(R.id.linear_frg_scheduling_alert_detail_template_msg)
    LinearLayout msgLinear;
    @BindView(R.id.text_frg_scheduling_alert_detail_start_time)
    TextView startTimeEventText;
    @BindView(R.id.text_frg_scheduling_alert_detail_start_title_time)
    TextView titleTimeText;
    @BindView(R.id.text_frg_scheduling_alert_detail_template_title_msg)
    TextView titleMsgText;
    @BindView(R.id.text_frg_scheduling_alert_detail_template_msg)
    TextView templateMsgText;
    @BindView(R.id.text_frg_scheduling_alert_detail_custom_radio)
    TextView customRadioText;
    @BindView(R.id.img_scheduling_alert_detail_custom_radio)
    ImageView customRadioImg;
    @BindView(R.id.linear_frg_scheduling_alert_detail_paste_time)
    LinearLayout pasteTimeLinear;
    @BindView(R.id.alert_template_spinner)
    Spinner alertTemplateSpinner;
    /**
     * Company templates with placeholders already filled, plus a leading "select" entry and a
     * trailing custom entry. Spinner positions index straight into this list.
     */
    private List<ReminderTemplate> reminderTemplates;
    /**
     * Set in newInstance and cleared in onDestroyView, which is why createRemindersSuccess checks
     * it for null.
     */
    public ICrudReminder mCrudReminder;
    private Client mClient;
    private String mStartTimeEvent;
    private String mTimeZone;
    /**
     * Parsed event start. It is the base for every preset send time, the lead-time checks, the
     * template placeholders and the custom-time label.
     */
    private Date mStartTimeEventDate;
    /**
     * Set only by the custom send-date dialog's listener. getSentDate returns it when no preset
     * radio is checked.
     */
    private Date mCustomSendDate;

    /**
     * The callback goes into a field rather than the argument bundle. Everything else is read back
     * from arguments in initData.
     */
    public static SchedulingAlertDetailFragment newInstance(Client client, String startTimeEvent, String mTimeZone, ICrudReminder iCrudReminder) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CLIENT_SCHEDULING, client);
        args.putString(KEY_START_TIME_EVENT, startTimeEvent);
        args.putString(KEY_TIME_ZONE, mTimeZone);

        SchedulingAlertDetailFragment fragment = new SchedulingAlertDetailFragment();
        fragment.setArguments(args);
        fragment.mCrudReminder = iCrudReminder;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
    }

    @Override
    protected void initData() {
        mPresenter.onAttachView(this);
        mClient = (Client) getArguments().getSerializable(KEY_CLIENT_SCHEDULING);
        mStartTimeEvent = getArguments().getString(KEY_START_TIME_EVENT);
        mTimeZone = getArguments().getString(KEY_TIME_ZONE);
        // The event date is parsed first because initAlertTemplate fills date placeholders from it
        // and initChooseTime measures lead times against it.
        mStartTimeEventDate = DateUtils.convertStringToDateWithFormat(mStartTimeEvent, "yyyy-MM-dd'T'HH:mm");
        startTimeEventText.setText(getString(R.string.checklog_format, DateUtils.formatDate(mStartTimeEventDate), DateUtils.convertDateFormatToString(mStartTimeEventDate, "hh:mm aa")));
        initAlertTemplate();
        // Immediately is checked before the customGroup listener below is attached, so that
        // listener does not run for this initial selection.
        immediatelyRadio.setChecked(true);
        initTypeAlert();

        // Picking any preset resets the custom clock icon to unchecked and restores the event time
        // line. The title reads the plain time title for immediate sending and the "before" title
        // for lead times.
        customGroup.setOnCheckedChangeListener((group, checkedId) -> {
            disableCustomRadio();
            startTimeEventText.setText(getString(R.string.checklog_format, DateUtils.formatDate(mStartTimeEventDate), DateUtils.convertDateFormatToString(mStartTimeEventDate, "hh:mm aa")));
            if (checkedId == immediatelyRadio.getId()) {
                titleTimeText.setText(getString(R.string.scheduling_alert_detail_time_title));
            } else {
                titleTimeText.setText(getString(R.string.scheduling_alert_detail_time_title_before));
            }
        });

        // Tapping the custom row opens the send-date dialog. Tapping the clock icon reselects a
        // previously chosen custom time and clears the preset radios.
        customRadioLinear.setOnClickListener(v -> {
            onClickCustom();
        });
        customRadioImg.setOnClickListener(v -> {
            enableCustomRadio();
        });
        typeAlertGroup.setOnCheckedChangeListener((group, checkedId) -> {

        });
        initChooseTime();
    }

    /**
     * Text is preferred when the client has a phone. Email is checked only when there is an email
     * and no phone. With neither, both buttons are disabled and none is checked.
     */
    private void initTypeAlert() {
        if (TextUtils.isEmpty(mClient.getPhone())) {
            disableRadio(textRadio);
        } else {
            textRadio.setChecked(true);
        }
        if (TextUtils.isEmpty(mClient.getEmail())) {
            disableRadio(emailRadio);
        } else {
            if (TextUtils.isEmpty(mClient.getPhone())) {
                emailRadio.setChecked(true);
            }
        }
    }

    /**
     * Disables lead times that would fall before now. Example: an event 2 hours ahead gives
     * 7,200,000 ms. That is not under 3,600,000 but is under 10,800,000, so the three-hour and
     * one-day options are disabled and one hour stays. A past event also greys out the custom row.
     */
    private void initChooseTime() {
        long distanceTimeFromCurrentTime = DateUtils.distanceTimeFromCurrentTime(mStartTimeEventDate);
        if (distanceTimeFromCurrentTime < 0) {
            CommonUtil.setLimitedPermissionView(true, customRadioLinear);
            disableRadio(oneHourRadio);
            disableRadio(threeHourRadio);
            disableRadio(oneDayRadio);
        } else if (distanceTimeFromCurrentTime < 1000 * 60 * 60) {
            disableRadio(oneHourRadio);
            disableRadio(threeHourRadio);
            disableRadio(oneDayRadio);
        } else if (distanceTimeFromCurrentTime < 1000 * 60 * 60 * 3) {//3h
            disableRadio(threeHourRadio);
            disableRadio(oneDayRadio);
        } else if (distanceTimeFromCurrentTime < 1000 * 60 * 60 * 24 - 1000) {//just under 24h
            disableRadio(oneDayRadio);
        }
    }

    /**
     * Only disables and greys the button; its checked state is left as it was.
     */
    private void disableRadio(RadioButton radioButton) {
        radioButton.setEnabled(false);
        CommonUtil.setLimitedPermissionView(true, radioButton);
    }

    private void disableCustomRadio() {
        customRadioImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_time_uncheck));
    }

    /**
     * clearCheck leaves customGroup with no checked id, which is how getSentDate falls through to
     * mCustomSendDate. clearCheck also fires the group listener, which sets the unchecked icon.
     * The checked icon must therefore be set afterwards.
     */
    private void enableCustomRadio() {
        customGroup.clearCheck();
        titleTimeText.setText(getString(R.string.scheduling_alert_detail_time_title));
        customRadioImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_time_checked));
    }

    /**
     * Works on the list returned by preferences in place. Each value has its placeholders filled.
     * A "select template" entry with an empty value is put first, and a custom entry with no value
     * goes last. ArrayAdapter shows each entry through its toString.
     */
    private void initAlertTemplate() {
        reminderTemplates = mPreferManager.getCompanyData().getReminderTemplate();
        for (ReminderTemplate reminderTemplate : reminderTemplates) {
            String reminder;
            reminder = editReminderValue(reminderTemplate.getValue());

            reminderTemplate.setValue(reminder);
        }
        ReminderTemplate reminderTemplate = new ReminderTemplate();
        reminderTemplate.setName(getString(R.string.select_template));
        reminderTemplate.setValue("");
        reminderTemplates.add(0, reminderTemplate);

        ReminderTemplate custom = new ReminderTemplate();
        custom.setName(getString(R.string.scheduling_alert_detail_custom));
        reminderTemplates.add(custom);

        ArrayAdapter<ReminderTemplate> adapterSpinner = new ArrayAdapter<>(getActivity(), R.layout.spinner_scheduling_item, reminderTemplates);
        adapterSpinner.setDropDownViewResource(R.layout.spinner_alert_dropdown_item);
        alertTemplateSpinner.setAdapter(adapterSpinner);
        // Starts on the placeholder entry without animation.
        alertTemplateSpinner.setSelection(0, false);
        alertTemplateSpinner.setSelected(false);
        // Every selection, including the placeholder, is handled by setMessage.
        alertTemplateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setMessage();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills both the customer and client placeholders with the client name. It also fills the
     * company name and phone from preferences and the event date and time from
     * mStartTimeEventDate.
     */
    private String editReminderValue(String reminder) {
        reminder = ReplaceFieldUtils.replaceCustomerName(reminder, mClient.getName(), "");
        reminder = ReplaceFieldUtils.replaceClientName(reminder, mClient.getName(), "");
        reminder = ReplaceFieldUtils.replaceCompanyName(reminder, mPreferManager.getCompanyName(), "");
        reminder = ReplaceFieldUtils.replaceCompanyPhone(reminder, mPreferManager.getCompanyPhone(), "");
        reminder = ReplaceFieldUtils.replaceDateTime(reminder, mStartTimeEventDate, "");
        reminder = ReplaceFieldUtils.replaceEventDateTime(reminder, mStartTimeEventDate, "");
        return reminder;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        normalTopNavigationBar.setTopTitle(R.string.scheduling_alert_detail_title);
        normalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        normalTopNavigationBar.setShowOptionMenu(false);
        normalTopNavigationBar.setTopTitleColor(R.color.black);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_scheduling_alert_detail;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Detaches the presenter and drops the caller's callback together with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetachView();
        mCrudReminder = null;
    }

    /**
     * The custom entry is recognised by its display name matching the custom string, not by its
     * position. For custom, the message is cleared and made editable, and the paste-time row is
     * shown. For any other entry, the message is read-only and shows the template text. An empty
     * value, as for the leading placeholder, hides the message area.
     */
    private void setMessage() {
        if (reminderTemplates.get(alertTemplateSpinner.getSelectedItemPosition()).getName().equals(getString(R.string.scheduling_alert_detail_custom))) {
            templateMsgText.setText("");
            templateMsgText.setEnabled(true);
            if (msgLinear.getVisibility() == View.GONE) {
                msgLinear.setVisibility(View.VISIBLE);
                titleMsgText.setVisibility(View.VISIBLE);
            }
            pasteTimeLinear.setVisibility(View.VISIBLE);
        } else {
            String reminder = reminderTemplates.get(alertTemplateSpinner.getSelectedItemPosition()).getValue();
            pasteTimeLinear.setVisibility(View.GONE);
            templateMsgText.setEnabled(false);

            if (reminder == null || reminder.length() == 0) {
                if (msgLinear.getVisibility() == View.VISIBLE) {
                    msgLinear.setVisibility(View.GONE);
                    titleMsgText.setVisibility(View.GONE);
                }
            } else {
                if (msgLinear.getVisibility() == View.GONE) {
                    msgLinear.setVisibility(View.VISIBLE);
                    titleMsgText.setVisibility(View.VISIBLE);
                }
            }
            templateMsgText.setText(reminder);
        }
    }

    @OnClick(R.id.linear_frg_scheduling_alert_detail_done)
    public void onClickDone() {
        onCreateAlert();
    }

    /**
     * An empty message shows a notice and sends nothing. The channel is "text" only when the text
     * radio is checked. Any other state, including none checked, gives "email".
     */
    private void onCreateAlert() {
        if (templateMsgText.getText().length() == 0) {
            showInformationDetailWrapHeight(getString(R.string.scheduling_alert_detail_no_msg));
        } else {
            String type = typeAlertGroup.getCheckedRadioButtonId() == textRadio.getId() ? "text" : "email";
            mPresenter.createNewAlert(mClient, getSentDate(), type, templateMsgText.getText().toString(), mTimeZone);
        }
    }

    /**
     * The dialog receives the event start. Its listener keeps the chosen date, shows the clock
     * icon, writes the lead-time label and then selects the custom option. The message argument is
     * not used.
     */
    public void onClickCustom() {
        SendDateDialogFragment dialogFragmentSendDate = SendDateDialogFragment.newInstance();
        dialogFragmentSendDate.setStartTimeDate(mStartTimeEventDate);
        dialogFragmentSendDate.setListener((date, message) -> {
            mCustomSendDate = date;
            titleTimeText.setText(getString(R.string.scheduling_alert_detail_time_title));
            customRadioImg.setVisibility(View.VISIBLE);

            handleCustomTime(mCustomSendDate);
            enableCustomRadio();
        });
        dialogFragmentSendDate.show(getFragmentManager(), DialogFragmentSendDate.class.getSimpleName());
    }

    /**
     * Labels the gap between the chosen send date and the event start, starting from the largest
     * unit it exceeds. Example: 26 hours is 93,600,000 ms, which exceeds a day. getTimeInDay gives
     * 1 day and leaves 7,200,000 ms for 2 hours. The remaining 0 minutes shows as 1 minute. Gaps
     * of 60,000 ms or less read as 0 seconds.
     */
    private void handleCustomTime(Date sendDate) {
        long time = DateUtils.distanceTimeTwoTime(sendDate, mStartTimeEventDate);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);

        String timeCustom;
        if (time > 1000 * 60 * 60 * 24 * (long) 365)
            timeCustom = getTimeInYear(time, "");
        else if (time > 1000 * 60 * 60 * 24 * (long) 30)
            timeCustom = getTimeInMonth(time, "");
        else if (time > 1000 * 60 * 60 * 24 * (long) 1)
            timeCustom = getTimeInDay(time, "");
        else if (time > 1000 * 60 * 60)
            timeCustom = getTimeInHour(time, "");
        else if (time > 1000 * 60)
            timeCustom = getTimeInMinute(time, "");
        else
            timeCustom = "0 " + getString(R.string.scheduling_alert_detail_second);
        customRadioText.setText(timeCustom + " " + getString(R.string.scheduling_alert_detail_before));
    }

    /**
     * Years count as 365 days and months as 30 days. Each step formats its count and subtracts it.
     * It then passes the remainder and a separating space to the next smaller unit, ending at
     * minutes.
     */
    private String getTimeInYear(long time, String result) {
        int year = (int) (time / (1000 * 60 * 60 * 24) / (long) 365);
        result += DateUtils.getYearStr(getContext(), year);
        return getTimeInMonth(time - (long) year * 1000 * 60 * 60 * 24 * 365, result + " ");
    }

    private String getTimeInMonth(long time, String result) {
        int month = (int) (time / (1000 * 60 * 60 * 24) / (long) 30);
        result += DateUtils.getMonthStr(getContext(), month);
        return getTimeInDay(time - (long) month * 1000 * 60 * 60 * 24 * 30, result + " ");
    }

    private String getTimeInDay(long time, String result) {
        int day = (int) (time / (1000 * 60 * 60 * 24));
        result += DateUtils.getDayStr(getContext(), day);
        return getTimeInHour(time - (long) day * 1000 * 60 * 60 * 24, result + " ");
    }

    private String getTimeInHour(long time, String result) {
        int hour = (int) (time / (60 * 1000 * 60));
        result += DateUtils.getHourStr(getContext(), hour);
        return getTimeInMinute(time - (long) hour * 60 * 1000 * 60, result + " ");
    }

    /**
     * A zero minute count is shown as 1, so a label never ends in zero minutes.
     */
    private String getTimeInMinute(long time, String result) {
        int minute = (int) (time / (60 * 1000));
        if (minute == 0) {
            minute++;
        }
        return result + DateUtils.getMinuteStr(getContext(), minute);
    }

    /**
     * Hands the created item to the caller if it is still attached, then shows a toast and
     * navigates back.
     */
    @Override
    public void createRemindersSuccess(SchedulingReminderItem schedulingReminderItem) {
        if (mCrudReminder != null) {
            mCrudReminder.done(schedulingReminderItem);
        }
        showToast(getString(R.string.scheduling_alert_detail_create_alert_success));
        super.onBack();
    }

    /**
     * Presets count back from the event start, not from now. The one- and three-hour cases set the
     * 12-hour HOUR field to its value minus the offset. The lenient Calendar carries a negative
     * value back, so 00:30 minus one hour becomes 23:30 on the previous day. One day subtracts a
     * calendar day.
     */
    private Date getSentDate() {
        if (customGroup.getCheckedRadioButtonId() == immediatelyRadio.getId()) {
            return new Date();
        } else if (customGroup.getCheckedRadioButtonId() == oneHourRadio.getId()) {
            Calendar c = Calendar.getInstance();
            c.setTime(mStartTimeEventDate);
            c.set(Calendar.HOUR, c.get(Calendar.HOUR) - 1);
            return c.getTime();
        } else if (customGroup.getCheckedRadioButtonId() == threeHourRadio.getId()) {
            Calendar c = Calendar.getInstance();
            c.setTime(mStartTimeEventDate);
            c.set(Calendar.HOUR, c.get(Calendar.HOUR) - 3);
            return c.getTime();
        } else if (customGroup.getCheckedRadioButtonId() == oneDayRadio.getId()) {
            Calendar c = Calendar.getInstance();
            c.setTime(mStartTimeEventDate);
            c.add(Calendar.DAY_OF_MONTH, -1);
            return c.getTime();
        } else {
            // Reached when no preset is checked. The field stays null until the custom dialog
            // confirms a date.
            return mCustomSendDate;
        }
    }

    /**
     * Appends a space, the event time formatted by DateUtils and a full stop to the current
     * message.
     */
    @OnClick(R.id.linear_frg_scheduling_alert_detail_paste_time)
    public void onClickPasteTime() {
        String message = templateMsgText.getText() + " " + DateUtils.formatSchedulingAlert(mStartTimeEventDate) + ".";
        templateMsgText.setText(message);
    }

    @Override
    public void showAPIError(String error) {
        showInformationDetailDialog(error);
    }

    /**
     * Implemented by the opener to receive the reminder the presenter created.
     */
    public interface ICrudReminder {
        void done(SchedulingReminderItem schedulingReminderItem);
    }
}
