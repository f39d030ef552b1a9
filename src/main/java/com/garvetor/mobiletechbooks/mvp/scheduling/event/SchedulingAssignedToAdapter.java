/*
 * Shows assigned users in a recycler, one row per user with only the name. Rows are inflated from
 * item_scheduling_assigned_to and bound by AssignToAdapter, whose tvNameTech is filled by its
 * generated binding. The data list and click listener are handed to BaseRcvAdapter.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.AssignUser;

import java.util.List;

public class SchedulingAssignedToAdapter extends BaseRcvAdapter<AssignUser, IBaseRcvListener<AssignUser>> {


    public SchedulingAssignedToAdapter(@Nullable List<AssignUser> mData, @Nullable IBaseRcvListener<AssignUser> mBaseRcvListener) {
        super(mData, mBaseRcvListener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<AssignUser, IBaseRcvListener<AssignUser>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since the recycler attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduling_assigned_to, parent, false);
        return new AssignToAdapter(v);
    }

    static class AssignToAdapter extends BaseViewHolder<AssignUser, IBaseRcvListener<AssignUser>> {


        @BindView(R.id.tv_name_tech)
        AppCompatTextView tvNameTech;

        public AssignToAdapter(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(AssignUser item) {
            tvNameTech.setText(item.getName());
        }

    }

    /**
     * Empties the adapter's list in place and redraws every row; with a null list it does nothing.
     */
    public void clear(){
        if(getDataList() == null) return;
        getDataList().clear();
        notifyDataSetChanged();
    }
}
