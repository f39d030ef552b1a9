/*
 * Lists the sub-items of one calibration list item as check boxes labelled with their names, all
 * with a single row layout. Each change of checked state writes the new state into the item and
 * then reports the item and its adapter position to the IBaseRcvListener. The parent
 * ListCheckBoxViewHolder uses that callback to uncheck siblings and refresh this adapter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;

import java.util.List;

public class CaradasDetailMainCalibrationListCheckBoxAdapter extends BaseRcvAdapter<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> {

    public CaradasDetailMainCalibrationListCheckBoxAdapter(@Nullable List<CaradasSubItem> mList, @Nullable IBaseRcvListener<CaradasSubItem> listener) {
        super(mList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The viewType argument is ignored because every sub-item uses the same check box row.
        View view = inflater.inflate(R.layout.item_caradas_calibration_list_check_box_item, parent, false);
        return new ListCheckboxViewHolder(view);
    }

    static class ListCheckboxViewHolder extends BaseViewHolder<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> {

        @BindView(R.id.check_item_caradas_calibration_list_check_box_item_main)
        CheckBox checkBox;

        public ListCheckboxViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(CaradasSubItem item) {
            // The old listener is removed first because setChecked fires it; on a recycled row it
            // would otherwise write this state into the previous item and report a click nobody
            // made.
            checkBox.setOnCheckedChangeListener(null);
            // The value is unboxed, so each sub-item must hold a non-null Boolean.
            checkBox.setChecked((Boolean) item.getValue());
            checkBox.setText(item.getName());
            // The box toggles itself before this runs, so isChecked is already the new state that
            // gets stored and reported.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setValue(isChecked);
                if (null != getListener()) {
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });
        }
    }
}
