/*
 * Binds each checklist item to a checkbox row and turns taps into status changes. The holder draws
 * a row from the item's tick flag and its logs, then wires the checkbox to toggle. Toggle flips
 * the flag, writes the matching status, appends a log stamped in UTC with the user's id and name,
 * and reports the row position to the checked listener. Toggle never touches views, so the log
 * line changes only when the row is bound again, and mIsChecking, set from outside, affects
 * colouring only at the next bind.
 */
package com.garvetor.mobiletechbooks.mvp.checklists.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.garvetor.mobiletechbooks.CheckedModel;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.model.vehicle.CheckListDetailLog;
import com.garvetor.mobiletechbooks.mvp.checklists.CheckListFragment;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Checklist rows. Ticking a row (only when editing) sets its status to the complete or the
 * incomplete text and logs who changed it and when. In checking mode the rows still unticked are
 * shown in red.
 */
public class CheckListAdapter extends BaseRcvAdapter<CheckedModel<CheckListDetail>, IBaseRcvListener<CheckedModel<CheckListDetail>>> {

    /**
     * Receives the adapter position of a row after its item was toggled; the listener may be null,
     * and toggle then skips the call.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(int position);
    }

    /** Set when Done was pressed with rows left unticked. */
    public boolean mIsChecking;

    private final OnItemCheckedListener mCheckedListener;
    /**
     * Status text written when a row becomes ticked; mIncompleteStatus is written when it becomes
     * unticked. Both values also go into the new log entry.
     */
    private final String mCompleteStatus;
    private final String mIncompleteStatus;
    private final CheckListFragment.CheckListType mCheckListType;
    /**
     * The name and id are written into each new log's changedBy object, and the name is also
     * passed to getChangeByUserName when the last log is shown.
     */
    private final String mUserName;
    private final String mUserId;
    /**
     * When false, every checkbox is disabled, so a tap can never reach toggle.
     */
    private final boolean mIsEdit;

    public CheckListAdapter(@Nullable List<CheckedModel<CheckListDetail>> data,
                            @Nullable IBaseRcvListener<CheckedModel<CheckListDetail>> listener,
                            OnItemCheckedListener checkedListener,
                            String completeStatus,
                            String incompleteStatus,
                            CheckListFragment.CheckListType checkListType,
                            String userName,
                            String userId,
                            boolean isEdit) {
        super(data, listener);
        mCheckedListener = checkedListener;
        mCompleteStatus = completeStatus;
        mIncompleteStatus = incompleteStatus;
        mCheckListType = checkListType;
        mUserName = userName;
        mUserId = userId;
        mIsEdit = isEdit;
    }

    @Override
    protected BaseViewHolder<CheckedModel<CheckListDetail>, IBaseRcvListener<CheckedModel<CheckListDetail>>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new CheckListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list, parent, false));
    }

    /**
     * Ticks or unticks the row and records the change in the item's logs.
     */
    void toggle(CheckedModel<CheckListDetail> item, int position) {
        // The flag is flipped first so the status below matches the new state: a row that was
        // unticked gets mCompleteStatus, one that was ticked gets mIncompleteStatus.
        item.mIsCheck = !item.mIsCheck;
        String status = item.mIsCheck ? mCompleteStatus : mIncompleteStatus;
        item.mData.setStatus(status);
        CheckListDetailLog log = new CheckListDetailLog();
        log.status = status;
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // literal 'Z' in the pattern is correct only because the zone is forced to UTC on the next
        // line.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        log.timeStamp = format.format(new Date());
        JsonObject changedBy = new JsonObject();
        changedBy.addProperty("_id", mUserId);
        changedBy.addProperty("name", mUserName);
        log.changedBy = changedBy;
        // New logs go into a fresh list: null starts an empty one, and otherwise the existing
        // entries are copied, so the list returned by getLogs is left as it was.
        List<CheckListDetailLog> logs = item.mData.getLogs() == null ? new ArrayList<>() : new ArrayList<>(item.mData.getLogs());
        logs.add(log);
        item.mData.setLogs(logs);
        if (mCheckedListener != null) {
            mCheckedListener.onItemChecked(position);
        }
    }

    class CheckListHolder extends BaseViewHolder<CheckedModel<CheckListDetail>, IBaseRcvListener<CheckedModel<CheckListDetail>>> {
        private final AppCompatCheckBox cbItem;
        private final TextView tvLog;

        CheckListHolder(@NonNull View itemView) {
            super(itemView);
            cbItem = itemView.findViewById(R.id.cb_check_list_item);
            tvLog = itemView.findViewById(R.id.tv_check_list_log);
        }

        @Override
        public void onBindData(CheckedModel<CheckListDetail> item) {
            // Holders are recycled, and the old lambda still holds the item this holder showed
            // before. It is cleared while the row is bound and replaced at the end with one for
            // the current item.
            cbItem.setOnClickListener(null);
            cbItem.setText(item.mData.getName());
            cbItem.setChecked(item.mIsCheck);
            cbItem.setEnabled(mIsEdit);
            // Only unticked rows turn red, and only while mIsChecking is true. For example, with
            // mIsChecking set, a ticked row stays black and an unticked one is red.
            cbItem.setTextColor(mIsChecking && !item.mIsCheck ? Color.RED : Color.BLACK);
            List<CheckListDetailLog> logs = item.mData.getLogs();
            if (logs != null && !logs.isEmpty()) {
                // Only the newest log is shown, which is the last entry because toggle appends.
                CheckListDetailLog last = logs.get(logs.size() - 1);
                tvLog.setVisibility(View.VISIBLE);
                tvLog.setText(getContext().getString(R.string.check_list_log_format, last.status, last.getChangeByUserName(mUserName)));
            } else {
                tvLog.setVisibility(View.GONE);
            }
            // The position is read at click time rather than bind time, so it stays correct if
            // rows have moved since binding. It can be RecyclerView.NO_POSITION (-1) while the row
            // is being removed.
            cbItem.setOnClickListener(v -> toggle(item, getAdapterPosition()));
        }
    }
}
