/*
 * Shows a client's reminders and lets the user open, delete, clear all or create them. initData
 * reads the arguments and asks the injected ReminderPresenter for the list. Results come back
 * through the ReminderContract.View callbacks, which fill mReminders, the same list the adapter
 * was built on. The presenter is attached in onViewCreated and detached in onDestroyView. Editing
 * and creating happen in a NewReminderFragment added to the activity's flContainer, which gets
 * this fragment as its ReminderReloadListener so the list can be fetched again.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseListFragment;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.reminder.Reminder;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReminderListFragment extends BaseListFragment<ReminderAdapter> implements ReminderContract.View, ReminderReloadListener {
    /**
     * updateClientInfo can replace clientName and phone later. All three values are passed to each
     * NewReminderFragment opened from here.
     */
    private String clientId, phone, clientName;
    private ArrayList<String> vehicleLocals;
    private boolean isFromClient;
    /**
     * Created in getAdapterInstance and shared with the adapter. It is null until then, and the
     * success and reload paths skip it while null.
     */
    private List<Reminder> mReminders;
    @Inject
    ReminderPresenter mReminderPresenter;
    /**
     * Row chosen for deletion, kept until deleteReminderSuccess removes it. Only one pending
     * delete is tracked, so a second confirmation overwrites the first.
     */
    private int mPositionDeleted;
    @BindView(R.id.btnCreateNew)
    protected AppCompatButton btnCreateNew;

    public static ReminderListFragment newInstance(String id, String phone, String clientName, ArrayList<String> regVehicle, boolean isFromClientDetail) {

        Bundle args = new Bundle();

        ReminderListFragment fragment = new ReminderListFragment();
        args.putString("CLIENT_ID", id);
        args.putString("CLIENT_NAME_KEY", clientName);
        args.putString("client_phone", phone);
        args.putStringArrayList("regarding_vehicle", regVehicle);
        args.putBoolean("IS_FROM_CLIENT_DETAIL", isFromClientDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reminder_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mReminderPresenter.onAttachView(this);
    }

    @Override
    public void onDestroyView() {
        mReminderPresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        super.initData();
        clientId = getArguments().getString("CLIENT_ID", "");
        phone = getArguments().getString("client_phone", "");
        clientName = getArguments().getString("CLIENT_NAME_KEY", "");
        vehicleLocals = getArguments().getStringArrayList("regarding_vehicle");
        // getBoolean returns false when the key is missing.
        isFromClient = getArguments().getBoolean("IS_FROM_CLIENT_DETAIL");
        // An empty clientId makes the presenter send no filter at all.
        mReminderPresenter.getReminderList(clientId);

    }



    @Override
    protected ReminderAdapter getAdapterInstance(@NonNull LayoutInflater inflater) {
        // The adapter keeps this exact instance, so later add and clear calls on mReminders show
        // up after notifyDataSetChanged.
        mReminders = new ArrayList<>();
        return new ReminderAdapter(mReminders, new ReminderAdapter.OnReminderListener() {
            @Override
            public void onItemClick(Reminder reminder, int position) {
                // Opens the editor filled with the tapped reminder, with this fragment as its
                // listener.
                NewReminderFragment fragment = NewReminderFragment.newInstance(clientId, phone, clientName, reminder, vehicleLocals, isFromClient);
                fragment.setListener(ReminderListFragment.this);
                ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
            }

            @Override
            public void onDeleteReminder(String id, int position) {
                // Only a YES answer goes ahead. The position is saved before the request so that
                // deleteReminderSuccess knows which row to drop.
                showYesNoConfirmDialog(getContext().getString(R.string.message_confirm_delete_alerts), type -> {
                    if (type == EstimateDialog.TypeButtonDialog.YES) {
                        mPositionDeleted = position;
                        mReminderPresenter.deleteReminder(id);
                    }
                });
            }

            @Override
            public void onClearAllReminder() {
                showYesNoConfirmDialog(getContext().getString(R.string.message_confirm_clear_all_alerts), type -> {
                    if (type == EstimateDialog.TypeButtonDialog.YES) {
                        mReminderPresenter.clearAllReminder();
                    }
                });
            }
        });
    }

    @OnClick(R.id.btnCreateNew)
    public void createNewAlerts() {
        // Same as a row tap but with no reminder, so the editor opens empty.
        NewReminderFragment fragment = NewReminderFragment.newInstance(clientId, phone, clientName, vehicleLocals, isFromClient);
        fragment.setListener(this);
        ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
    }



    @Override
    public void createReminderSuccess() {

    }

    @Override
    public void deleteReminderSuccess() {
        // Removes only the saved row locally instead of fetching the list again.
        if (getAdapter() != null)
            getAdapter().removeItem(mPositionDeleted);
    }

    @Override
    public void getReminderListSuccess(List<Reminder> reminders) {
        if (mReminders != null) {
            // A blank Reminder goes in before the server results. For 3 returned reminders the
            // adapter gets 4 items, with the blank one first. Because this appends, the list must
            // be cleared before each fetch, as reloadReminderList does.
            mReminders.add(new Reminder());
            mReminders.addAll(reminders);
            if (getAdapter() != null)
                getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void getRegardingVehicleSuccess(List<String> mVehicles) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void updateReminderSuccess() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRequestFail(String message) {

    }

    public void updateClientInfo(Client client) {
        // A null client is ignored. The new name and phone only reach editors opened after this
        // call.
        if (client != null) {
            this.clientName = client.getName();
            this.phone = client.getPhone();
        }
    }

    public void reloadReminderList(String id) {
        // Returns without doing anything while the presenter has not been injected.
        if (mReminderPresenter == null)
            return;
        if (mReminders != null) {
            // The list is cleared first because getReminderListSuccess appends; without this, rows
            // and blank entries would pile up.
            mReminders.clear();
        }
        mReminderPresenter.getReminderList(id);
    }

    @Override
    public void onReloadReminder() {
        // Always reloads for the clientId taken from the arguments.
        reloadReminderList(clientId);
    }
}
