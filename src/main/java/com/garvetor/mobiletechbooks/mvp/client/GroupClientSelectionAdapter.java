/*
 * Lists group clients, each row showing its name, and highlights the row whose id matches the
 * chosen item, ignoring case. It builds on the base adapter that supports a custom action row,
 * whose title comes from getCustomTitleRes. Before each bind, onBindViewHolder copies the
 * adapter's selected item into normal row holders. The holder's onBindData then sets the text, the
 * selected state and a click handler that reports to the listener.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.client.GroupClientData;
import com.garvetor.mobiletechbooks.mvp.common.OnSelectionItemListener;

import java.util.List;

public class GroupClientSelectionAdapter extends BaseRcvWithCustomActionAdapter<GroupClientData, OnSelectionItemListener<GroupClientData>> {
    /**
     * One selection is shared by all rows and copied into each holder as it binds. setItemSelected
     * does not trigger a rebind, so rows already on screen keep their old state until they are
     * bound again.
     */
    private GroupClientData mItemSelected;

    public GroupClientSelectionAdapter(@Nullable List<GroupClientData> dataList, @Nullable OnSelectionItemListener<GroupClientData> listener) {
        super(dataList, listener);

    }

    public void setItemSelected(GroupClientData itemSelected) {
        mItemSelected = itemSelected;
    }

    @Override
    @NonNull
    protected BaseViewHolder<GroupClientData, OnSelectionItemListener<GroupClientData>> createNormalViewHolderInstance(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, int viewType) {
        View normalView = inflater.inflate(R.layout.layout_selection_item, parent, false);
        return new GroupClientDataSelectionItemViewHolder(normalView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<GroupClientData, OnSelectionItemListener<GroupClientData>> holder, int position) {
        // Only normal rows receive the selection; any other holder type that the base adapter
        // creates skips this step.
        if (holder instanceof GroupClientDataSelectionItemViewHolder) {
            ((GroupClientDataSelectionItemViewHolder) holder).setItemSelected(mItemSelected);
        }
        // The selection is passed in before super.onBindViewHolder, so the holder already has it
        // when its data is bound there.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getCustomTitleRes() {
        return R.string.custom;
    }

    static class GroupClientDataSelectionItemViewHolder extends BaseViewHolder<GroupClientData, OnSelectionItemListener<GroupClientData>> {
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.flRoot)
        FrameLayout flRoot;

        private GroupClientData mItemSelected;

        GroupClientDataSelectionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setItemSelected(GroupClientData itemSelected) {
            mItemSelected = itemSelected;
        }

        @Override
        public void onBindData(GroupClientData data) {

            tvName.setText(data.getName());

            // Example: a selected id "ab12" matches a row id "AB12". A null selection, a null
            // selected id, or a null row id leaves the row unselected.
            flRoot.setSelected(mItemSelected != null && mItemSelected.getId() != null && mItemSelected.getId().equalsIgnoreCase(data.getId()));
            // The click handler is replaced on every bind, so it always holds this row's current
            // data. getAdapterPosition is read when the tap happens, not at bind time.
            flRoot.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onItemClick(data, getAdapterPosition());
                }
            });
        }
    }
}
