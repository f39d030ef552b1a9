/*
 * Shows nearby places in a RecyclerView, one row per DetailPlace with its name and vicinity text.
 * The base adapter holds the data list and the listener, and each view holder reads both back when
 * its row is tapped to report the tapped place and its position.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace.DetailPlace;

import java.util.List;

public class AddLocationNearbyAdapter extends BaseRcvAdapter<DetailPlace, IBaseRcvListener<DetailPlace>> {
    public AddLocationNearbyAdapter(@Nullable List<DetailPlace> dataList, @Nullable IBaseRcvListener<DetailPlace> listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<DetailPlace, IBaseRcvListener<DetailPlace>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_add_location, parent, false);
        return new AddLocationViewHolder(view);
    }

    class AddLocationViewHolder extends BaseViewHolder<DetailPlace, IBaseRcvListener<DetailPlace>> {
        TextView tvName;
        TextView tvAddress;

        public AddLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tv_name);
            this.tvAddress = itemView.findViewById(R.id.tv_address);

            // event
            itemView.setOnClickListener(v -> {
                // Both checks are needed because the constructor accepts null for the list and for
                // the listener. The position is read at click time, so it gives the row's current
                // place rather than the place bound when the holder was built.
                if (getListener() != null && getDataList() != null) {
                    getListener().onItemClick(getDataList().get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }

        @Override
        public void onBindData(DetailPlace item) {
            this.tvName.setText(item.getName());
            this.tvAddress.setText(item.getVicinity());
        }
    }
}
