/*
 * Displays Places autocomplete predictions in a RecyclerView, one row per PredictionPlace with its
 * name and address. The base adapter holds the list and listener. The row view holder passes
 * clicks back as the tapped item and its position.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete.PredictionPlace;

import java.util.List;

public class AddLocationAdapter extends BaseRcvAdapter<PredictionPlace, IBaseRcvListener<PredictionPlace>> {
    public AddLocationAdapter(@Nullable List<PredictionPlace> list, @Nullable IBaseRcvListener<PredictionPlace> iBaseListListener) {
        super(list, iBaseListListener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PredictionPlace, IBaseRcvListener<PredictionPlace>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent. RecyclerView attaches it itself,
        // and attaching it here would add it twice.
        return new AddLocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_location, parent, false));
    }

    class AddLocationViewHolder extends BaseViewHolder<PredictionPlace, IBaseRcvListener<PredictionPlace>> {

        TextView tvName;
        TextView tvAddress;

        public AddLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);

            // The click handler reads the position at click time, so rows that are reused after a
            // list change still report the right item.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while a row is being removed or a layout
                // is pending. A click in that window, or with no listener or list, is dropped
                // rather than indexing out of range.
                if (position != RecyclerView.NO_POSITION && getListener() != null && AddLocationAdapter.this.getDataList() != null) {
                    getListener().onItemClick(AddLocationAdapter.this.getDataList().get(position), position);
                }
            });
        }

        @Override
        public void onBindData(PredictionPlace item) {
            // Each bind overwrites both texts, so a reused row shows nothing from its previous
            // item.
            tvName.setText(item.getName());
            tvAddress.setText(item.getAddress());
        }
    }
}
