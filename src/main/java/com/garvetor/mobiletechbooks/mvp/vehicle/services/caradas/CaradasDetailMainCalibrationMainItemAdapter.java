/*
 * Displays checklist items, each as a title above a nested RecyclerView of its sub-items, which
 * CaradasDetailMainCalibrationItemAdapter renders. The outer adapter sets itself as the listener
 * of every holder it binds. When a holder reports a change, the whole list is redrawn. Inside a
 * holder, selecting certain fuel sub-items recomputes the values of sibling sub-items in the same
 * list: gallons needed to fill and the full-tank flag are derived from tank capacity and the
 * checked fuel-level fraction. Unchecking full-tank validation clears the level choices and resets
 * the gallons. All of this shares state only by changing values on the CaradasSubItem objects that
 * the nested adapter displays.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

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
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasChecklistItem;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class CaradasDetailMainCalibrationMainItemAdapter extends BaseRcvAdapter<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> implements IBaseRcvListener<CaradasChecklistItem> {

    public CaradasDetailMainCalibrationMainItemAdapter(@Nullable List<CaradasChecklistItem> items, @Nullable IBaseRcvListener<CaradasChecklistItem> listener) {
        super(items, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caradas_detail_main_calibration_main_item, parent, false);
        return new CaradasDetailMainCalibrationMainItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> holder, int position) {
        // Setting this adapter as the holder's listener after the base binding makes the holder's
        // callbacks reach onItemClick below.
        super.onBindViewHolder(holder, position);
        holder.setListener(this);
    }

    @Override
    public void onItemClick(CaradasChecklistItem item, int position) {
        // The item and position are ignored, and holders pass null and -1. A full refresh is
        // needed because one selection can change several sub-item values at once.
        notifyDataSetChanged();
    }

    /**
     * View holder
     */
    static class CaradasDetailMainCalibrationMainItemViewHolder extends BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> {

        @BindView(R.id.text_item_caradas_detail_main_calibration_main_item_title)
        TextView titleText;

        @BindView(R.id.recycler_item_caradas_detail_main_calibration_main_item_container)
        RecyclerView container;

        /**
         * Replaced with a new adapter on every bind, so no adapter state survives recycling.
         */
        private CaradasDetailMainCalibrationItemAdapter adapter;

        public CaradasDetailMainCalibrationMainItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(CaradasChecklistItem data) {
            final List<CaradasSubItem> subItems = data.getSubItems();
            titleText.setText(data.getName());
            // The callbacks capture this item's subItems list, so values they set are the same
            // objects the nested adapter shows.
            adapter = new CaradasDetailMainCalibrationItemAdapter(subItems, new OnItemListener() {
                @Override
                public void onItemClick(CaradasSubItem item, int position) {

                }

                @Override
                public void onSingleItemSelection(CaradasSubItem source) {
                    final String name = source.getName();
                    // Recalculation runs only when the selected sub-item is the fuel level or the
                    // tank capacity, with names compared case-insensitively.
                    if ("Current Fuel Level".equalsIgnoreCase(name) || "Fuel Tank Capacity".equalsIgnoreCase(name)) {
                        // Each lookup takes the first sub-item with that exact name, ignoring
                        // case, or null if there is none.
                        final CaradasSubItem gallonsNeededToFullItem = subItems.stream().filter(subItem -> "Gallons needed to full".equalsIgnoreCase(subItem.getName())).findFirst().orElse(null);
                        final CaradasSubItem fuelTankCapacityItem = subItems.stream().filter(subItem -> "Fuel Tank Capacity".equalsIgnoreCase(subItem.getName())).findFirst().orElse(null);
                        final CaradasSubItem currentFuelLevelItem = subItems.stream().filter(subItem -> "Current Fuel Level".equalsIgnoreCase(subItem.getName())).findFirst().orElse(null);
                        final CaradasSubItem fullTankOfFuelItem = subItems.stream().filter(subItem -> "Validate full tank of fuel (compensate weight, as necessary)".equalsIgnoreCase(subItem.getName())).findFirst().orElse(null);

                        // The chosen level is the first child whose value is Boolean true;
                        // children with any other value count as not chosen.
                        final CaradasSubItem selectedLevelItem = currentFuelLevelItem != null && currentFuelLevelItem.getSubItems() != null ?
                                currentFuelLevelItem.getSubItems().stream().filter(i -> {
                                    final Object value = i.getValue();
                                    return value instanceof Boolean ? (Boolean) value : false;
                                }).findFirst().orElse(null)
                                : null;

                        double fuelTankCapacity;
                        boolean hasChecked = false;
                        // Fraction of the tank currently filled; a full tank when nothing is selected
                        double freeIndex;
                        if (selectedLevelItem != null) {
                            // Because the filter kept only true values, hasChecked is true
                            // whenever a level was found.
                            hasChecked = selectedLevelItem.getValue() instanceof Boolean ? (Boolean)selectedLevelItem.getValue() : false;
                            if (hasChecked) {
                                final String selectedLevelItemName = selectedLevelItem.getName();
                                // For example, a checked "3/4" gives 0.75. A checked name outside
                                // the three fractions, or no checked level, counts as a full tank
                                // (1).
                                if ("1/4".equalsIgnoreCase(selectedLevelItemName)) {
                                    freeIndex = 0.25;
                                } else if ("3/4".equalsIgnoreCase(selectedLevelItemName)) {
                                    freeIndex = 0.75;
                                } else if ("1/2".equalsIgnoreCase(selectedLevelItemName)) {
                                    freeIndex = 0.5;
                                } else {
                                    freeIndex = 1;
                                }
                            } else {
                                freeIndex = 1;
                            }
                        } else {
                            freeIndex = 1;
                        }

                        if (gallonsNeededToFullItem != null && fuelTankCapacityItem != null) {
                            Object fuelTankCapacityValue = fuelTankCapacityItem.getValue();
                            // A Boolean capacity value is read as 0. Otherwise its text is parsed
                            // after the units are removed, so "16 gallons" becomes "16 ".
                            // "gallons" must be stripped before "gallon", or an "s" would be left
                            // behind.
                            final String fuelTankCapacityString = fuelTankCapacityValue instanceof Boolean ? "0" : String.valueOf(fuelTankCapacityValue);
                            fuelTankCapacity = CommonUtil.convertStringToDouble(fuelTankCapacityString
                                    .replace("gallons", "")
                                    .replace("gallon", ""));
                            // Example: a capacity of 16 with "1/4" checked gives 16 × 0.75 = 12.0,
                            // stored as "12.0 gallons". With nothing checked the result is 0.0.
                            // Negative results are clamped to 0.0.
                            final double requiredFuelLevel = fuelTankCapacity * (1 - freeIndex);
                            gallonsNeededToFullItem.setValue((requiredFuelLevel < 0 ? 0.0 : requiredFuelLevel) + " gallons");
                            if (fullTankOfFuelItem != null) {
                                // The full-tank flag becomes true when the capacity is positive or
                                // a level is checked, and false otherwise.
                                fullTankOfFuelItem.setValue(fuelTankCapacity > 0 || hasChecked ? true : false);
                            }
                        }

                        // Passing null and -1 tells the outer adapter to refresh all rows, which
                        // shows the new values.
                        if (getListener() != null) {
                            getListener().onItemClick(null, -1);
                        }
                    } else if ("Validate full tank of fuel (compensate weight, as necessary)".equalsIgnoreCase(name) && source.getValue() instanceof Boolean && !(Boolean) source.getValue()) {
                        final CaradasSubItem currentFuelLevelItem = subItems.stream().filter(subItem -> "Current Fuel Level".equalsIgnoreCase(subItem.getName())).findFirst().orElse(null);
                        if (currentFuelLevelItem != null) {
                            final List<CaradasSubItem> currentFuelLevelSubItems = currentFuelLevelItem.getSubItems();
                            if (currentFuelLevelSubItems != null) {
                                // Every level choice is cleared, so the next recalculation falls
                                // back to a full tank.
                                currentFuelLevelSubItems.forEach(i -> i.setValue(false));
                            }
                        }

                        final CaradasSubItem gallonsNeededToFullItem = subItems.stream().filter(subItem -> "Gallons needed to full".equalsIgnoreCase(subItem.getName())).findFirst().orElse(null);
                        if (gallonsNeededToFullItem != null) {
                            gallonsNeededToFullItem.setValue("0 gallons");
                        }

                        if (getListener() != null) {
                            getListener().onItemClick(null, -1);
                        }
                    }
                }
            });
            // Attaching the adapter here shows the sub-items with the callbacks above wired in.
            container.setAdapter(adapter);
        }
    }

}
