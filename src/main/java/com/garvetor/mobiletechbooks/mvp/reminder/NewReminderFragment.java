/*
 * Screen for creating or editing a text reminder for one client: a phone number, a send date, and
 * a message that can be built from a chosen template and vehicle. The factory methods pack the
 * client data, a view mode (0 to create, 1 to edit an existing Reminder) and a flag into the
 * arguments. initData reads them, fills the two spinners, each headed by a placeholder at index 0,
 * and attaches the presenter. initListener wires the done button, which validates the fields and
 * hands a Reminder to the presenter. The presenter answers through the ReminderContract.View
 * callbacks, which reload the list via the listener and leave the screen.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.ReminderTemplate;
import com.garvetor.mobiletechbooks.model.reminder.Reminder;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NewReminderFragment extends FragmentWithNavigationBar
        implements ReminderContract.View {
    /**
     * Bundle keys written by the factory methods and read back in initData.
     */
    public static final String CLIENT_ID = "CLIENT_ID";
    private static final String REMINDER_DETAIL = "reminder_detail";
    private static final String REMINDER_VIEW_MODE = "reminder_view_mode";
    private static final String CLIENT_NAME = "CLIENT_NAME_KEY";
    public static final String CLIENT_PHONE = "client_phone";
    public static final String REGARDING_VEHICLE = "regarding_vehicle";
    private static final String IS_FROM_CLIENT_DETAIL = "IS_FROM_CLIENT_DETAIL";
    /**
     * Client id from the arguments, set on new reminders and used to fetch vehicles; empty string
     * when the argument is absent.
     */
    private String clientId;
    @BindView(R.id.send_date_edt)
    TextView sendDateEdt;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.alert_template_spinner)
    Spinner alertTemplateSpinner;
    @BindView(R.id.message_edt)
    EditTextWithClearIcon messageEdt;
    @BindView(R.id.phone_edt)
    EditTextWithClearIcon phoneEdt;
    @BindView(R.id.regarding_vehicle_edt)
    Spinner regardingVehicleEdt;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Inject
    ReminderPresenter mReminderPresenter;
    @Inject
    PreferManager mPreferManager;
    /**
     * Chosen send date; it stays null in create mode until the date dialog returns, and the done
     * button rejects a null date, while edit mode starts it at the current time.
     */
    private Date sendDate;
    /**
     * Backing list of the vehicle spinner: index 0 is the placeholder text and real vehicles are
     * appended after it, so spinner positions index straight into this list.
     */
    private List<String> vehicles;
    /**
     * Template spinner items, taken from the company data with a placeholder whose value is empty
     * inserted at index 0.
     */
    private List<ReminderTemplate> reminderTemplates;
    /**
     * 0 for create and 1 for edit, as set by the two newInstance overloads; it picks the top bar
     * menu, the initial field values, and create versus update on done.
     */
    private int viewMode;
    /**
     * Reminder being edited, read from the arguments only in edit mode; null in create mode, which
     * also makes the delete menu action do nothing.
     */
    private Reminder mReminder;
    /**
     * Told to reload reminders after a create, update or delete succeeds; set it with setListener
     * before those callbacks arrive, since it is called without a null check.
     */
    private ReminderReloadListener listener;

    /**
     * Builds a create-mode fragment (view mode 0); vehicles may be null, in which case initData
     * appends no vehicles from the arguments.
     */
    public static NewReminderFragment newInstance(String clientId, String clientPhone, String clientName,
                                                  ArrayList<String> vehicles, boolean isFromClientDetail) {
        Bundle args = new Bundle();
        NewReminderFragment fragment = new NewReminderFragment();
        args.putString(CLIENT_ID, clientId);
        args.putString(CLIENT_NAME, clientName);
        args.putString(CLIENT_PHONE, clientPhone);
        args.putStringArrayList(REGARDING_VEHICLE, vehicles);
        args.putInt(REMINDER_VIEW_MODE, 0);
        args.putBoolean(IS_FROM_CLIENT_DETAIL, isFromClientDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds an edit-mode fragment (view mode 1) that also carries the Reminder as a Serializable
     * for prefilling the fields and for the later update or delete.
     */
    public static NewReminderFragment newInstance(String clientId, String clientPhone, String clientName,
                                                  Reminder reminder, ArrayList<String> vehicles,
                                                  boolean isFromClientDetail) {
        Bundle args = new Bundle();
        NewReminderFragment fragment = new NewReminderFragment();
        args.putString(CLIENT_ID, clientId);
        args.putString(CLIENT_NAME, clientName);
        args.putString(CLIENT_PHONE, clientPhone);
        args.putStringArrayList(REGARDING_VEHICLE, vehicles);
        args.putInt(REMINDER_VIEW_MODE, 1);
        args.putSerializable(REMINDER_DETAIL, reminder);
        args.putBoolean(IS_FROM_CLIENT_DETAIL, isFromClientDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When hosted by MainActivity, turns off its right-side menu while this screen is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            ((MainActivity) context).enableRightMenu(false);
        }
    }

    public void setListener(ReminderReloadListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the delete option only when viewMode is not 0, that is in edit mode; the left item is
     * a Cancel label with a back icon.
     */
    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        if (viewMode == 0) {
            navigationBar.setShowOptionMenu(false);
        } else {
            navigationBar.setShowOptionMenu(true);
            navigationBar.setOptionMenuIcon(R.drawable.ic_delete_alerts_black);
        }
        navigationBar.setNaviText(R.string.cancel, R.color.black_opacity50, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        navigationBar.setTopTitleColor(R.color.black);
        getNormalTopNavigationBar().setTopTitle(R.string.alert);
    }

    @Override
    protected void initData() {
        super.initData();
        phoneEdt.setAddClearIcon(false);
        messageEdt.setAddClearIcon(false);
        clientId = getArguments().getString(CLIENT_ID, "");
        viewMode = getArguments().getInt(REMINDER_VIEW_MODE, 0);
        String number = getArguments().getString(CLIENT_PHONE, "");
        // The argument phone is first normalized to the server format, then converted to display
        // format when it is put into the field below.
        number = CommonUtil.formatPhoneNumberToSendServer(number);
        String name = getArguments().getString(CLIENT_NAME, "");

        // Attached before the vehicle fetch below so its result can reach this view; detached
        // again in onDestroyView.
        mReminderPresenter.onAttachView(this);

        tvTitle.setText(name);

        reminderTemplates = new ArrayList<>();
        reminderTemplates = mPreferManager.getCompanyData().getReminderTemplate();
        // Position 0 becomes a placeholder with an empty value, so selecting it adds nothing to
        // the message in setMessage.
        ReminderTemplate reminderTemplate = new ReminderTemplate();
        reminderTemplate.setName(getString(R.string.select_template));
        reminderTemplate.setValue("");
        reminderTemplates.add(0, reminderTemplate);
        ArrayAdapter<ReminderTemplate> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, reminderTemplates);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        alertTemplateSpinner.setAdapter(spinnerArrayAdapter);

        // The vehicle list starts with only the placeholder; real vehicles are appended later,
        // either from the arguments or from the presenter callback.
        vehicles = new ArrayList<>();
        vehicles.add(getString(R.string.select_vehicle));
        ArrayAdapter<String> vehicleAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, vehicles);
        vehicleAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        regardingVehicleEdt.setAdapter(vehicleAdapter);

        sendDateEdt.setText(R.string.select_send_date);

        phoneEdt.setText(CommonUtil.formatPhoneNumberToDisplay(number));
        // In create mode the message starts as the value at index 0, which is the empty value of
        // the placeholder inserted above.
        if (viewMode == 0) {
            if (reminderTemplates != null && !reminderTemplates.isEmpty()) {
                messageEdt.setText(reminderTemplates.get(0).getValue());
            }
        } else {
            // Edit mode prefills from the passed Reminder: the decoded message, its own phone
            // number in place of the argument phone, and both spinners reset to their placeholders
            // without animation.
            mReminder = (Reminder) getArguments().getSerializable(REMINDER_DETAIL);
            if (mReminder != null) {
                messageEdt.setText(mReminder.getMessageDecode());
                number = CommonUtil.formatPhoneNumberToSendServer(mReminder.getClientNumber());
                phoneEdt.setText(CommonUtil.formatPhoneNumberToDisplay(number));
                alertTemplateSpinner.setSelected(false);
                alertTemplateSpinner.setSelection(0, false);
                regardingVehicleEdt.setSelected(false);
                regardingVehicleEdt.setSelection(0, false);
                // sendDate defaults to now; if the reminder carries a date, it is reformatted to
                // the server pattern, parsed back into a Date, and shown through getSendDateStr.
                Calendar calendar = Calendar.getInstance();
                sendDate = calendar.getTime();
                String sendSate = DateUtils.convertDateFormatToString(mReminder.getSendDate(), "yyyy-MM-dd'T'HH:mm:ss");
                if (TextUtils.isEmpty(sendSate)) {
                    sendDateEdt.setText(R.string.select_send_date);
                } else {
                    sendDate = DateUtils.convertStringToDateFromServer(getActivity(), sendSate);
                    calendar.setTime(sendDate);
                    sendDateEdt.setText(getSendDateStr(calendar));
                }
            }
        }

        // Vehicles come from the presenter when opened from client detail, otherwise from the
        // argument list; the adapter was built over this same vehicles list, so appending to it
        // fills the spinner.
        if (getArguments().getBoolean(IS_FROM_CLIENT_DETAIL, false)) {
            mReminderPresenter.getRegardingVehicle(clientId);
        } else {
            List<String> iVehicles = new ArrayList<>();
            if (getArguments().getStringArrayList(REGARDING_VEHICLE) != null) {
                iVehicles = getArguments().getStringArrayList(REGARDING_VEHICLE);
            }
            vehicles.addAll(iVehicles);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Toggles the field between raw server digits while editing and display format otherwise;
        // the done button normalizes whichever form is shown.
        phoneEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // If user's focus on input field, show full phone number
                phoneEdt.setText(CommonUtil.formatPhoneNumberToSendServer(phoneEdt.getText().toString()));
            } else {
                // If user's focus off, show display format
                phoneEdt.setText(CommonUtil.formatPhoneNumberToDisplay(phoneEdt.getText().toString()));
            }
        });

        // Opens the date dialog; its callback stores both the Date used for sending and the label
        // shown in the field.
        sendDateEdt.setOnClickListener(v -> {
            DialogFragmentSendDate dialogFragmentSendDate = DialogFragmentSendDate.newInstance();
            dialogFragmentSendDate.setListener((sendDate, sendDateStr) -> {
                this.sendDate = sendDate;
                sendDateEdt.setText(sendDateStr);
            });
            dialogFragmentSendDate.show(getFragmentManager(), DialogFragmentSendDate.class.getSimpleName());
        });

        // Checks run in the order phone, date, message; the first failure shows a dialog and
        // returns, so nothing reaches the presenter until all three pass.
        btnDone.setOnClickListener(v -> {
            String phone = CommonUtil.formatPhoneNumberToSendServer(phoneEdt.getText().toString());
            if (TextUtils.isEmpty(phone)) {
                showInformationDialog(getString(R.string.please_enter_a_valid_phone_number));
                return;
            }

            if (sendDate == null) {
                showInformationDialog(getString(R.string.invalid_date));
                return;
            }

            String messageStr = messageEdt.getText().toString().trim();
            if (TextUtils.isEmpty(messageStr)) {
                showInformationDialog(getString(R.string.please_enter_message));
                return;
            }

            // The date is sent as local time in the pattern yyyy-MM-dd'T'HH:mm:ss with the time
            // zone offset from DateUtils appended.
            String sendDateStr = DateUtils.convertDateFormatToString(sendDate, "yyyy-MM-dd'T'HH:mm:ss")
                    + DateUtils.getTimeZoneOffset();

            // Create mode builds a new Reminder from the fields and the client id; edit mode
            // changes the existing mReminder in place and sends it for update.
            if (viewMode == 0) {
                Reminder reminder = new Reminder();
                reminder.setClientId(clientId);
                reminder.setClientNumber(phone);
                reminder.setMessageEncode(messageStr);
                reminder.setSendDate(sendDateStr);
                mReminderPresenter.createReminder(reminder);
            } else {
                mReminder.setClientNumber(phone);
                mReminder.setMessageEncode(messageEdt.getText().toString());
                mReminder.setSendDate(sendDateStr);
                mReminderPresenter.updateReminder(mReminder);
            }
        });

        // Prevent When user scroll in edit text => Prevent default scroll layout
        messageEdt.setOnTouchListener((v, event) -> {
            // Only messages longer than 8 lines take the touch away from the parent scroll
            // container; returning false still lets the EditText handle the event itself.
            if (messageEdt.getLineCount() > 8) { // Min line to scroll
                // Set ScrollView to not intercept touch events
                // lock ScrollView on touch over EditText
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // now scroll inside the EditText
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    // unlock ScrollView on scroll action of the EditText
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
            return false;
        });

        // Both spinners rebuild the whole message through setMessage on any selection, replacing
        // whatever text is in the field.
        alertTemplateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setMessage();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        regardingVehicleEdt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setMessage();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the message from both selections: with vehicle position 2 holding Civic and a
     * template value Oil change due, the result is the regarding_your string, a space, Civic:, a
     * blank line, then Oil change due.
     */
    private void setMessage() {
        String vehicleStr = "";
        // Vehicle position 0 is the placeholder, so it adds no vehicle prefix.
        if (regardingVehicleEdt.getSelectedItemPosition() != 0) {
            String temp = getString(R.string.regarding_your) + " ";
            temp += vehicles.get(regardingVehicleEdt.getSelectedItemPosition()) + ":";
            vehicleStr = temp;
        }
        String contentStr = reminderTemplates.get(alertTemplateSpinner.getSelectedItemPosition()).getValue();
        String totalString;
        // The blank-line separator is used only when both parts are non-empty; otherwise the
        // single part, or an empty string, stands alone.
        if (!TextUtils.isEmpty(vehicleStr) && !TextUtils.isEmpty(contentStr)) {
            totalString = vehicleStr + "\n\n" + contentStr;
        } else {
            totalString = vehicleStr + contentStr;
        }
        messageEdt.setText(totalString);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_new_reminder;
    }

    /**
     * Pairs with onAttachView in initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mReminderPresenter.onDetachView();
    }

    /**
     * Delete acts only when editing an existing reminder, and asks the presenter to delete its id
     * after the user confirms with YES.
     */
    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType optionMenuType) {
        if (mReminder != null) {
            showYesNoConfirmDialog(getContext().getString(R.string.message_confirm_delete_alerts), type -> {
                if (type == EstimateDialog.TypeButtonDialog.YES) {
                    mReminderPresenter.deleteReminder(mReminder.getId());
                }
            });
        }
    }

    @Override
    public void createReminderSuccess() {
        onSuccess();
    }

    /**
     * This screen shows no list, so the list callback does nothing.
     */
    @Override
    public void getReminderListSuccess(List<Reminder> reminders) {

    }

    @Override
    public void updateReminderSuccess() {
        onSuccess();
    }

    /**
     * After a delete, leaves the screen first and then asks the listener to reload.
     */
    @Override
    public void deleteReminderSuccess() {
        onBack();
        listener.onReloadReminder();
    }

    /**
     * Shared by create and update success: reload first, then go back through the activity if the
     * fragment is still attached.
     */
    private void onSuccess() {
        listener.onReloadReminder();
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Appends the fetched vehicles after the placeholder and refreshes the spinner adapter, which
     * shares this list.
     */
    @Override
    public void getRegardingVehicleSuccess(List<String> iVehicles) {
        vehicles.addAll(iVehicles);
        ((ArrayAdapter<?>) regardingVehicleEdt.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onRequestFail(String message) {
        showInformationDialog(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Builds the field label as MM/dd/yyyy from sendDate, then at, then the time from
     * DateUtils.getTime; hour and minute come from cal, so the caller sets cal to sendDate first.
     */
    private String getSendDateStr(Calendar cal) {
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        return DateUtils.convertDateFormatToString(sendDate, "MM/dd/yyyy") + " at " + DateUtils.getTime(hour, minute);
    }
}
