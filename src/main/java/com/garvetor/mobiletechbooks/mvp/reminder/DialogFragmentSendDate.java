/*
 * Lets the user pick a date and a time, and reports the choice when the dialog is dismissed.
 * initData sets both pickers to now and removes the window background and dimming. initListener
 * switches between the date picker and the time picker through the two header labels, and the
 * label of the picker on screen is disabled. dateSelect holds the chosen date in the MM/dd/yyyy
 * pattern and the date callback keeps it current. On dismiss it is joined with the time picker's
 * hour and minute and passed, along with a display string, to the listener set by setListener.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DialogFragmentSendDate extends BaseDialogFragment {

    @BindView(R.id.date_tv)
    TextView dateTv;

    @BindView(R.id.hour_tv)
    TextView timeTv;

    @BindView(R.id.datePicker)
    DatePicker datePicker;

    @BindView(R.id.timePicker)
    TimePicker timePicker;

    private String dateSelect;
    /**
     * Optional; while it is null, dismissing reports nothing.
     */
    private DismissSendDateListener mListener;

    public static DialogFragmentSendDate newInstance() {
        return new DialogFragmentSendDate();
    }

    public void setListener(DismissSendDateListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void initData() {
        initDatePicker();
        initTimePicker();
        // A transparent decor and zero dim mean only the layout itself is drawn and the screen
        // behind is not darkened.
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        getDialog().getWindow().setDimAmount(0.0f);
    }

    @SuppressWarnings("deprecation")
    private void initTimePicker() {
        timePicker.setIs24HourView(Boolean.TRUE);
        // The label starts at the picker's current time.
        timeTv.setText(DateUtils.getTime(timePicker.getHour(), timePicker.getMinute()));
    }

    @SuppressWarnings("deprecation")
    private void initDatePicker() {
        final Calendar myCalendar = Calendar.getInstance();
        datePicker.init(myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH),
                (datePicker, year, month, day) -> setDateTv(month, day, year));
        // Past days cannot be picked; the limit sits one second before the current time.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        // Fills the label and dateSelect for today, so both are set even if the user never changes
        // the date.
        setDateTv(myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH), myCalendar.get(Calendar.YEAR));
    }

    private void setDateTv(int month, int day, int year) {
        // The month is 0-based here, so month 1, day 5 builds "2/5/" followed by the year.
        String date = month + 1 + "/" + day + "/" + year;
        // The text is parsed and written again in the MM/dd/yyyy pattern, which onDismiss later
        // parses together with the time.
        Date dateFull = DateUtils.convertStringToDate(date, "MM/dd/yyyy");
        dateSelect = DateUtils.convertDateFormatToString(dateFull, "MM/dd/yyyy");
        // Both formatters use the default locale, so the weekday and short month follow the device
        // language, giving a label of weekday, short month and day number.
        DateFormat dateFormat = new SimpleDateFormat("EEEE");
        Date dateLabel = dateFull;
        String DayOfTheWeek = dateFormat.format(dateLabel);  //Thursday
        DateFormat monthThree = new SimpleDateFormat("MMM");
        Date monthLabel = dateFull;
        String mMonth = monthThree.format(monthLabel);     //Feb
        dateTv.setText(DayOfTheWeek + ", " + mMonth + " " + day);
    }

    @Override
    protected void initListener() {
        // Each label opens its own picker and disables itself, which marks the active tab and
        // ignores repeat taps.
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
        // The time label follows the picker, so getDateStr returns what is shown.
        timePicker.setOnTimeChangedListener((timePicker, hour, minute) -> timeTv.setText(DateUtils.getTime(hour, minute)));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            // Joins the stored date with the picker's hour and minute without padding, so 9 and 5
            // become "9:5", and parses the result with the date-and-time pattern.
            Date date = DateUtils.convertStringToDate(dateSelect + " " + timePicker.getHour() + ":" + timePicker.getMinute(), "MM/dd/yyyy HH:mm");
            mListener.onDismiss(date, getDateStr());
        }
    }

    private String getDateStr() {
        // Builds the display text from dateSelect, " at " and the time label's current text.
        return dateSelect + " at " + timeTv.getText().toString();
    }

    @Override
    protected int getHeightDialog() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidthDialog() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isCancelTouchOutSide() {
        // A tap outside cancels the dialog, which also dismisses it, so onDismiss still reports
        // the selection.
        return true;
    }

    @Override
    protected int layoutID() {
        return R.layout.dialog_fragment_send_date;
    }

    public interface DismissSendDateListener {

        void onDismiss(Date date, String dateStr);
    }
}
