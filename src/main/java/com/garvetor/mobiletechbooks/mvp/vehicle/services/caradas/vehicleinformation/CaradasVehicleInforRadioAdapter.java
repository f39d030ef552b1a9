/*
 * Shows sub-items as a single-choice list of radio rows and keeps the checked row's adapter
 * position in selectedPosition. Binding copies each item's status into its button and records the
 * position of a checked row. A tap changes item statuses, refreshes the affected rows and passes
 * the tapped item's new status to the editItem consumer.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;

import java.util.List;
import java.util.function.Consumer;

public class CaradasVehicleInforRadioAdapter extends BaseRcvAdapter<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> {

    /**
     * NO_POSITION means that no row is currently recorded as selected.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Called on every tap with the tapped item's resulting status.
     */
    private Consumer<Boolean> mEditItem;

    public CaradasVehicleInforRadioAdapter(@Nullable List<CaradasSubItem> dataList, @Nullable IBaseRcvListener<CaradasSubItem> mListener,
                                           Consumer<Boolean> editItem) {
        super(dataList, mListener);
        mEditItem = editItem;
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> createViewHolderInstance(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vehicle_infor_subitem_radio, viewGroup, false);
        return new CheckboxViewHolder(view);
    }

    /**
     * Not static, so the click handler can read and change selectedPosition and call
     * notifyItemChanged on the adapter.
     */
    class CheckboxViewHolder extends BaseViewHolder<CaradasSubItem, IBaseRcvListener<CaradasSubItem>> {

        @BindView(R.id.text_item_vehicle_infor_subitem_checkbox_content)
        TextView contentText;

        @BindView(R.id.radio_item_vehicle_infor_subitem_checkbox_check)
        RadioButton checkRadio;

        public CheckboxViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(@NonNull CaradasSubItem item) {
            contentText.setText(item.getName());
            checkRadio.setChecked(item.isStatus());
            if (item.isStatus()) {
                selectedPosition = getAdapterPosition();
            }

            // Example: with row 1 selected, tapping row 2 clears row 1, refreshes it, marks row 2,
            // stores 2 and passes true. Tapping row 2 again clears it through the first branch,
            // finds it already selected, resets to NO_POSITION, refreshes row 2 and passes false.
            checkRadio.setOnClickListener(v -> {
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    getDataList().get(selectedPosition).setStatus(false);
                    notifyItemChanged(selectedPosition);
                }

                if (selectedPosition != getAdapterPosition()) {
                    item.setStatus(true);
                    selectedPosition = getAdapterPosition();
                } else {
                    item.setStatus(false);
                    selectedPosition = RecyclerView.NO_POSITION;
                    notifyItemChanged(getAdapterPosition());
                }

                mEditItem.accept(item.isStatus());
            });
        }
    }
}
