/*
 * Shows each CaradasSubItem of one vehicle-information group as a label beside a CheckBox that
 * mirrors the item's status. Ticking or clearing a box writes the new value back to the sub-item
 * and then passes it to the mEditItem callback it shares with the parent adapter. The holder
 * removes its listener before restoring a box's state, so binding a row never reports an edit.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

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
import java.util.function.Consumer;

public class CaradasVehicleInforCheckboxAdapter extends
        BaseRcvAdapter<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> {

    /**
     * Receives the new status each time the user toggles a box.
     */
    private Consumer<Boolean> mEditItem;

    public CaradasVehicleInforCheckboxAdapter(@Nullable List<CaradasSubItem> dataList,
                                              @Nullable IBaseRcvListener<CaradasSubItem> listener,
                                              Consumer<Boolean> mEditItem
    ) {
        super(dataList, listener);
        this.mEditItem = mEditItem;
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasSubItem, IBaseRcvListener<CaradasSubItem>>
    createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vehicle_infor_subitem_checkbox, parent, false);
        return new CheckboxViewHolder(view);
    }

    /**
     * Inner class, so its listener can reach the outer adapter's mEditItem.
     */
    class CheckboxViewHolder extends BaseViewHolder<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> {

        @BindView(R.id.text_item_vehicle_infor_subitem_checkbox_content)
        TextView contentText;

        @BindView(R.id.check_item_vehicle_infor_subitem_checkbox_check)
        CheckBox checkBox;

        public CheckboxViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(CaradasSubItem viewModel) {
            contentText.setText(viewModel.getName());
            // Detach the previous item's listener so restoring the state does not update it
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(viewModel.isStatus());
            // The status is stored on the sub-item first, so the value passed to mEditItem is the
            // one now on the model. accept is called without a null check, so mEditItem must be
            // set before a box is toggled.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                viewModel.setStatus(isChecked);
                CaradasVehicleInforCheckboxAdapter.this.mEditItem.accept(viewModel.isStatus());

            });
        }
    }
}
