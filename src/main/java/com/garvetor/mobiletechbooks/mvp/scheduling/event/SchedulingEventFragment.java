/*
 * Drives a screen for creating or editing one scheduling event. The arguments pick the mode and
 * seed either a blank event with a suggested start date or an event restored from JSON, and
 * initData then fills the date, client, location, vehicle, services, techs, alerts, notes and
 * document views from it. Each selector opens a child fragment whose callback writes the choice
 * back into mSchedulingEvent, so that one object is the working copy every handler reads and
 * edits. Saving first validates the dates and stamps start and end times, then adds the event,
 * asks for a title or a document through dialogs, or updates it, possibly after a warning when
 * services or techs differ from the lists captured at load. The presenter does the remote work and
 * calls back through the view methods, which store results, refresh the document view, or pop the
 * screen and notify the listener the caller set.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.SchedulingScrollview;
import com.garvetor.mobiletechbooks.customview.datetime.SchedulingDateTimeView;
import com.garvetor.mobiletechbooks.customview.scheduling.DocumentView;
import com.garvetor.mobiletechbooks.customview.scheduling.SchedulingAlertView;
import com.garvetor.mobiletechbooks.customview.scheduling.SelectView;
import com.garvetor.mobiletechbooks.customview.scheduling.VehicleView;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;
import com.garvetor.mobiletechbooks.model.scheduling.service.SchedulingServiceToAdapterModel;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addtimezone.AddTimeZoneFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.SchedulingAlertFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.client.SchedulingSelectClientFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesToAdapter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.tech.SchedulingAssignToFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle.SchedulingAddVehicleFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Acts as the presenter's view through the contract; the AssignUser listener is what the
 * assigned-techs adapter is built with, and its clicks do nothing here.
 */
