/*
 * A RecyclerView adapter for the category grid. Each TpaResources item is shown as its name and a
 * drawable looked up by name. Taps go to the listener handed to the base class.
 * createViewHolderInstance inflates one cell, and ItemHolder.onBindData fills it and rewires its
 * click handler on every bind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.pojo.TpaResources;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class TpaResourcesAdapter extends BaseRcvAdapter<TpaResources, TpaResourcesAdapter.OnTpaResourcesListListener> {

    /**
     * Both the list and the listener may be null; both are handed to BaseRcvAdapter.
     */
    public TpaResourcesAdapter(@Nullable List<TpaResources> objectList, @Nullable OnTpaResourcesListListener listener) {
        super(objectList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<TpaResources, OnTpaResourcesListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes layout params from parent but leaves attaching
        // to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tpa_resources, parent, false);
        return new ItemHolder(view);
    }

    static class ItemHolder extends BaseViewHolder<TpaResources, OnTpaResourcesListListener> {

        @BindView(R.id.imgTpaResources)
        ImageView imgTpaResources;

        @BindView(R.id.tvTpaResources)
        TextView tvTpaResources;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final TpaResources object) {
            tvTpaResources.setText(object.getName());
            // The item's image string is resolved as a drawable resource name through CommonUtil,
            // and the id it returns is loaded with ContextCompat.
            int idr = CommonUtil.getResourceIdDrawable(tvTpaResources.getContext(), object.getImage());
            imgTpaResources.setImageDrawable(ContextCompat.getDrawable(imgTpaResources.getContext() , idr));
            // The listener is replaced on each bind, so a recycled holder reports its current
            // object rather than a stale one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        // The position is read at click time and may be RecyclerView.NO_POSITION
                        // (-1) while an update is pending.
                        getListener().onItemClick(object, getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Adds nothing to IBaseRcvListener; GlasWeldTPADialogFragment's onItemClick(TpaResources, int)
     * satisfies it.
     */
    public interface OnTpaResourcesListListener extends IBaseRcvListener<TpaResources> {

    }
}
