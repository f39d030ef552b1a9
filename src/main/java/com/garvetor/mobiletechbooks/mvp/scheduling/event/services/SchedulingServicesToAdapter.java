/*
 * Shows a read-only list of services, each as a name and an icon. Unlike the selectable grid, its
 * holders set no click handling. clear empties the held list in place and redraws everything.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.scheduling.service.SchedulingServiceToAdapterModel;

import java.util.List;

public class SchedulingServicesToAdapter extends BaseRcvAdapter<SchedulingServiceToAdapterModel, IBaseRcvListener<SchedulingServiceToAdapterModel>> {
    public SchedulingServicesToAdapter(@Nullable List<SchedulingServiceToAdapterModel> list, @Nullable IBaseRcvListener<SchedulingServiceToAdapterModel> listener) {
        super(list, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<SchedulingServiceToAdapterModel, IBaseRcvListener<SchedulingServiceToAdapterModel>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduling_service, parent, false);
        return new ServicesToAdapter(view);
    }

    public void clear() {
        // A null list means there is nothing to clear, so no redraw is requested.
        if (getDataList() != null) {
            getDataList().clear();
            // A single full refresh covers removing every row at once.
            notifyDataSetChanged();
        }
    }

    /**
     * Static, so a row holder keeps no reference to the adapter and reaches data only through what
     * onBindData receives.
     */
    static class ServicesToAdapter extends BaseViewHolder<SchedulingServiceToAdapterModel, IBaseRcvListener<SchedulingServiceToAdapterModel>> {
        @BindView(R.id.tv_name_service)
        AppCompatTextView tvNameServices;
        @BindView(R.id.iv_service)
        ImageView iconImage;

        public ServicesToAdapter(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(SchedulingServiceToAdapterModel dataObj) {
            tvNameServices.setText(dataObj.getName());
            // The model's getDrawable value is taken as a drawable resource id and resolved
            // against the holder's context.
            iconImage.setImageDrawable(ContextCompat.getDrawable(getContext(), dataObj.getDrawable()));
        }
    }
}
