/*
 * Dialog for choosing when an alert is sent, limited to dates from today up to the event start
 * date. The date and time labels switch which picker is visible. Each date or time change clamps
 * the picker time: on the start day it can be no later than the start time, and on today it can be
 * no earlier than the time captured when the dialog opened. setStartTimeDate must be called before
 * initData, which reads the start date to set the picker's maximum. On dismissal the chosen date
 * and time are combined into a Date and passed to the listener along with a display string.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SendDateDialogFragment extends BaseDialogFragment {

  @BindView(R.id.date_tv)
  TextView dateTv;

  @BindView(R.id.hour_tv)
  TextView timeTv;

  @BindView(R.id.datePicker)
  DatePicker datePicker;

  @BindView(R.id.timePicker)
  TimePicker timePicker;

  private Date mStartTimeDate;
  private DismissSendDateListener mListener;
  /**
   * Derived from mStartTimeDate so the clamping code can read the hour and minute of the event
   * start.
   */
  private Calendar mStartTimeCalendar;
  /**
   * Captured once in initDatePicker, so "now" stays fixed at the moment the dialog opened, however
   * long it remains open.
   */
  private Calendar mToday;
  /**
   * The selected date as an MM/dd/yyyy string; onDismiss and getDateStr both depend on it.
   */
  private String dateSelect;

  public static SendDateDialogFragment newInstance() {
    return new SendDateDialogFragment();
  }

  /**
   * initDatePicker dereferences both mStartTimeDate and mStartTimeCalendar, so this must run
   * before initData.
   */
  public void setStartTimeDate(Date startTimeDate) {
    mStartTimeDate = startTimeDate;

    mStartTimeCalendar = Calendar.getInstance();
    mStartTimeCalendar.setTime(mStartTimeDate);
  }

  public void setListener(DismissSendDateListener listener) {
    mListener = listener;
  }


  @Override
  protected void initData() {
    initDatePicker();
    initTimePicker();

    // Removes the window background and the dimming behind the dialog, so only the layout's own
    // content is drawn.
    getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
    getDialog().getWindow().setDimAmount(0);
  }

  private void initTimePicker() {
    timePicker.setIs24HourView(true);
    // The time label starts with the picker's initial hour and minute, before any clamping has
    // happened.
    timeTv.setText(DateUtils.getTime(timePicker.getHour(), timePicker.getMinute()));
  }

  private void initDatePicker() {
    mToday = Calendar.getInstance();

    // The picker starts on today. When the event starts today, the first branch applies both
    // clamps, which keeps the time between now and the start time.
    datePicker.init(mToday.get(Calendar.YEAR), mToday.get(Calendar.MONTH), mToday.get(Calendar.DAY_OF_MONTH),
        (view, year, month, day) -> {
          if (DateUtils.isSameDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
              mStartTimeCalendar) && DateUtils.isSameDate(datePicker.getYear(), datePicker.getMonth(),
              datePicker.getDayOfMonth(), mToday)) {
            checkSendTimeWithStartTime();
            checkSendTimeWithCurrentTime();
            timeTv.setText(DateUtils.getTime(timePicker.getHour(), timePicker.getMinute()));
          } else if (DateUtils.isSameDate(year, month, day, mStartTimeCalendar)) {
            checkSendTimeWithStartTime();
            timeTv.setText(DateUtils.getTime(timePicker.getHour(), timePicker.getMinute()));
          } else if (DateUtils.isSameDate(year, month, day, mToday)) {
            checkSendTimeWithCurrentTime();
            timeTv.setText(DateUtils.getTime(timePicker.getHour(), timePicker.getMinute()));
          }
          // Runs for every date change, including dates that are neither today nor the start day,
          // where the time is left unchanged.
          setDateTv(month, day, year);
        });
    // Subtracting one second keeps today selectable as the minimum. The maximum stops any date
    // after the event start.
    datePicker.setMinDate(System.currentTimeMillis() - 1000);
    datePicker.setMaxDate(mStartTimeDate.getTime());

    setDateTv(mToday.get(Calendar.MONTH), mToday.get(Calendar.DAY_OF_MONTH), mToday.get(Calendar.YEAR));
  }

  private void checkSendTimeWithStartTime() {
    // Caps the time at the start time. With a start of 14:30, a picker time of 16:45 becomes 14:30
    // and 16:10 becomes 14:10. Times of 14:10 and 13:50 are left as they are.
    if (timePicker.getHour() >= mStartTimeCalendar.get(Calendar.HOUR_OF_DAY)) {
      timePicker.setHour(mStartTimeCalendar.get(Calendar.HOUR_OF_DAY));
      if (timePicker.getMinute() > mStartTimeCalendar.get(Calendar.MINUTE))
        timePicker.setMinute(mStartTimeCalendar.get(Calendar.MINUTE));
    }
  }

  private void checkSendTimeWithCurrentTime() {
    // Raises the time to the captured current time. With now at 09:20, a picker time of 08:05 or
    // 09:05 becomes 09:20. Times of 09:40 and 10:00 are left as they are.
    if (timePicker.getHour() <= mToday.get(Calendar.HOUR_OF_DAY)) {
      timePicker.setHour(mToday.get(Calendar.HOUR_OF_DAY));
      if (timePicker.getMinute() < mToday.get(Calendar.MINUTE))
        timePicker.setMinute(mToday.get(Calendar.MINUTE));
    }
  }

  private void setDateTv(int month, int day, int year) {
    // The month is zero-based from DatePicker and Calendar, hence the +1. Parsing and
    // re-formatting the date turns a single-digit month or day into the two-digit MM/dd/yyyy form.
    String date = ((month + 1) + "/" + day + "/" + year);
    Date d = DateUtils.convertStringToDate(date, "MM/dd/yyyy");
    dateSelect = DateUtils.convertDateFormatToString(d, "MM/dd/yyyy");
    // Friday, Aug 11
    SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE");
    String dayOfWeek = dayOfWeekFormat.format(d);
    SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
    String monthStr = monthFormat.format(d);
    // Uses the raw day parameter, so the day of month is not zero-padded.
    dateTv.setText(dayOfWeek + ", " + monthStr + " " + day);
  }

  @Override
  protected void initListener() {
    // The label that was tapped is disabled and the other one is enabled, so the enabled label
    // always points to the picker that is hidden.
    dateTv.setOnClickListener(v -> {
      dateTv.setEnabled(false);
      timeTv.setEnabled(true);
      timePicker.setVisibility(View.GONE);
      datePicker.setVisibility(View.VISIBLE);
    });

    timeTv.setOnClickListener(v -> {
      dateTv.setEnabled(true);
      timeTv.setEnabled(false);
      timePicker.setVisibility(View.VISIBLE);
      datePicker.setVisibility(View.GONE);
    });

    // Applies the same clamping as the date listener after every time change. The label is then
    // set from the picker's value after clamping.
    timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
      if (DateUtils.isSameDate(datePicker.getYear(), datePicker.getMonth(),
          datePicker.getDayOfMonth(), mStartTimeCalendar) && DateUtils.isSameDate(datePicker.getYear(),
          datePicker.getMonth(), datePicker.getDayOfMonth(), mToday)) {
        checkSendTimeWithStartTime();
        checkSendTimeWithCurrentTime();
      } else if (DateUtils.isSameDate(datePicker.getYear(), datePicker.getMonth(),
          datePicker.getDayOfMonth(), mStartTimeCalendar)) {
        checkSendTimeWithStartTime();
      } else if (DateUtils.isSameDate(datePicker.getYear(), datePicker.getMonth(),
          datePicker.getDayOfMonth(), mToday)) {
        checkSendTimeWithCurrentTime();
      }
      timeTv.setText(DateUtils.getTime(view.getHour(), view.getMinute()));

    });
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mListener != null) {
      // Joins dateSelect with the picker's unpadded hour and minute and parses the result with the
      // pattern MM/dd/yyyy HH:mm. Nothing is reported when no listener has been set.
      Date sendDate = DateUtils.convertStringToDate(dateSelect + " " + timePicker
          .getHour() + ":" + timePicker.getMinute(), "MM/dd/yyyy HH:mm");
      mListener.onDismiss(sendDate, getDateStr());
    }

  }

  private String getDateStr() {
    // Combines the MM/dd/yyyy date with the time label's current text, joined by " at ".
    return dateSelect + " at " + timeTv.getText().toString();
  }


  @Override
  protected int getHeightDialog() {
    return LinearLayout.LayoutParams.WRAP_CONTENT;
  }

  @Override
  protected int getWidthDialog() {
    return LinearLayout.LayoutParams.WRAP_CONTENT;
  }

  @Override
  protected boolean isCancelTouchOutSide() {
    return true;
  }

  @Override
  protected int layoutID() {
    return R.layout.dialog_fragment_send_date;
  }

  /**
   * Receives the chosen send time both as a Date and as the display string.
   */
  public interface DismissSendDateListener {

    void onDismiss(Date sendDate, String date);
  }
}
