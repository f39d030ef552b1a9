/*
 * Draws the vehicle's wheels as a grid of diagrams, inflating one row per wheel. Each row's icon
 * reflects the wheel's damaged state, and taps and long presses go to a WheelsVisualListener. The
 * data list comes from the base adapter; getItemCount decides how many of its entries reach
 * onBindData.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter.visual;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.Wheel;

import java.util.List;

/**
 * Grid of the vehicle's wheels, each drawn damaged or undamaged with its name. The trailing empty
 * wheel of the presenter's list (the list's add-custom row) is not drawn.
 */
public class WheelsVisualAdapter extends BaseRcvAdapter<Wheel, WheelsVisualListener> {

    public WheelsVisualAdapter(@Nullable List<Wheel> data, @Nullable WheelsVisualListener listener) {
        super(data, listener);
    }

    @Override
    public int getItemCount() {
        // Example: five wheels whose last name is "" give 4, so the last is never bound; if the
        // last is named, the count is 5. A null or empty list returns 0 before get(size - 1) could
        // fail.
        List<Wheel> list = getDataList();
        if (list == null || list.isEmpty()) return 0;
        String lastName = list.get(list.size() - 1).getName();
        // Only the last entry is tested, so an unnamed wheel earlier in the list is still drawn.
        return lastName == null || lastName.isEmpty() ? list.size() - 1 : list.size();
    }

    @NonNull
    @Override
    protected BaseViewHolder<Wheel, WheelsVisualListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wheel_diagram, parent, false);
        return new WheelVisualHolder(view);
    }

    static class WheelVisualHolder extends BaseViewHolder<Wheel, WheelsVisualListener> {
        private final ImageView imvDiagram;
        private final TextView tvName;

        WheelVisualHolder(@NonNull View itemView) {
            super(itemView);
            imvDiagram = itemView.findViewById(R.id.imv_wheel_diagram);
            tvName = itemView.findViewById(R.id.tv_wheel_name);
        }

        @Override
        public void onBindData(Wheel item) {
            // trim removes any leading or trailing spaces the full name carries before it is
            // shown.
            tvName.setText(item.getFullName().trim());
            imvDiagram.setImageResource(item.isDamaged() ? R.drawable.ic_wheel_damaged : R.drawable.ic_wheel_no_damage);
            // Listeners are set again on every bind, replacing those of the wheel this recycled
            // holder showed before. The position is read at click time, so it follows later
            // inserts and removals, and it can be NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener(v -> {
                if (getListener() != null) getListener().onItemClick(item, getAdapterPosition());
            });
            itemView.setOnLongClickListener(v -> {
                if (getListener() != null) getListener().onLongPressWheel(item, getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }
}