public class SchedulingEventFragment extends BaseFragment
        implements IBaseRcvListener<AssignUser>, SchedulingEventContract.View {

    @BindView(R.id.scroll_view)
    SchedulingScrollview scrollView;
    @BindView(R.id.dateTimeViewStart)
    SchedulingDateTimeView dateTimeViewStart;
    @BindView(R.id.dateTimeViewEnd)
    SchedulingDateTimeView dateTimeViewEnd;
    @BindView(R.id.documentView)
    DocumentView documentView;
    @BindView(R.id.btn_save)
    AppCompatButton btnSave;
    @BindView(R.id.selectClientView)
    SelectView selectClientView;
    @BindView(R.id.selectEventLocationView)
    SelectView selectEventLocationView;
    @BindView(R.id.selectVehicleView)
    SelectView selectVehicleView;
    @BindView(R.id.selectAlertsView)
    SelectView selectAlertsView;
    @BindView(R.id.selectAssignView)
    SelectView selectAssignView;
    @BindView(R.id.selectServiceView)
    SelectView selectServiceView;
    @BindView(R.id.selectNotesView)
    SelectView selectNotesView;
    @BindView(R.id.selectDocumentView)
    SelectView selectDocumentView;
    @BindView(R.id.vehicleView)
    VehicleView vehicleView;
    @BindView(R.id.tv_create_document)
    AppCompatTextView tvCreateDocument;
    @BindView(R.id.tv_delete_event)
    AppCompatTextView tvDeleteEvent;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.sw_all_day)
    Switch swAllDay;
    @BindView(R.id.split_document)
    View splitDocument;
    /**
     * Bound as a pixel size and used as the start and end margin of both chip lists, assigned
     * techs and services.
     */
    @BindDimen(R.dimen.dp_17)
    int dp17;
    @BindView(R.id.tv_time_zone)
    AppCompatTextView tvTimeZone;
    @BindView(R.id.schedulingAlertView)
    SchedulingAlertView schedulingAlertView;

    /**
     * initData only builds an event for these two mode values, so callers of newInstance must pass
     * one of them.
     */
    private final static int MODE_CREATE_EVENT = 1;
    private final static int MODE_EDIT_EVENT = 2;
    private final static String EXT_MODE = "ext_mode";
    private final static String EXT_DATE = "ext_date";
    private final static String EXT_EVENT = "ext_event";

    /**
     * The single working copy of the event: picker callbacks write into it, checkValidEvent stamps
     * its times, and it is what the presenter receives on add or update.
     */
    private SchedulingEvent mSchedulingEvent;
    private int mMode = MODE_CREATE_EVENT;

    private SchedulingAssignedToAdapter mSchedulingAssignedToAdapter;
    private SchedulingServicesToAdapter mSchedulingServicesToAdapter;
    private SchedulingCreateDocumentDialog mSchedulingCreateDocumentDialog;
    private SchedulingAddTitleEventDialog mSchedulingAddTitleEventDialog;
    private SchedulingWarningEditEventDialog mSchedulingWarningEditEventDialog;

    /**
     * Set by the hosting screen to learn the outcome; the Void consumers are called with null.
     * They are dropped in onDestroyView together with the presenter link.
     */
    private Consumer<Void> mAddEventListener;
    private Consumer<SchedulingEvent> mUpdateEventListener;
    private Consumer<Void> mDeleteEventListener;

    /**
     * Copies of the services and techs as loaded in edit mode, taken in setDataEvent;
     * hasChangeDataServices and hasChangeDataTechs compare the current event against them. They
     * stay null when the loaded event had none.
     */
    private List<String> mListServicesInit;
    private List<AssignUser> mListTechsInit;

    @Inject
    SchedulingEventPresenter mPresenter;

    /**
     * The event travels as a Gson JSON string; initData reads it back only in edit mode and reads
     * the date only in create mode, so the other value may be null.
     */
    public static SchedulingEventFragment newInstance(SchedulingEvent event, Date date, int mode) {
        Bundle bundle = new Bundle();
        bundle.putString(EXT_EVENT, new Gson().toJson(event));
        bundle.putSerializable(EXT_DATE, date);
        bundle.putInt(EXT_MODE, mode);
        SchedulingEventFragment schedulingEventFragment = new SchedulingEventFragment();
        schedulingEventFragment.setArguments(bundle);
        return schedulingEventFragment;
    }

    public void setOnAddEventListener(Consumer<Void> mAddEventListener) {
        this.mAddEventListener = mAddEventListener;
    }

    public void setOnUpdateEventListener(Consumer<SchedulingEvent> mUpdateEventListener) {
        this.mUpdateEventListener = mUpdateEventListener;
    }

    public void setOnDeleteEventListener(Consumer<Void> mDeleteEventListener) {
        this.mDeleteEventListener = mDeleteEventListener;
    }

    /**
     * mPresenter is dereferenced here, so it must already be injected; the make/model data loaded
     * now is handed to the vehicle picker later through getMakeModelLocal.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
        mPresenter.initMakeModelLocal();
    }

    /**
     * Detaches the presenter and forgets the caller's listeners along with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDeleteEventListener = null;
        mUpdateEventListener = null;
        mAddEventListener = null;
        mPresenter.onDetachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scheduling_event;
    }

    /**
     * Order matters here: the event must exist before initViewDateTime writes its time zone, and
     * the two adapters must exist before setDataEvent fills them. initViewDateTime also replaces
     * any time zone that came with a loaded event by the device offset.
     */
    @Override
    protected void initData() {
        mPresenter.onAttachView(this);
        Date date = null;
        if (getArguments() != null) {
            mMode = getArguments().getInt(EXT_MODE, MODE_CREATE_EVENT);
            if (mMode == MODE_CREATE_EVENT) {
                date = (Date) getArguments().getSerializable(EXT_DATE);
            }
            if (mMode == MODE_EDIT_EVENT) {
                mSchedulingEvent = new Gson().fromJson(getArguments().getString(EXT_EVENT),SchedulingEvent.class);
            }
        }
        // Create mode starts from an empty event; edit mode keeps the one deserialized from the
        // arguments.
        if (mMode == MODE_CREATE_EVENT) {
            mSchedulingEvent = new SchedulingEvent();
        }

        // These dialogs get their click callbacks in initListener, which dereferences them, so
        // they have to be created first.
        mSchedulingCreateDocumentDialog = SchedulingCreateDocumentDialog.newInstance();
        mSchedulingAddTitleEventDialog = SchedulingAddTitleEventDialog.newInstance();
        mSchedulingWarningEditEventDialog = SchedulingWarningEditEventDialog.newInstance();
        Calendar calendar = Calendar.getInstance();

        // The date views are reset to placeholders first, so in edit mode setDataEvent overwrites
        // them with the stored times.
        initViewDateTime();
        initViewAssignTo();
        initViewService();
        // In create mode this leaves alerts disabled until both a client and a start date are
        // chosen; the start date listener and the client callback re-run it.
        checkAllowAddAlert();
        // Standard users see the assignees but cannot open the assign picker.
        selectAssignView.allowSelected(!mPresenter.isStandardUser());

        if (mMode == MODE_EDIT_EVENT) {
            tvTitle.setText(R.string.edit_event);
            tvDeleteEvent.setVisibility(View.VISIBLE);
            setDataEvent();
        } else {
            tvTitle.setText(R.string.add_event);
            tvDeleteEvent.setVisibility(View.GONE);
            showDocumentView(false);
            // The end is suggested one hour after the tapped start; a start of 23:30 gives an end
            // of 00:30 on the next day because the calendar rolls the date.
            if (date != null) {
                dateTimeViewStart.setSelectedCalendar(date, "", "");
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.HOUR, 1);
                dateTimeViewEnd.setSelectedCalendar(calendar.getTime(), "", "");
            }
        }
        // Without client-view permission the client name is disabled, since tapping it opens the
        // client detail screen.
        if (!mPresenter.isAllowViewClient()) {
            CommonUtil.toggleEnableDisableView(false, selectClientView.getTextViewClientName());
        }
    }

    /**kiem tra allow add alerts*/
    private void checkAllowAddAlert() {
        // In edit mode alerts start enabled; setDataEvent disables them again when the event has
        // no client. In create mode both a client and a start date are needed because the alert
        // screens are opened with them.
        if (mMode == MODE_CREATE_EVENT
                && (mSchedulingEvent.getClient() == null || dateTimeViewStart.getDateSelected() == null)) {
            selectAlertsView.allowSelected(false);
        } else {
            selectAlertsView.allowSelected(true);
        }
    }

    /**
     * Runs after the start date changes. The start day is parsed at midnight, so only a day after
     * today qualifies; the end view is then moved onto that day while keeping its hour and minute.
     * Example: with end showing 16:30 today and the start moved to two days later, the end becomes
     * 16:30 on that later day. Choosing today leaves the end untouched because today's midnight is
     * not after now.
     */
    private void handleStartDayEvent() {
        Date startDate = DateUtils.convertStringToDateWithFormat(dateTimeViewStart.getDateSelected(), "yyyy-MM-dd");
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(new Date());
        if (startDate.compareTo(calendarNow.getTime()) > 0) {
            String time = dateTimeViewEnd.getTimeSelected();
            // The end time text is split on ':' into hour and minute, so it must keep that shape.
            String[] arrTime = time.split(":");
            Calendar calendarTemp = Calendar.getInstance();
            calendarTemp.setTime(startDate);
            calendarTemp.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arrTime[0]));
            calendarTemp.set(Calendar.MINUTE, Integer.parseInt(arrTime[1]));
            dateTimeViewEnd.setSelectedCalendar(calendarTemp.getTime(), "", "");
        }
    }

    /**
     * Edit mode only. All-day events are parsed at UTC, matching the noon-UTC value
     * getDateTimeAllDayToSendServer writes, so the stored day is shown as is; timed events are
     * converted into the device zone.
     */
    private void setDataEvent() {
        swAllDay.setChecked(mSchedulingEvent.isAllDay());
        if (mSchedulingEvent.isAllDay()) {
            Date dateStart = DateUtils.parseDateByTimezoneUTC0(mSchedulingEvent.getStartTime());
            if (dateStart != null) {
                enableAllDay(dateStart);
                // Only the start view is filled for all-day events because enableAllDay hides the
                // end view.
                dateTimeViewStart.enableEditEventMode();
            }

        } else {
            Date dateStart = DateUtils.parseDateToLocalTimeZone(mSchedulingEvent.getStartTime());
            if (dateStart != null) {
                dateTimeViewStart.setSelectedCalendar(dateStart, "", "");
                dateTimeViewStart.enableEditEventMode();
            }
            Date dateEnd = DateUtils.parseDateToLocalTimeZone(mSchedulingEvent.getEndTime());
            if (dateEnd != null) {
                dateTimeViewEnd.setSelectedCalendar(dateEnd, "", "");
                dateTimeViewEnd.enableEditEventMode();
            }
        }
        // Besides showing the document, this asks the presenter for fresh estimate, work order or
        // client detail, which arrives in the get*Success callbacks.
        checkShowDocument();
        if (mSchedulingEvent.getClient() != null) {
            selectClientView.setClientInfo(
                    mSchedulingEvent.getClient().getName(),
                    mSchedulingEvent.getClient().getPhone(),
                    mSchedulingEvent.getClient().getEmail());
        } else {
            // An event without a client cannot open alerts, overriding the enable done by
            // checkAllowAddAlert.
            selectAlertsView.allowSelected(false);
        }
        if (mSchedulingEvent.getLocation() != null) {
            selectEventLocationView.setLabelContent(mSchedulingEvent.getLocation().getAddressDisplay());
        }
        if (mSchedulingEvent.getVehicle() != null) {
            vehicleView.setData(mSchedulingEvent.getVehicle());
            // VehicleView decides its own visibility from the vehicle data, and the label status
            // follows it.
            if (vehicleView.getVisibility() ==  View.VISIBLE) {
                selectVehicleView.setStatusLabelContent(true);
            } else {
                selectVehicleView.setStatusLabelContent(false);
            }
        }
        if (mSchedulingEvent.getServices() != null
                && !mSchedulingEvent.getServices().isEmpty()) {
            mSchedulingServicesToAdapter.setDataList(SchedulingServiceToAdapterModel.getServiceToAdapterFromServices(getContext(), mSchedulingEvent.getServices()));
            selectServiceView.showListContentView(true);
            // A separate copy, so later changes to the event's list do not alter the baseline used
            // by hasChangeDataServices.
            mListServicesInit = new ArrayList<>(mSchedulingEvent.getServices());
        }
        if (mSchedulingEvent.getUsers() != null) {
            if (!mSchedulingEvent.getUsers().isEmpty()) {
                mSchedulingAssignedToAdapter.setDataList(mSchedulingEvent.getUsers());
                selectAssignView.showListContentView(true);
                selectAssignView.setStatusLabelTitle(true);
                // Same baseline copy for techs, compared by id in hasChangeDataTechs.
                mListTechsInit = new ArrayList<>(mSchedulingEvent.getUsers());
            }

        }

        /**handle display next alert*/
        if ( mSchedulingEvent.getReminders() != null && !mSchedulingEvent.getReminders().isEmpty()) {
            // Only reminders whose send date is after now are kept, sorted ascending, and the
            // earliest is shown. Example: reminders for yesterday, tomorrow 09:00 and tomorrow
            // 08:00 show tomorrow 08:00. When all are past, displayAlert is not called and the
            // alert view keeps its layout state.
            List<SchedulingReminderItem> listReminderTimeFuture = new ArrayList<>();
            Date currentDate = new Date();
            for (SchedulingReminderItem reminderItem : mSchedulingEvent.getReminders()) {
                // Null reminders are skipped; the others must have a send date, as it is compared
                // directly.
                if (reminderItem != null && reminderItem.getSendDate().compareTo(currentDate) > 0) {
                    listReminderTimeFuture.add(reminderItem);
                }
            }
            if (!listReminderTimeFuture.isEmpty()) {
                Collections.sort(listReminderTimeFuture, (o1, o2) -> o1.getSendDate().compareTo(o2.getSendDate()));
                SchedulingReminderItem reminderItemNext = listReminderTimeFuture.get(0);
                displayAlert(reminderItemNext);
            }
        }
        if (!TextUtils.isEmpty(mSchedulingEvent.getNote())) {
            selectNotesView.setNotes(mSchedulingEvent.getNote());
        }
    }

    /**
     * Both views start with a placeholder label and 00:00; setDataEvent or the create-mode date
     * may overwrite them right after.
     */
    private void initViewDateTime() {
        dateTimeViewStart.setSelectedCalendar(null, getString(R.string.start_date), "00:00");
        dateTimeViewEnd.setSelectedCalendar(null, getString(R.string.end_date), "00:00");
        dateTimeViewStart.setDateCollapseIcon(R.drawable.ic_collapse_scheduling);
        dateTimeViewStart.setTimeCollapseIcon(R.drawable.ic_collapse_scheduling);
        dateTimeViewEnd.setDateCollapseIcon(R.drawable.ic_collapse_scheduling);
        dateTimeViewEnd.setTimeCollapseIcon(R.drawable.ic_collapse_scheduling);
        // While a time picker is open, scrolling of the page is locked so drags go to the picker
        // instead of the scroll view.
        dateTimeViewStart.setOnTouchInTimeViewListener(isShow -> scrollView.lockActionMove(isShow));
        dateTimeViewEnd.setOnTouchInTimeViewListener(isShow -> scrollView.lockActionMove(isShow));
        // The label shows the device zone's short name; the event itself stores the numeric offset
        // set below, which getTimeZone then supplies to validation and time stamping.
        tvTimeZone.setText(Calendar.getInstance().getTimeZone()
                .getDisplayName(false, TimeZone.SHORT));

        /**mac dinh time zone la Calendar.getInstance().getTimeZone()*/
        mSchedulingEvent.setTimeZone(DateUtils.getTimeZoneOffsetUTC());
    }

    /**
     * Assigned techs render as wrapping chips through a Flexbox layout; the adapter starts with no
     * data and is filled by setDataEvent or the assign picker.
     */
    private void initViewAssignTo() {
        mSchedulingAssignedToAdapter = new SchedulingAssignedToAdapter(null, this);
        selectAssignView.setMarginStartEndListContentView(dp17);
        selectAssignView.getRcvContent().setLayoutManager(new FlexboxLayoutManager(getContext()));
        selectAssignView.getRcvContent().setAdapter(mSchedulingAssignedToAdapter);
    }

    private void initViewService() {
        // Service chips are display only, so their click callback does nothing.
        mSchedulingServicesToAdapter = new SchedulingServicesToAdapter(null, (model, position) -> {});
        selectServiceView.setMarginStartEndListContentView(dp17);
        selectServiceView.getRcvContent().setLayoutManager(new FlexboxLayoutManager(getContext()));
        selectServiceView.getRcvContent().setAdapter(mSchedulingServicesToAdapter);
    }

    /**
     * When both an estimate and a work order are present, the estimate wins. Only the estimate
     * view is disabled for users without permission to view estimates.
     */
    private void checkShowDocument() {
        // 1: estimate, 2: work order, -1: no document
        int documentType;
        if (mSchedulingEvent.getEstimate() != null) {
            documentType = 1;
        } else if (mSchedulingEvent.getWorkOrder() != null) {
            documentType = 2;
        } else {
            documentType = -1;
        }
        if (documentType == 1) {
            showDocumentView(true);
            documentView.setDataEstimateDocument(mSchedulingEvent.getEstimate());
            // The summary set above is shown at once and then replaced by getDetailEstimateSuccess
            // when the full detail arrives.
            mPresenter.getEstimateDetail(mSchedulingEvent.getEstimate().get_id());
            if (!mPresenter.isAllowViewEstimate()) {
                documentView.disableView();
            }

        } else if (documentType == 2) {
            showDocumentView(true);
            documentView.setDataWorkOrderDocument(mSchedulingEvent.getWorkOrder());
            mPresenter.getWorkOrderDetail(mSchedulingEvent.getWorkOrder().get_id());
        } else {
            showDocumentView(false);
        }
    }

    /**
     * Without a document in edit mode, the create-document link appears and the client's full
     * detail is fetched; getDetailClientSuccess stores it on the event so a later estimate or work
     * order is built from the complete client, including its package. In create mode the link's
     * visibility is left as the layout has it.
     */
    private void showDocumentView(boolean isShow) {
        if (isShow) {
            splitDocument.setVisibility(View.VISIBLE);
            documentView.setVisibility(View.VISIBLE);
            selectDocumentView.setVisibility(View.VISIBLE);
            if (mMode == MODE_EDIT_EVENT) {
                tvCreateDocument.setVisibility(View.GONE);
            }
        } else {
            splitDocument.setVisibility(View.GONE);
            documentView.setVisibility(View.GONE);
            selectDocumentView.setVisibility(View.GONE);

            if (mMode == MODE_EDIT_EVENT) {
                tvCreateDocument.setVisibility(View.VISIBLE);
                if (mSchedulingEvent.getClient() != null) {
                    mPresenter.getDetailClient(mSchedulingEvent.getClient().get_id());
                }
            }
        }
    }

    /**
     * Hides the end view because all-day events take both times from the start date in
     * checkValidEvent. The switch passes a null date, keeping the start view's current day.
     */
    private void enableAllDay(Date date) {
        dateTimeViewStart.enableAllDay(date);
        dateTimeViewStart.hideCalendarTime();
        dateTimeViewEnd.hideCalendarTime();

        dateTimeViewEnd.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A new start date can unlock alerts and, for later days, moves the end date along.
        dateTimeViewStart.setOnChangeDateListener(date -> {
            checkAllowAddAlert();
            handleStartDayEvent();
        });
        // Type 1 opens the estimate and type 2 the work order, matching the codes in
        // checkShowDocument; nothing opens without a non-empty id.
        documentView.setOnClickListener(view -> {
            if (documentView.getDocumentType() == 1) {
                if (mSchedulingEvent.getEstimate() != null
                        && !TextUtils.isEmpty(mSchedulingEvent.getEstimate().get_id())) {
                    EstimateDetailFragment fragment =
                            EstimateDetailFragment.newInstance(mSchedulingEvent.getEstimate().get_id(), "");
                    ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
                }
            } else if (documentView.getDocumentType() == 2) {
                if (mSchedulingEvent.getWorkOrder() != null
                        && !TextUtils.isEmpty(mSchedulingEvent.getWorkOrder().get_id())) {
                    WorkOrderDetailFragment fragment =
                            WorkOrderDetailFragment.newInstance(mSchedulingEvent.getWorkOrder().get_id());
                    ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
                }
            }
        });
        // Turning all day off copies the start calendar into the end view, so start and end are
        // equal until the user moves the end, and checkValidEvent rejects equal times.
        swAllDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSchedulingEvent.setAllDay(isChecked);
            dateTimeViewStart.setIsAllDay(isChecked);
            if (isChecked) {
                enableAllDay(null);
            } else {
                dateTimeViewStart.disableAllDay();
                dateTimeViewStart.hideCalendarTime();
                dateTimeViewEnd.setVisibility(View.VISIBLE);
                dateTimeViewEnd.setSelectedCalendar(dateTimeViewStart.getSelectedCalendar(), "", "");
                dateTimeViewEnd.disableAllDay();
            }
        });
        // The client picker may return null to clear the client; the alert permission is then
        // re-evaluated since alerts require a client.
        selectClientView.setOnSelectedListener(view -> {
            SchedulingSelectClientFragment fragment =
                    SchedulingSelectClientFragment.newInstance(mSchedulingEvent.getClient(), client -> {
                        mSchedulingEvent.setClient(client);
                        if (client != null) {
                            selectClientView.setClientInfo(client.getName(), client.getPhone(), client.getEmail());
                        } else {
                            selectClientView.setClientInfo(null, null, null);
                        }
                        checkAllowAddAlert();
                    });
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        });
        // Name, phone and email each act on the event's current client and ignore taps when it is
        // missing.
        selectClientView.getTextViewClientName().setOnClickListener(view -> {
            onClickClientName(mSchedulingEvent.getClient());
        });
        selectClientView.getTextViewClientPhone().setOnClickListener(view -> {
            onClickClientPhone(mSchedulingEvent.getClient());
        });
        selectClientView.getTextViewClientEmail().setOnClickListener(view -> {
            onClickClientEmail(mSchedulingEvent.getClient());
        });
        selectEventLocationView.setOnSelectedListener(view -> {
            // A null location from the picker leaves the previous location in place.
            AddLocationFragment fragment = AddLocationFragment.newInstance(location -> {
                if (location != null) {
                    mSchedulingEvent.setLocation(location);
                    selectEventLocationView.setLabelContent(location.getAddressDisplay());
                }
            });
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        });
        // The picked vehicle is stored only when VehicleView becomes visible after receiving it;
        // otherwise the event's vehicle is cleared. The make/model map loaded in onCreate is
        // passed so the picker can offer choices.
        selectVehicleView.setOnSelectedListener(view -> {
            SchedulingAddVehicleFragment fragment =
                    SchedulingAddVehicleFragment.newInstance(mSchedulingEvent.getVehicle(),
                            mSchedulingEvent.getCurrencyClient(),vehicle -> {
                        vehicleView.setData(vehicle);
                        if (vehicleView.getVisibility() == View.VISIBLE) {
                            mSchedulingEvent.setVehicle(vehicle);
                            selectVehicleView.setStatusLabelContent(true);
                        } else {
                            mSchedulingEvent.setVehicle(null);
                            selectVehicleView.setStatusLabelContent(false);
                        }
                    });
            fragment.setMapMakeModel(mPresenter.getMakeModelLocal());
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        });
        // The client and current services are passed in, and the result goes through
        // handlerListServices.
        selectServiceView.setOnSelectedListener(view -> {
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(),
                    SchedulingServicesFragment.newInstance(mSchedulingEvent.getClient(),
                            mSchedulingEvent.getServices(), this::handlerListServices), true);
        });
        selectAssignView.setOnSelectedListener(view -> {
            SchedulingAssignToFragment fragment = SchedulingAssignToFragment.
                    newInstance(mSchedulingEvent.getUsers(), users -> {
                        mSchedulingEvent.setUsers(users);
                        if (users != null && !users.isEmpty()) {
                            mSchedulingAssignedToAdapter.setDataList(users);
                            selectAssignView.showListContentView(true);
                            selectAssignView.setStatusLabelTitle(true);
                        } else {
                            mSchedulingAssignedToAdapter.clear();
                            selectAssignView.showListContentView(false);
                            selectAssignView.setStatusLabelTitle(false);
                        }
                    });
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        });
        // Alerts need a start time that is not past and a client with at least an email or a
        // phone. The start time is stamped onto the event before the alert screen opens, because
        // that screen is built from it.
        selectAlertsView.setOnSelectedListener(view -> {
            if (!startTimeIsValid()) {
                return;
            }

            /**
             * kiem tra khong co email va phone thi ko cho open alerts
             */
            Client client = mSchedulingEvent.getClient();
            if (client == null) {
                return;
            }

            if (TextUtils.isEmpty(client.getEmail()) && TextUtils.isEmpty(client.getPhone())) {
                // This branch runs only when both are empty, so every condition below takes its
                // non-empty branch and the message reads phone label, then " , ", then email
                // label.
                String messageAlert = getString(R.string.scheduling_alert_detail_no_phone_email,
                        (TextUtils.isEmpty(client.getPhone()) ? getString(R.string.scheduling_alert_detail_phone_number) : "")
                        + ((TextUtils.isEmpty(client.getEmail()) && TextUtils.isEmpty(client.getPhone())) ? " , " : "")
                        + (TextUtils.isEmpty(client.getEmail()) ? getString(R.string.scheduling_alert_detail_email_address) : ""));
                showInformationDetailWrapHeight(messageAlert);
                return;
            }

            // The selected date-time text and the offset are joined with no separator, so the
            // offset must already be a ready suffix.
            mSchedulingEvent.setStartTime(dateTimeViewStart.getDateTimeSelected() + getTimeZone());
            // With existing reminders, the list screen opens and returns the whole edited list;
            // without any, the detail screen opens to create the first one.
            if (mSchedulingEvent.getReminders() != null && !mSchedulingEvent.getReminders().isEmpty()) {
                SchedulingAlertFragment fragment = SchedulingAlertFragment.
                        newInstance(mSchedulingEvent.getClient(), mSchedulingEvent.getStartTime(),
                                mSchedulingEvent.getReminders(),
                                mSchedulingEvent.getTimeZone(),
                                (reminder, reminderList) -> {
                                    mSchedulingEvent.setReminders(reminderList);
                                    /**handle display next alert*/
                                    displayAlert(reminder);
                                });
                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
            } else {
                // A fresh list is set so the detail callback can append to it.
                mSchedulingEvent.setReminders(new ArrayList<>());
                SchedulingAlertDetailFragment fragment = SchedulingAlertDetailFragment.
                        newInstance(mSchedulingEvent.getClient(), mSchedulingEvent.getStartTime(),
                                mSchedulingEvent.getTimeZone(),(reminderItem) -> {
                            mSchedulingEvent.getReminders().add(reminderItem);
                            /**handle display next alert*/
                            displayAlert(reminderItem);
                        });
                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
            }
        });
        selectNotesView.setOnEnterNotesListener(view -> {
            SchedulingNoteFragment fragment = SchedulingNoteFragment.newInstance(mSchedulingEvent.getNote());
            // The notes are stored exactly as returned; the delete flag does not change the
            // handling.
            fragment.setOnSaveNoteListener((notes, isDelete) -> {
                mSchedulingEvent.setNote(notes);
                selectNotesView.setNotes(notes);
            });
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        });
        // Used in the create flow: button 1 saves the event without a document, and the other
        // button creates an estimate for document type 1 or a work order otherwise. Their success
        // callbacks then add the event in create mode.
        mSchedulingCreateDocumentDialog.setOnClickListener((typeButton, documentType) -> {
            if (typeButton == 1) {
                addEvent();
            } else {
                if (documentType == 1) {
                    createEstimate();
                } else {
                    createWorkOrder();
                }
            }
        });
        // The title dialog appears when the event has neither client nor vehicle; its title
        // becomes the event name before adding.
        mSchedulingAddTitleEventDialog.setOnClickListener(title -> {
            mSchedulingEvent.setName(title);
            addEvent();
        });
        tvTimeZone.setOnClickListener(view -> {
            AddTimeZoneFragment addTimeZoneFragment = AddTimeZoneFragment.newInstance();
            // The server offset goes into the event, where getTimeZone reads it for validation and
            // for the start and end suffix; the label shows the readable name.
            addTimeZoneFragment.setOnSaveTimezoneListener(timeZoneModel -> {
                mSchedulingEvent.setTimeZone(timeZoneModel.getOffsetServer());
                tvTimeZone.setText(timeZoneModel.getDisplay());
            });
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(),
                    addTimeZoneFragment, true);
        });
        // Edit-mode path: a new dialog instance is used, button 1 just closes it, and the created
        // document is attached by the success callbacks without saving the event.
        tvCreateDocument.setOnClickListener(view -> {
            if (canClick()) {
                SchedulingCreateDocumentDialog createDocumentDialog = new SchedulingCreateDocumentDialog();
                createDocumentDialog.setOnClickListener((typeButton, documentType) -> {
                    if (typeButton == 1) {
                        return;
                    }
                    if (documentType == 1) {
                        createEstimate();
                    } else {
                        createWorkOrder();
                    }
                });
                if (getFragmentManager() != null) {
                    createDocumentDialog.showDialog(getFragmentManager());
                }
            }
        });
        // Confirming the services or techs warning sends the update that checkUpdateEvent held
        // back.
        mSchedulingWarningEditEventDialog.setOnClickListener((v) -> {
            mPresenter.updateEvent(mSchedulingEvent);
        });
    }

    /**
     * Needs a client and a visible vehicle. The services are written into the event's own vehicle
     * as internal notes and the client's package is set on it, so these changes remain on the
     * event after the work order is created.
     */
    private void createWorkOrder() {
        if (isValidCreateDocument()) {
            WorkOrderDetail workOrderDetail = new WorkOrderDetail();
            workOrderDetail.setClient(new EstimateClient(mSchedulingEvent.getClient()));

            if (mSchedulingEvent.getServices() != null
                    && !mSchedulingEvent.getServices().isEmpty()) {
                mSchedulingEvent.getVehicle().setInternalNotes(CommonUtil.getStringList(mSchedulingEvent.getServices()));
            }

            /**them package client*/
            if (mSchedulingEvent.getClient().getPackageClient() != null) {
                mSchedulingEvent.getVehicle().setPackageVehicle(mSchedulingEvent.getClient().getPackageClient());
            }

            workOrderDetail.setVehicle(mSchedulingEvent.getVehicle());
            mPresenter.createWorkOrder(workOrderDetail);
        }
    }

    /**
     * Same preparation as createWorkOrder, with the vehicle sent as a one-element list of
     * vehicles.
     */
    private void createEstimate() {
        if (isValidCreateDocument()) {
            EstimateDetail estimateDetail = new EstimateDetail();
            estimateDetail.setClient(new EstimateClient(mSchedulingEvent.getClient()));

            if (mSchedulingEvent.getServices() != null && !mSchedulingEvent.getServices().isEmpty()) {
                mSchedulingEvent.getVehicle().setInternalNotes(CommonUtil.getStringList(mSchedulingEvent.getServices()));
            }
            /**them package client vao estimate*/
            if (mSchedulingEvent.getClient().getPackageClient() != null) {
                mSchedulingEvent.getVehicle().setPackageVehicle(mSchedulingEvent.getClient().getPackageClient());
            }

            estimateDetail.setVehicles(Lists.newArrayList(mSchedulingEvent.getVehicle()));
            mPresenter.createEstimate(estimateDetail);
        }
    }

    /**
     * The event keeps the list as given, possibly null or empty; an empty result clears the chips
     * and hides the list.
     */
    private void handlerListServices(List<String> modelList) {
        mSchedulingEvent.setServices(modelList);
        if (modelList != null && !modelList.isEmpty()) {
            mSchedulingServicesToAdapter.setDataList(SchedulingServiceToAdapterModel.getServiceToAdapterFromServices(getContext(), modelList));
            selectServiceView.showListContentView(true);
        } else {
            mSchedulingServicesToAdapter.clear();
            selectServiceView.showListContentView(false);
        }
    }

    /**
     * The same start checks as checkValidEvent, without end checks and without stamping; used
     * before opening alerts. For all-day, the chosen day stays valid until 23:59:59 in the
     * selected zone, so picking today at 18:00 still passes.
     */
    private boolean startTimeIsValid() {
        if (swAllDay.isChecked()) {
            /**kiem tra ngay da chon chua qua het (23:59:59) trong truong hop allDay*/
            if (DateUtils.isPastTimeWithTimeZone(dateTimeViewStart.getDateSelected() + "T23:59:59", getTimeZone())) {
                showInformationDetailDialog(getString(R.string.invalid_time));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(dateTimeViewStart.getDateSelected())) {
                showInformationDetailDialog(getString(R.string.pls_select_start_time));
                return false;
            }
            /**kiem tra time truoc hien tai*/
            if (DateUtils.isPastTimeWithTimeZone(dateTimeViewStart.getDateTimeSelected(), getTimeZone())) {
                showInformationDetailDialog(getString(R.string.invalid_event_start_time));
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // Guards against a click arriving after the fragment lost its activity.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_delete_event)
    public void onDeleteEventClick() {
        // The buttons are listed OK then Cancel through an initializer on an anonymous list; only
        // OK deletes, by the event id.
        showCommonDialog(getString(R.string.confirm_delete_event), new ArrayList<String>() {
                    {
                        add(EstimateDialog.TypeButtonDialog.OK.getValue());
                        add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
                    }
                }, typeButtonDialog -> {
                    if (typeButtonDialog == EstimateDialog.TypeButtonDialog.OK) {
                        mPresenter.deleteEvent(mSchedulingEvent.get_id());
                    }
                }
        );
    }

    /**
     * Validation stamps the times first. Create mode then goes through checkValidAddEvent, which
     * may only open a dialog; edit mode without a document (type -1) updates directly, and with
     * one it may warn first.
     */
    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        if (!canClick()) {
            return;
        }
        if (!checkValidEvent()) {
            return;
        }
        if (mMode == MODE_CREATE_EVENT) {
            if (checkValidAddEvent()) {
                addEvent();
            }
        } else {
            if (documentView.getDocumentType() == -1) {
                mPresenter.updateEvent(mSchedulingEvent);
            } else {
                checkUpdateEvent();
            }
        }
    }

    /**
     * Example: services unchanged and one tech swapped gives message type 3, and the update waits
     * for the dialog's confirm in initListener.
     */
    private void checkUpdateEvent() {
        // message type 1: services and techs changed, 2: services changed, 3: techs changed
        if (hasChangeDataServices() && hasChangeDataTechs()) {
            mSchedulingWarningEditEventDialog.setMessage(getContext(), 1, documentView.getDocumentType());
            mSchedulingWarningEditEventDialog.showDialog(getFragmentManager());
        } else if (hasChangeDataServices()) {
            mSchedulingWarningEditEventDialog.setMessage(getContext(), 2, documentView.getDocumentType());
            mSchedulingWarningEditEventDialog.showDialog(getFragmentManager());
        } else if (hasChangeDataTechs()) {
            mSchedulingWarningEditEventDialog.setMessage(getContext(), 3, documentView.getDocumentType());
            mSchedulingWarningEditEventDialog.showDialog(getFragmentManager());
        } else {
            mPresenter.updateEvent(mSchedulingEvent);
        }
    }

    /**
     * Compares without regard to order or case: sizes first, then each original item must appear
     * in the new list. Example: Oil, Brakes against brakes, oil is no change. Because only that
     * direction is checked, Oil, Oil against Oil, Tires also counts as no change. With no
     * baseline, any non-empty current list counts as a change.
     */
    public boolean hasChangeDataServices() {
        if (mListServicesInit != null && !mListServicesInit.isEmpty()) {
            if (mListServicesInit.size() != mSchedulingEvent.getServices().size()) {
                return true;
            }
            for (String item : mListServicesInit) {
                boolean itemStillExits = false;
                for (String itemNew : mSchedulingEvent.getServices()) {
                    if (item.equalsIgnoreCase(itemNew)) {
                        itemStillExits = true;
                        break;
                    }
                }
                if (!itemStillExits) {
                    return true;
                }
            }
            return false;
        } else {
            if (mSchedulingEvent.getServices() != null && !mSchedulingEvent.getServices().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as hasChangeDataServices, matching techs by id ignoring case; with no baseline,
     * any assigned tech counts as a change.
     */
    public boolean hasChangeDataTechs() {
        if (mListTechsInit != null && !mListTechsInit.isEmpty()) {
            if (mListTechsInit.size() != mSchedulingEvent.getUsers().size()) {
                return true;
            }
            for (AssignUser item : mListTechsInit) {
                boolean itemStillExits = false;
                for (AssignUser itemNew : mSchedulingEvent.getUsers()) {
                    if (item.get_id().equalsIgnoreCase(itemNew.get_id())) {
                        itemStillExits = true;
                        break;
                    }
                }
                if (!itemStillExits) {
                    return true;
                }
            }
            return false;
        } else {
            if (mSchedulingEvent.getUsers() != null && !mSchedulingEvent.getUsers().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false whenever it opens a dialog; the event is then added from that dialog's
     * callback. With neither client nor vehicle the inner test reduces to having a fragment
     * manager, so the title dialog is shown and false returned, and true comes back only when no
     * fragment manager exists. With a client or vehicle, the create-document dialog is shown.
     */
    private boolean checkValidAddEvent() {
        if (mSchedulingEvent.getClient() == null && mSchedulingEvent.getVehicle() == null) {
            if (mSchedulingEvent.getClient() == null &&
                    (mSchedulingEvent.getVehicle() == null || !vehicleView.hasVehicle())
                    && getFragmentManager() != null) {
                mSchedulingAddTitleEventDialog.showDialog(getFragmentManager());
                return false;
            }
            return true;
        } else {
            if (getFragmentManager() != null) {
                mSchedulingCreateDocumentDialog.showDialog(getFragmentManager());
            }
            return false;
        }
    }

    /**
     * lay ve time zone client select
     */
    private String getTimeZone() {
        // Normally set by initViewDateTime or the time zone picker; an empty value falls back to
        // the device offset.
        if (TextUtils.isEmpty(mSchedulingEvent.getTimeZone())) {
            /**nghia la default khong chon view timeZone*/
            return DateUtils.getTimeZoneOffsetUTC();
        } else {
            return mSchedulingEvent.getTimeZone();
        }
    }

    /**get date time luc goi server neu cai dat all day event*/
    private String getDateTimeAllDayToSendServer(String dateSelected, boolean isStartTime) {
        // Both start and end of an all-day event become noon at UTC on the chosen day, which
        // setDataEvent parses back at UTC.
        return dateSelected + "T12:00:00+00:00";
    }

    /**
     * Checks run in order: start missing, end missing, start past, end past, end not after start.
     * Each failure shows one message and returns false, and the times are stamped only when all
     * pass. Example: start and end both 10:00 compare equal, giving 0, and are rejected.
     */
    private boolean checkValidEvent() {
        if (swAllDay.isChecked()) {
            /**kiem tra ngay da chon chua qua het (23:59:59) trong truong hop allDay*/
            if (DateUtils.isPastTimeWithTimeZone(dateTimeViewStart.getDateSelected() + "T23:59:59", getTimeZone())) {
                showInformationDetailDialog(getString(R.string.invalid_time));
                return false;
            }
            mSchedulingEvent.setStartTime(getDateTimeAllDayToSendServer(dateTimeViewStart.getDateSelected(), true));
            mSchedulingEvent.setEndTime(getDateTimeAllDayToSendServer(dateTimeViewStart.getDateSelected(), false));
        } else {
            if (TextUtils.isEmpty(dateTimeViewStart.getDateSelected())) {
                showInformationDetailDialog(getString(R.string.pls_select_start_time));
                return false;
            }
            if (TextUtils.isEmpty(dateTimeViewEnd.getDateSelected())) {
                showInformationDetailDialog(getString(R.string.pls_select_end_time));
                return false;
            }
            /**kiem tra time truoc hien tai*/
            if (DateUtils.isPastTimeWithTimeZone(dateTimeViewStart.getDateTimeSelected(), getTimeZone())) {
                showInformationDetailDialog(getString(R.string.invalid_event_start_time));
                return false;
            }
            if (DateUtils.isPastTimeWithTimeZone(dateTimeViewEnd.getDateTimeSelected(), getTimeZone())) {
                showInformationDetailDialog(getString(R.string.invalid_event_end_time));
                return false;
            }
            /**kiem tra end time > start time*/
            if (DateUtils.compareDateToDate(DateUtils.parseDateByFormatServer(dateTimeViewEnd.getDateTimeSelected()),
                    DateUtils.parseDateByFormatServer(dateTimeViewStart.getDateTimeSelected())) <= 0) {
                showInformationDetailDialog(getString(R.string.invalid_event_start_end_time));
                return false;
            }

            mSchedulingEvent.setStartTime(dateTimeViewStart.getDateTimeSelected() + getTimeZone());
            mSchedulingEvent.setEndTime(dateTimeViewEnd.getDateTimeSelected() + getTimeZone());
        }
        return true;
    }

    private void addEvent() {
        mPresenter.addEvent(mSchedulingEvent);
    }

    /**
     * A vehicle counts only when VehicleView is visible, matching how the vehicle picker callback
     * decides whether to store it.
     */
    private boolean isValidCreateDocument() {
        if (mSchedulingEvent.getClient() == null) {
            showInformationDetailDialog(getString(R.string.message_you_must_select_client_and_vehicle_to_create_document));
            return false;
        }
        if (mSchedulingEvent.getVehicle() == null
                || vehicleView.getVisibility() != View.VISIBLE) {
            showInformationDetailDialog(getString(R.string.message_you_must_select_client_and_vehicle_to_create_document));
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(AssignUser item, int action) {

    }

    /**
     * In create mode the estimate was requested from the save flow, so the event is added now with
     * it attached; in edit mode it is only shown and is saved with the next update.
     */
    @Override
    public void createEstimateSuccess(EstimateDetail response) {
        mSchedulingEvent.setEstimate(response);
        if (mMode == MODE_CREATE_EVENT) {
            addEvent();
        } else {
            showDocumentView(true);
            documentView.setDataEstimateDocument(response);
        }
    }

    /**
     * Same flow as createEstimateSuccess for a work order.
     */
    @Override
    public void createWorkOrderSuccess(WorkOrderDetail response) {
        mSchedulingEvent.setWorkOrder(response);
        if (mMode == MODE_CREATE_EVENT) {
            addEvent();
        } else {
            showDocumentView(true);
            documentView.setDataWorkOrderDocument(response);
        }
    }

    @Override
    public void addEventSuccess(SchedulingEvent response) {
        // A work order message takes precedence when both documents are present.
        if (response.getWorkOrder() != null) {
            showInformationDetailDialog(getString(R.string.wo_successfully_created));
        } else if (response.getEstimate() != null) {
            showInformationDetailDialog(getString(R.string.estimate_successfully_created));
        }
        // Stops if the fragment has no activity, so neither listener nor back press runs then.
        if (getActivity() == null) return;
        if (mAddEventListener != null) {
            mAddEventListener.accept(null);
        }
        KeyboardUtil.hideSoftInput(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * Passes the saved event to the caller before leaving the screen.
     */
    @Override
    public void updateEventSuccess(SchedulingEvent response) {
        if (getActivity() == null) return;
        if (mUpdateEventListener != null) {
            mUpdateEventListener.accept(response);
        }
        KeyboardUtil.hideSoftInput(getActivity());
        getActivity().onBackPressed();
    }

    @Override
    public void deleteEventSuccess() {
        if (getActivity() == null) return;
        if (mDeleteEventListener != null) {
            mDeleteEventListener.accept(null);
        }
        getActivity().onBackPressed();
    }

    @Override
    public void getDetailEstimateSuccess(EstimateDetail response) {
        documentView.setDataEstimateDocument(response);
    }

    @Override
    public void getDetailWorkOrderSuccess(WorkOrderDetail response) {
        documentView.setDataWorkOrderDocument(response);
    }

    /**
     * Replaces the client summary with the full record fetched from showDocumentView, so document
     * creation uses complete client data.
     */
    @Override
    public void getDetailClientSuccess(Client client) {
        mSchedulingEvent.setClient(client);
    }

    @Override
    public void requestFail(String message) {
        showInformationDialog(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    private void onClickClientName(Client client) {
        if (client == null) {
            return;
        }
        // Opens the client in view-only detail mode.
        int clientMode = ClientDetailFragment.ClientMode.VIEW_DETAIL.getCode();
        ClientDetailFragment clientDetailFragment = ClientDetailFragment.newInstance(client.get_id(), clientMode);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), clientDetailFragment, true);
    }

    private void onClickClientEmail(Client client) {
        if (client == null || TextUtils.isEmpty(client.getEmail())) {
            return;
        }
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email; the
        // chooser title is left empty.
        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SENDTO);
        Uri data = Uri.fromParts("mailto", client.getEmail(), null);
        emailIntent.setData(data);
        startActivity(Intent.createChooser(emailIntent, ""));
    }

    private void onClickClientPhone(Client client) {
        if (client == null || TextUtils.isEmpty(client.getPhone())) {
            return;
        }
        // ACTION_DIAL only pre-fills the dialer and does not place the call, so no call permission
        // is needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.fromParts("tel", client.getPhone(), null);
        dialIntent.setData(data);
        startActivity(dialIntent);
    }

    /**add alert cho event*/
    private void displayAlert(SchedulingReminderItem reminderItem) {
        // A null reminder hides the alert view and resets the label status.
        if (reminderItem != null) {
            schedulingAlertView.setSchedulingAlertReminder(reminderItem);
            schedulingAlertView.setVisibility(View.VISIBLE);
            selectAlertsView.setStatusLabelContent(true);
        } else {
            schedulingAlertView.setVisibility(View.GONE);
            selectAlertsView.setStatusLabelContent(false);
        }
    }
}
