/*
 * Each bound row writes the toggle into its CaradasSubItem and then passes the item and its
 * adapter position to the listener's onItemClick. Because of this the data list itself holds the
 * edits. setDisableAction redraws every row so that each box's enabled state follows the flag.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;

import java.util.List;

/**
 * Sub items of a checklist item as check boxes. The check writes true or false into the sub
 * item's value; while actions are disabled (the item is N/A) the boxes can't be changed.
 */
public class CaradasDetailSubItemAdapter extends BaseRcvAdapter<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> {
    /**
     * The flag is read only at bind time, which is why the setter rebinds every row.
     */
    private boolean mDisableAction;

    public CaradasDetailSubItemAdapter(@Nullable List<CaradasSubItem> data, @Nullable IBaseRcvListener<CaradasSubItem> listener) {
        super(data, listener);
    }

    public void setDisableAction(boolean disableAction) {
        mDisableAction = disableAction;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caradas_calibration_check_box, parent, false);
        return new SubItemHolder(view);
    }

    class SubItemHolder extends BaseViewHolder<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> {
        private final CheckBox check;
        private final TextView name;

        SubItemHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check_item_caradas_calibration_check_box_check);
            name = itemView.findViewById(R.id.text_item_caradas_calibration_check_box_name);
        }

        @Override
        public void onBindData(CaradasSubItem item) {
            name.setText(item.getName());
            // The old listener is cleared first. Otherwise setChecked on a recycled holder would
            // fire it and write into the item that holder showed before.
            check.setOnCheckedChangeListener(null);
            // A null or false value shows as unchecked; Boolean.TRUE.equals avoids unboxing a
            // null.
            check.setChecked(Boolean.TRUE.equals(item.getValue()));
            check.setEnabled(!mDisableAction);
            check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setValue(isChecked);
                // The listener is optional, and getAdapterPosition can be NO_POSITION (-1) while
                // the holder is being removed.
                if (getListener() != null) getListener().onItemClick(item, getAdapterPosition());
            });
        }
    }
}
