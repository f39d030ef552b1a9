/*
 * Lists time zones in a RecyclerView and narrows the list by search text through Android's Filter.
 * The full list given to the constructor stays in mTimezoneList. Each filter pass builds the
 * matching subset from it, keeps the subset in mTimezoneListFiltered and, on publish, hands it to
 * the base adapter with setDataList. Row binding and clicks then read from that list. Each row
 * shows the display name, region and text of one TimeZoneModel.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addtimezone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.timezone.TimeZoneModel;

import java.util.ArrayList;
import java.util.List;

public class AddTimeZoneAdapter extends BaseRcvAdapter<TimeZoneModel, IBaseRcvListener<TimeZoneModel>> implements Filterable {
    /**
     * This is the complete list. Every filter pass searches it, not the previous result, so a
     * shorter query can widen the list again.
     */
    private List<TimeZoneModel> mTimezoneList;
    /**
     * This holds the latest filter result and starts out as the same list object as mTimezoneList.
     */
    private List<TimeZoneModel> mTimezoneListFiltered;

    public AddTimeZoneAdapter(@Nullable List<TimeZoneModel> dataList, @Nullable IBaseRcvListener<TimeZoneModel> listener) {
        super(dataList, listener);
        this.mTimezoneList = dataList;
        this.mTimezoneListFiltered = dataList;
    }

    @NonNull
    @Override
    protected BaseViewHolder<TimeZoneModel, IBaseRcvListener<TimeZoneModel>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_add_timezone, parent, false);
        return new AddTimeZoneViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charSequenceString = constraint.toString();

                // An empty query restores the full list, so clearing the search shows every time
                // zone again.
                if (charSequenceString.isEmpty()) {
                    mTimezoneListFiltered = mTimezoneList;
                } else {
                    List<TimeZoneModel> filteredList = new ArrayList<>();
                    for (TimeZoneModel item : mTimezoneList) {
                        // The match is a case-insensitive substring test on either the display
                        // name or the region. For example, the query "eur" keeps an item whose
                        // region contains "Europe".
                        if(item.getDisplay().toLowerCase().contains(charSequenceString.toLowerCase())
                                || item.getRegion().toLowerCase().contains(charSequenceString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    mTimezoneListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mTimezoneListFiltered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter calls publishResults on the UI thread after performFiltering has run on a
                // worker thread. setDataList then points the base adapter at the new list.
                mTimezoneListFiltered = (ArrayList<TimeZoneModel>) filterResults.values;
                setDataList(mTimezoneListFiltered);
            }
        };
    }

    class AddTimeZoneViewHolder extends BaseViewHolder<TimeZoneModel, IBaseRcvListener<TimeZoneModel>> {
        TextView tvDisplayName;
        TextView tvRegion;
        TextView tvValue;

        public AddTimeZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvDisplayName = itemView.findViewById(R.id.tv_display_name);
            this.tvRegion = itemView.findViewById(R.id.tv_region);
            this.tvValue = itemView.findViewById(R.id.tv_value);

            // event
            itemView.setOnClickListener(v -> {
                // The item is read from the adapter's current list, so after filtering a click
                // reports the filtered item at that position.
                if (getListener() != null) {
                    getListener().onItemClick(getDataList().get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }

        @Override
        public void onBindData(TimeZoneModel item) {
            tvDisplayName.setText(item.getDisplay());
            tvRegion.setText(item.getRegion());
            tvValue.setText(item.getText());
        }
    }
}
