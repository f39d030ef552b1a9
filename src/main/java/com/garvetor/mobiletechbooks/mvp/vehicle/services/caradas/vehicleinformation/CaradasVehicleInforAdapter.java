/*
 * Lists CaradasVehicleItem groups, each shown as a title above a nested RecyclerView of its
 * sub-items. getItemViewType picks the row kind from the group's first sub-item. Checkbox groups
 * get a CheckboxHolder backed by a CaradasVehicleInforCheckboxAdapter, and any other type gets a
 * RadioViewHolder backed by a CaradasVehicleInforRadioAdapter. Each holder creates its inner
 * adapter once and swaps in the group's sub-items on every bind. The mEditItem callback is handed
 * to every inner adapter so that sub-item edits can be reported back through it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasVehicleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class CaradasVehicleInforAdapter extends BaseRcvAdapter<CaradasVehicleItem, IBaseRcvListener<CaradasVehicleItem>> {

    /**
     * View type codes, compared only with each other. Any type other than CHECKBOX_ITEM gets the
     * radio layout.
     */
    private static final int CHECKBOX_ITEM = 8;
    private static final int RADIO_ITEM = 9;
    /**
     * Shared with every inner adapter, which receive it when their holders are built.
     */
    private Consumer<Boolean> mEditItem;

    public CaradasVehicleInforAdapter(@Nullable List<CaradasVehicleItem> dataList,
                                      @Nullable IBaseRcvListener<CaradasVehicleItem> listener,
                                      Consumer<Boolean> mEditItem) {
        super(dataList, listener);
        this.mEditItem = mEditItem;
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasVehicleItem, IBaseRcvListener<CaradasVehicleItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Any value other than CHECKBOX_ITEM, RADIO_ITEM included, falls through to the radio
        // layout.
        if (viewType == CHECKBOX_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_infor_checkbox, parent, false);
            return new CheckboxHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_infor_radio, parent, false);
            return new RadioViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        CaradasVehicleItem item = getItem(position);
        // A group with no sub-items counts as a checkbox group.
        if (item.getSubItems().isEmpty()) {
            return CHECKBOX_ITEM;
        }
        // Only the first sub-item decides the type, and the match ignores case: "CheckBox" gives
        // CHECKBOX_ITEM, while "radio" or any other text gives RADIO_ITEM.
        String subItemType = item.getSubItems().get(0).getItemType();
        if ("checkbox".equalsIgnoreCase(subItemType)) {
            return CHECKBOX_ITEM;
        }
        return RADIO_ITEM;
    }

    /**
     * An inner class rather than a static one, so it can pass the outer adapter's mEditItem to its
     * nested adapter.
     */
    class CheckboxHolder extends BaseViewHolder<CaradasVehicleItem, IBaseRcvListener<CaradasVehicleItem>> {

        @BindView(R.id.text_item_vehicle_infor_checkbox_title)
        TextView titleText;

        @BindView(R.id.recycler_item_vehicle_infor_checkbox_container)
        RecyclerView containerRecycler;

        CaradasVehicleInforCheckboxAdapter adapter;


        public CheckboxHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills titleText and containerRecycler, so it must run before
            // containerRecycler is used on the next lines.
            ButterKnife.bind(this, itemView);
            // Starts with an empty list and no listener. onBindData supplies the rows later.
            adapter = new CaradasVehicleInforCheckboxAdapter(new ArrayList<>(), null, mEditItem);
            containerRecycler.setAdapter(adapter);
        }

        @Override
        public void onBindData(CaradasVehicleItem viewModel) {
            // Replaces the inner list with this group's sub-items, so one nested adapter serves
            // every group the holder is reused for.
            adapter.setDataList(viewModel.getSubItems());
            titleText.setText(viewModel.getName());
        }
    }

    class RadioViewHolder extends BaseViewHolder<CaradasVehicleItem, IBaseRcvListener<CaradasVehicleItem>> {

        @BindView(R.id.text_item_vehicle_infor_radio_title)
        TextView titleText;

        @BindView(R.id.recycler_item_vehicle_infor_radio_container)
        RecyclerView containerRecycler;

        CaradasVehicleInforRadioAdapter adapter;

        public RadioViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Built once per holder with an empty list, no listener and the shared mEditItem.
            // onBindData fills it later.
            adapter = new CaradasVehicleInforRadioAdapter(new ArrayList<>(), null, mEditItem);
            containerRecycler.setAdapter(adapter);
        }

        @Override
        public void onBindData(CaradasVehicleItem viewModel) {
            adapter.setDataList(viewModel.getSubItems());
            titleText.setText(viewModel.getName());
        }
    }
}
