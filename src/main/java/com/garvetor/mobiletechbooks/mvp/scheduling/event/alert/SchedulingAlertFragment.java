/*
 * Shows and edits an event's alerts, which the event screen passes in and receives back through
 * OnAlertsChangedListener. The fragment works on its own copy of the alerts. Adding goes through
 * the alert editor's callback and deleting goes through the presenter, and both paths re-sort the
 * copy, refresh the adapter and then report the change. Only the client, start time and time zone
 * are kept in the arguments; the alerts and the listener are held in fields, which is why a
 * recreated instance pops itself off.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertInactiveAdapter;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * An event's alerts, ordered by send date. "Add alert" opens the alert editor; tapping an alert
 * offers to delete it. Every change is handed back with the next alert still to be sent.
 */
public class SchedulingAlertFragment extends FragmentWithNavigationBar
        implements SchedulingAlertContract.View, IBaseRcvListener<SchedulingReminderItem> {
    /**
     * Argument keys; their values are passed on unchanged to the alert editor.
     */
    private static final String KEY_CLIENT = "KEY_ALERT_FRG_CLIENT";
    private static final String KEY_START_TIME_EVENT = "KEY_ALERT_FRG_START_TIME_EVENT";
    private static final String KEY_TIME_ZONE = "KEY_ALERT_FRG_TIME_ZONE";

    @Inject
    SchedulingAlertPresenter mPresenter;

    /**
     * showReminders keeps this sorted by send date, and notifyChanged relies on that order.
     */
    private List<SchedulingReminderItem> mReminders = new ArrayList<>();
    private OnAlertsChangedListener mListener;
    private SchedulingAlertInactiveAdapter mAdapter;

    public interface OnAlertsChangedListener {
        /** nextReminder is the first alert still to be sent, or null when there is none. */
        void onAlertsChanged(@Nullable SchedulingReminderItem nextReminder, List<SchedulingReminderItem> reminders);
    }

    public static SchedulingAlertFragment newInstance(Client client, String startTimeEvent,
                                                      List<SchedulingReminderItem> reminders, String timeZone,
                                                      OnAlertsChangedListener listener) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CLIENT, client);
        args.putString(KEY_START_TIME_EVENT, startTimeEvent);
        args.putString(KEY_TIME_ZONE, timeZone);
        SchedulingAlertFragment fragment = new SchedulingAlertFragment();
        fragment.setArguments(args);
        // Copied so that alerts added or removed here reach the caller only through the listener;
        // a null list leaves it empty.
        if (reminders != null) fragment.mReminders = new ArrayList<>(reminders);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
        if (savedInstanceState != null && getParentFragmentManager().findFragmentById(getId()) == this) {
            // Recreated by the framework while shown: the alerts and the listener, which only the
            // event screen hands in, are gone and changes reached no one, so it goes back there.
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_scheduling_alert;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        normalTopNavigationBar.setTopTitle(R.string.scheduling_alerts_title);
        normalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        normalTopNavigationBar.setShowOptionMenu(false);
        normalTopNavigationBar.setTopTitleColor(R.color.black);
    }

    @Override
    protected void initData() {
        mPresenter.onAttachView(this);
        View view = getView();
        if (view == null) return;
        RecyclerView list = view.findViewById(R.id.rv_scheduling_alerts);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter starts empty and showReminders fills it from mReminders.
        mAdapter = new SchedulingAlertInactiveAdapter(new ArrayList<>(), this);
        list.setAdapter(mAdapter);
        view.findViewById(R.id.btn_scheduling_alerts_add).setOnClickListener(v -> onAddAlert());
        showReminders();
    }

    private void onAddAlert() {
        Bundle args = getArguments();
        // The new alert comes back through this callback, which appends it, re-sorts and only then
        // reports, so the listener sees the new alert in its sorted place.
        SchedulingAlertDetailFragment fragment = SchedulingAlertDetailFragment.newInstance(
                (Client) args.getSerializable(KEY_CLIENT), args.getString(KEY_START_TIME_EVENT),
                args.getString(KEY_TIME_ZONE), reminderItem -> {
                    mReminders.add(reminderItem);
                    showReminders();
                    notifyChanged();
                });
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    }

    @Override
    public void onItemClick(SchedulingReminderItem reminderItem, int position) {
        // Only the OK button deletes; any other button leaves the alert as it is.
        showConfirmDialog(getString(R.string.scheduling_alerts_delete_confirm), type -> {
            if (type == EstimateDialog.TypeButtonDialog.OK) {
                mPresenter.deleteReminder(reminderItem);
            }
        });
    }

    @Override
    public void deleteReminderSuccess(SchedulingReminderItem reminderItem) {
        // Removes the first alert equal to the deleted one, then re-sorts and reports just as
        // after an add.
        mReminders.remove(reminderItem);
        showReminders();
        notifyChanged();
    }

    @Override
    public void requestFail(String message) {
        // Closes the loading dialog the presenter opened before the server call.
        hideLoading();
        showInformationDetailDialog(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetachView();
    }

    private void showReminders() {
        // Sorts in place with the earliest send date first and undated alerts last. The adapter
        // gets a copy, so later changes to the list do not alter what it shows until the next
        // call.
        Collections.sort(mReminders, (o1, o2) -> compare(o1.getSendDate(), o2.getSendDate()));
        if (mAdapter != null) mAdapter.setDataList(new ArrayList<>(mReminders));
    }

    private void notifyChanged() {
        if (mListener == null) return;
        Date now = new Date();
        SchedulingReminderItem next = null;
        // Because the list is already sorted, the first alert after now is the earliest pending
        // one. With alerts at 09:00 and 10:00 and now 09:30, next is the 10:00 alert. Undated
        // alerts are passed over, and if all are past, next stays null.
        for (SchedulingReminderItem item : mReminders) {
            if (item.getSendDate() != null && item.getSendDate().after(now)) {
                next = item;
                break;
            }
        }
        // The listener gets a copy, so it can keep the list without seeing later edits made here.
        mListener.onAlertsChanged(next, new ArrayList<>(mReminders));
    }

    private static int compare(Date a, Date b) {
        // Puts null after any date: compare(null, d) is 1, compare(d, null) is -1, and two nulls
        // are equal.
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        return a.compareTo(b);
    }
}
