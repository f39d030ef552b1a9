/*
 * Shows one scheduling event read-only: time, client, location, linked estimate or work order,
 * vehicle, services, assigned users, the next future reminder and the note. The event comes in
 * through the fragment arguments and is drawn by setDataEvent. The presenter fetches document and
 * client details and creates documents, and it answers through the contract View callbacks at the
 * bottom of the class. Editing opens SchedulingEventFragment, whose callbacks replace the shown
 * event and set hasChangeData. onBack then reports that flag to the listener. The presenter's
 * permission level decides whether the edit menu and document creation are enabled.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.common.collect.Lists;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.scheduling.DocumentView;
import com.garvetor.mobiletechbooks.customview.scheduling.SchedulingAlertView;
import com.garvetor.mobiletechbooks.customview.scheduling.VehicleView;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;
import com.garvetor.mobiletechbooks.model.scheduling.service.SchedulingServiceToAdapterModel;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingAssignedToAdapter;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingCreateDocumentDialog;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingEventFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesToAdapter;
import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Also acts as the click listener for the assigned-user adapter, but those clicks do nothing.
 */
public class SchedulingViewEventFragment extends FragmentWithNavigationBar implements IBaseRcvListener<AssignUser>,
        SchedulingViewEventContract.View {

    /**
     * Field-injected through the members injector; it has to be set before onCreate runs, because
     * onCreate calls onAttachView on it.
     */
    @Inject
    SchedulingViewEventPresenter mPresenter;
    @BindView(R.id.tv_time_event)
    AppCompatTextView tvTimeEvent;
    @BindView(R.id.tv_client_name)
    AppCompatTextView tvClientName;
    @BindView(R.id.tv_client_phone)
    AppCompatTextView tvClientPhone;
    @BindView(R.id.tv_client_email)
    AppCompatTextView tvClientEmail;
    @BindView(R.id.tv_document)
    AppCompatTextView tvDocument;
    @BindView(R.id.tv_create_document)
    AppCompatTextView tvCreateDocument;
    @BindView(R.id.documentView)
    DocumentView documentView;
    @BindView(R.id.vehicleView)
    VehicleView vehicleView;
    @BindView(R.id.rcv_service)
    RecyclerView rcvService;
    @BindView(R.id.rcv_assign)
    RecyclerView rcvAssign;
    /**
     * Used as the start and end margin for both recycler views.
     */
    @BindDimen(R.dimen.dp_17)
    int dp17;
    @BindView(R.id.tv_event_location)
    AppCompatTextView tvEventLocation;
    @BindView(R.id.schedulingAlertView)
    SchedulingAlertView schedulingAlertView;
    @BindView(R.id.tv_note)
    AppCompatTextView tvNote;

    private SchedulingAssignedToAdapter mSchedulingAssignedToAdapter;
    private SchedulingServicesToAdapter mSchedulingServicesToAdapter;
    /**
     * The event being shown. The edit callback and updateEventSuccess replace it, and the document
     * and client success callbacks modify it in place. The click handlers dereference it without a
     * null check.
     */
    private SchedulingEvent mSchedulingEvent;

    /**
     * Set to true after an edit, a delete or a successful event update, and never reset; onBack
     * passes it to mHasChangeDataListener.
     */
    private boolean hasChangeData;

    private Consumer<Boolean> mHasChangeDataListener;

    public SchedulingViewEventFragment() {
    }

    /**
     * Stores the event as a Serializable under the same key initData reads back, so
     * SchedulingEvent must implement Serializable.
     */
    public static SchedulingViewEventFragment newInstance(SchedulingEvent event) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ext_event_selected", event);
        SchedulingViewEventFragment fragment = new SchedulingViewEventFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The consumer is called from onBack with whether anything changed while this screen was open.
     */
    public void setOnHasChangeDataListener(Consumer<Boolean> hasChangeDataListener) {
        mHasChangeDataListener = hasChangeDataListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData attaches the view again after the layout is bound.
        mPresenter.onAttachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone the listener is dropped, so a later onBack reports nothing.
        mHasChangeDataListener = null;
        mPresenter.onDetachView();
    }

    /**
     * The edit icon is always shown; it is only disabled when isAllowEditEvent says no.
     */
    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setTopTitle(R.string.view_event);
        navigationBar.setTopTitleColor(R.color.black);
        navigationBar.setTitleAllCaps(true);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        getNormalTopNavigationBar().setOptionMenuIcon(R.drawable.ic_edit_scheduling);
        getNormalTopNavigationBar().setShowOptionMenu(true);
        if (!isAllowEditEvent()) {
            getNormalTopNavigationBar().disableOptionMenu();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_scheduling_view_event;
    }

    /**
     * Three limited permission levels are refused before the event is even checked, and a missing
     * event is refused next. STANDARD may edit only events it owns, and PREMIER may edit events it
     * owns or is assigned to. Every other permission value is allowed, so a user with PREMIER who
     * is only assigned gets true.
     */
    private boolean isAllowEditEvent() {
        int permission = mPresenter.getPermission();
        if (permission == Permission.LIMITED_PERMISSION
                || permission == Permission.BASIC
                || permission == Permission.LIMITED_PERMISSION_V2) {
            return false;
        }

        if (mSchedulingEvent == null) return false;

        if (permission == Permission.STANDARD) {
            return mSchedulingEvent.isOwnerEvent(mPresenter.getCurrentUserId());
        } else if (permission == Permission.PREMIER) {
            return mSchedulingEvent.isOwnerEvent(mPresenter.getCurrentUserId())
                    || mSchedulingEvent.isAssignedToEvent(mPresenter.getCurrentUserId());
        } else {
            return true;
        }
    }

    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType menuType) {
        // Permission is checked again at click time, against the event as it is now.
        if (!isAllowEditEvent()) return;

        if (mSchedulingEvent != null) {
            // The update callback swaps in the edited event and redraws the screen; the delete
            // callback marks a change and leaves this screen through onBack, so the listener hears
            // about it.
            SchedulingEventFragment fragment = SchedulingEventFragment.newInstance(mSchedulingEvent,
                    null, 2);
            fragment.setOnUpdateEventListener(event -> {
                hasChangeData = true;
                mSchedulingEvent = event;
                setDataEvent(mSchedulingEvent);
            });
            fragment.setOnDeleteEventListener(ignored -> {
                hasChangeData = true;
                onBack();
            });
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
        }
    }

    /**
     * The event is read before anything is drawn. Both adapters must exist before setDataEvent,
     * because setDataEvent calls clear on them.
     */
    @Override
    protected void initData() {
        mPresenter.onAttachView(this);
        if (getArguments() != null) {
            mSchedulingEvent = (SchedulingEvent) getArguments().getSerializable("ext_event_selected");
        }
        initAssigns();
        initService();
        setDataEvent(mSchedulingEvent);

        // A user who may not view clients gets a disabled client name, so it cannot open the
        // client screen.
        if (!mPresenter.isAllowViewClient()) {
            CommonUtil.toggleEnableDisableView(false, tvClientName);
        }
    }

    /**
     * A Flexbox manager wraps the user items onto new rows. The adapter starts with no data and is
     * filled by setDataEvent.
     */
    private void initAssigns() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rcvAssign.getLayoutParams();
        params.setMarginEnd(dp17);
        params.setMarginStart(dp17);
        rcvAssign.setLayoutParams(params);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        rcvAssign.setLayoutManager(flexboxLayoutManager);
        mSchedulingAssignedToAdapter = new SchedulingAssignedToAdapter(null, this);
        rcvAssign.setAdapter(mSchedulingAssignedToAdapter);
    }

    private void initService() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rcvService.getLayoutParams();
        params.setMarginEnd(dp17);
        params.setMarginStart(dp17);
        rcvService.setLayoutParams(params);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        rcvService.setLayoutManager(flexboxLayoutManager);
        // Tapping a service item does nothing on this screen.
        mSchedulingServicesToAdapter = new SchedulingServicesToAdapter(null, (schedulingServiceToAdapterModel, position) -> {
        });
        rcvService.setAdapter(mSchedulingServicesToAdapter);
    }

    /**
     * A null event leaves every view as it was. Client, location, vehicle and note are only
     * written when present, so on a redraw those views keep their earlier content when the new
     * event lacks them.
     */
    private void setDataEvent(SchedulingEvent event) {
        if (event == null) return;
        tvTimeEvent.setText(event.getStringTimeEventDisplay(getContext()));
        if (event.getClient() != null) {
            setClientInfo(event.getClient().getName(), event.getClient().getPhone(), event.getClient().getEmail());
        }
        if (event.getLocation() != null) {
            tvEventLocation.setText(event.getLocation().getAddressDisplay());
            // The click handler captures this event, so the map shows the location of the event
            // drawn last.
            tvEventLocation.setOnClickListener(view -> showLocationOfEventByGoogleMap(event));
        }
        setDocument(event);
        if (event.getVehicle() != null) {
            vehicleView.setData(event.getVehicle());
        }
        // Both lists are cleared before they are refilled, so a redraw after an edit does not add
        // to the old items; a null or empty list leaves them empty.
        mSchedulingServicesToAdapter.clear();
        if (event.getServices() != null && !event.getServices().isEmpty()) {
            mSchedulingServicesToAdapter.setDataList(SchedulingServiceToAdapterModel.getServiceToAdapterFromServices(getContext(), event.getServices()));
        }
        mSchedulingAssignedToAdapter.clear();
        if (event.getUsers() != null && !event.getUsers().isEmpty()) {
            mSchedulingAssignedToAdapter.setDataList(event.getUsers());
        }
        setAlerts(event);
        if (!TextUtils.isEmpty(event.getNote())) {
            tvNote.setText(event.getNote());
        }
    }

    /**
     * With coordinates the URI centres on them and searches the encoded address, for example lat
     * 10.5, long 20.25 and address "A B" give "geo:10.5,20.25?z=16&q=A%20B". Without coordinates
     * it uses 0,0 and only the address query at zoom 16.
     */
    private void showLocationOfEventByGoogleMap(SchedulingEvent event) {
        if (getActivity() != null) {
            String showWhere;
            if (event.getLocation().getGeoLocation() != null && event.getLocation().getGeoLocation().getLatLong() != null) {
                Pair latLong = event.getLocation().getGeoLocation().getLatLong();
                showWhere = "geo:" + latLong.first + "," + latLong.second
                        + "?z=16&q=" + Uri.encode(event.getLocation().getAddressDisplay());
            } else {
                showWhere = "geo:0,0?z=16&q=" + Uri.encode(event.getLocation().getAddressDisplay());
            }
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(showWhere));
            // Limit to google maps
            i.setPackage("com.google.android.apps.maps");
            // Resolving first avoids the ActivityNotFoundException that startActivity throws when
            // no matching app exists.
            if (i.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(i);
            } else {
                // Google Maps isn't installed on the device
                showInformationDetailDialog(getString(R.string.pls_install_google_map));
            }
        }
    }

    /**
     * Keeps only reminders whose send date is strictly after now, sorts them oldest first and
     * shows the first. For example, reminders at now minus 1h, now plus 2h and now plus 1h keep
     * the last two and show now plus 1h. Null items are skipped, and the view is hidden when
     * nothing remains.
     */
    private void setAlerts(@NonNull SchedulingEvent event) {
        if (event.getReminders() == null || event.getReminders().isEmpty()) {
            schedulingAlertView.setVisibility(View.GONE);
        } else {
            List<SchedulingReminderItem> filterList = new ArrayList<>();
            Date currentDate = new Date();
            for (SchedulingReminderItem item : event.getReminders()) {
                if (item != null && item.getSendDate().compareTo(currentDate) > 0) {
                    filterList.add(item);
                }
            }

            if (!filterList.isEmpty()) {
                Collections.sort(filterList, (schedulingReminderItem, other) ->
                        schedulingReminderItem.getSendDate().compareTo(other.getSendDate()));
                schedulingAlertView.setSchedulingAlertReminder(filterList.get(0));
                schedulingAlertView.setVisibility(View.VISIBLE);
            } else {
                schedulingAlertView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An estimate takes precedence when the event has both an estimate and a work order. The
     * summary is drawn at once and then refreshed by getDetailEstimateSuccess or
     * getDetailWorkOrderSuccess. With no document the create button shows, and the client is
     * reloaded only if a vehicle is also set; that is the same pair creation needs.
     */
    private void setDocument(SchedulingEvent event) {
        // 1 = estimate, 2 = work order, -1 = no document
        int documentType;
        if (event.getEstimate() != null) {
            documentType = 1;
        } else {
            if (event.getWorkOrder() != null) {
                documentType = 2;
            } else {
                documentType = -1;
            }
        }
        if (documentType == 1) {
            showDocumentView(true);
            documentView.setDataEstimateDocument(event.getEstimate());
            mPresenter.getEstimateDetail(event.getEstimate().get_id());
            // The estimate summary stays visible, but it is disabled for users who may not view
            // estimates.
            if (!mPresenter.isAllowViewEstimate()) {
                documentView.disableView();
            }
        } else {
            if (documentType == 2) {
                showDocumentView(true);
                documentView.setDataWorkOrderDocument(event.getWorkOrder());
                mPresenter.getWorkOrderDetail(event.getWorkOrder().get_id());
            } else {
                showDocumentView(false);
                if (event.getClient() != null && event.getVehicle() != null) {
                    // getDetailClientSuccess replaces the event's client, so document creation
                    // later sees the full client, including its package.
                    mPresenter.getDetailClient(event.getClient().get_id());
                }
            }
        }
    }

    /**
     * Either the create button or the document label and view is visible, never both.
     */
    private void showDocumentView(boolean isShow) {
        if (isShow) {
            tvCreateDocument.setVisibility(View.GONE);
            tvDocument.setVisibility(View.VISIBLE);
            documentView.setVisibility(View.VISIBLE);
        } else {
            tvCreateDocument.setVisibility(View.VISIBLE);
            tvDocument.setVisibility(View.GONE);
            documentView.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three fields is hidden when its value is null or empty, and shown with its text
     * otherwise.
     */
    public void setClientInfo(String clientName, String clientPhone, String clientEmail) {
        tvClientName.setText(TextUtils.isEmpty(clientName) ? "" : clientName);
        tvClientName.setVisibility(TextUtils.isEmpty(clientName) ? View.GONE : View.VISIBLE);
        tvClientPhone.setText(TextUtils.isEmpty(clientPhone) ? "" : clientPhone);
        tvClientPhone.setVisibility(TextUtils.isEmpty(clientPhone) ? View.GONE : View.VISIBLE);
        tvClientEmail.setText(TextUtils.isEmpty(clientEmail) ? "" : clientEmail);
        tvClientEmail.setVisibility(TextUtils.isEmpty(clientEmail) ? View.GONE : View.VISIBLE);
    }

    /**
     * documentView reports which document type it holds. The matching detail screen only opens
     * when the event still has that document with a non-empty id.
     */
    @Override
    protected void initListener() {
        super.initListener();
        documentView.setOnClickListener(v -> {
            if (documentView.getDocumentType() == 1) {
                if (mSchedulingEvent.getEstimate() == null
                        || TextUtils.isEmpty(mSchedulingEvent.getEstimate().get_id())) return;
                EstimateDetailFragment fragment = EstimateDetailFragment.newInstance(
                        mSchedulingEvent.getEstimate().get_id(), "");
                ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
            } else {
                if (documentView.getDocumentType() == 2) {
                    if (mSchedulingEvent.getWorkOrder() == null
                            || TextUtils.isEmpty(mSchedulingEvent.getWorkOrder().get_id())) return;
                    WorkOrderDetailFragment fragment = WorkOrderDetailFragment.newInstance(
                            mSchedulingEvent.getWorkOrder().get_id());
                    ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
                }
            }
        });

        // Users who may not edit get a disabled create button with no handler attached.
        if (isAllowEditEvent()) {
            tvCreateDocument.setOnClickListener(v -> {
                if (canClick()) {
                    SchedulingCreateDocumentDialog schedulingCreateDocumentDialog = new SchedulingCreateDocumentDialog();
                    // A dialog result of type 1 does nothing. Otherwise option 1 creates an
                    // estimate and any other option creates a work order.
                    schedulingCreateDocumentDialog.setOnClickListener((type, option) -> {
                        if (type == 1) {
                            return;
                        } else {
                            if (option == 1) {
                                createEstimate();
                            } else {
                                createWorkOrder();
                            }
                        }
                    });
                    if (getFragmentManager() != null) {
                        schedulingCreateDocumentDialog.showDialog(getFragmentManager());
                    }

                }
            });
        } else {
            CommonUtil.toggleEnableDisableView(false, tvCreateDocument);
        }
        // These handlers read the client when clicked, so they follow any later change to
        // mSchedulingEvent.
        tvClientName.setOnClickListener(view -> onClickClientName(mSchedulingEvent.getClient()));
        tvClientPhone.setOnClickListener(view -> onClickClientPhone(mSchedulingEvent.getClient()));
        tvClientEmail.setOnClickListener(view -> onClickClientEmail(mSchedulingEvent.getClient()));
    }

    /**
     * The event's own vehicle object is changed in place: service names become its internal notes
     * and the client's package is copied onto it. It is then attached to the new work order. The
     * result arrives in createWorkOrderSuccess.
     */
    private void createWorkOrder() {
        if (isValidCreateDocument()) {
            WorkOrderDetail data = new WorkOrderDetail();
            data.setClient(new EstimateClient(mSchedulingEvent.getClient()));
            if (mSchedulingEvent.getServices() != null && !mSchedulingEvent.getServices().isEmpty()) {
                mSchedulingEvent.getVehicle().setInternalNotes(CommonUtil.getStringList(mSchedulingEvent.getServices()));
            }
            if (mSchedulingEvent.getClient().getPackageClient() != null) {
                mSchedulingEvent.getVehicle().setPackageVehicle(mSchedulingEvent.getClient().getPackageClient());
            }
            data.setVehicle(mSchedulingEvent.getVehicle());
            mPresenter.createWorkOrder(data);
        }
    }

    /**
     * Builds the estimate the same way as createWorkOrder, and the result arrives in
     * createEstimateSuccess.
     */
    private void createEstimate() {
        if (isValidCreateDocument()) {
            EstimateDetail data = new EstimateDetail();
            data.setClient(new EstimateClient(mSchedulingEvent.getClient()));
            if (mSchedulingEvent.getServices() != null && !mSchedulingEvent.getServices().isEmpty()) {
                mSchedulingEvent.getVehicle().setInternalNotes(CommonUtil.getStringList(mSchedulingEvent.getServices()));
            }
            if (mSchedulingEvent.getClient().getPackageClient() != null) {
                mSchedulingEvent.getVehicle().setPackageVehicle(mSchedulingEvent.getClient().getPackageClient());
            }
            // The event's vehicle becomes the estimate's only vehicle
            data.setVehicles(Lists.newArrayList(mSchedulingEvent.getVehicle()));
            mPresenter.createEstimate(data);
        }
    }

    /**
     * Both a client and a vehicle are needed, and the vehicle view must be visible. Every failure
     * shows the same message and returns false.
     */
    private boolean isValidCreateDocument() {
        if (mSchedulingEvent.getClient() == null) {
            showInformationDetailDialog(getString(R.string.message_you_must_select_client_and_vehicle_to_create_document));
            return false;
        } else {
            if (mSchedulingEvent.getVehicle() == null || vehicleView.getVisibility() != View.VISIBLE) {
                showInformationDetailDialog(getString(R.string.message_you_must_select_client_and_vehicle_to_create_document));
                return false;
            }
        }
        return true;
    }

    /**
     * With no client, a blank Client is used and the client screen opens in ADD mode instead of
     * VIEW_DETAIL.
     */
    private void onClickClientName(Client client) {
        int clientMode = ClientDetailFragment.ClientMode.VIEW_DETAIL.getCode();
        if (client == null) {
            client = new Client();
            clientMode = ClientDetailFragment.ClientMode.ADD.getCode();
        }
        ClientDetailFragment clientDetailFragment = ClientDetailFragment.newInstance(client.get_id(), clientMode);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), clientDetailFragment, true);
    }

    /**
     * Opens an email chooser, with an empty title, addressed to the client's email.
     */
    private void onClickClientEmail(Client client) {
        if (client == null) return;
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", client.getEmail(), null)), ""));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
     */
    private void onClickClientPhone(Client client) {
        if (client == null) return;
        final String number = client.getPhone();
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        startActivity(callIntent);
    }

    /**
     * The change flag is reported before super.onBack leaves the screen.
     */
    @Override
    protected void onBack() {
        if (mHasChangeDataListener != null) {
            mHasChangeDataListener.accept(hasChangeData);
        }
        super.onBack();
    }

    // ---- Contract View Action ----


    @Override
    public void createEstimateSuccess(EstimateDetail data) {
        // Links the new estimate to the event and asks the presenter to save the event. The
        // document view updates right away; updateEventSuccess later swaps in the saved event.
        mSchedulingEvent.setEstimate(data);
        mPresenter.updateEvent(mSchedulingEvent);
        showDocumentView(true);
        documentView.setDataEstimateDocument(data);
    }

    @Override
    public void createWorkOrderSuccess(WorkOrderDetail data) {
        // Same flow as createEstimateSuccess, for a new work order.
        mSchedulingEvent.setWorkOrder(data);
        mPresenter.updateEvent(mSchedulingEvent);
        showDocumentView(true);
        documentView.setDataWorkOrderDocument(data);
    }

    @Override
    public void updateEventSuccess(SchedulingEvent data) {
        hasChangeData = true;
        mSchedulingEvent = data;
    }

    @Override
    public void getDetailEstimateSuccess(EstimateDetail data) {
        documentView.setDataEstimateDocument(data);
    }

    @Override
    public void getDetailWorkOrderSuccess(WorkOrderDetail data) {
        documentView.setDataWorkOrderDocument(data);
    }

    @Override
    public void getDetailClientSuccess(Client data) {
        // Replaces the event's client with the fetched detail; nothing on screen is redrawn.
        mSchedulingEvent.setClient(data);
    }

    @Override
    public void requestFail(String message) {
        // Any presenter request failure is shown as an information dialog with its message.
        showInformationDetailDialog(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }   // ---------- Item click --------------

    @Override
    public void onItemClick(AssignUser item, int position) {
        //do nothing
    }
}
