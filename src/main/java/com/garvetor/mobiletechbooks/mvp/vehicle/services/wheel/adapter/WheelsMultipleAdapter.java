/*
 * Binds a wheel list into diagram rows, each showing a side-and-name label and a rim image picked
 * from the damage type. Tapping an image reports the row position through MultipleAdapterListener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Wheel;

import java.util.List;
import java.util.Locale;

public class WheelsMultipleAdapter extends RecyclerView.Adapter<WheelsMultipleAdapter.DiagramHolder> {
    private List<Wheel> mItems;
    private MultipleAdapterListener mCallback;
    /**
     * Captured once when the adapter is built and used for both lowercasing and label formatting.
     */
    private final Locale mLocale;

    public WheelsMultipleAdapter(List<Wheel> mItems, MultipleAdapterListener mCallback) {
        this.mItems = mItems;
        this.mCallback = mCallback;
        mLocale = Locale.getDefault();
    }

    @Override
    public WheelsMultipleAdapter.DiagramHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wheel_diagram, parent, false);
        return new WheelsMultipleAdapter.DiagramHolder(view);
    }

    /**
     * Compares the type case-insensitively with the localized no-damage and damaged strings. Any
     * other type sets no image, and status is not used.
     */
    private void updateRimResource(Context context, ImageView imv, String type, String status) {
        if (type.equalsIgnoreCase(context.getResources().getString(R.string.no_damage).toLowerCase(mLocale))) {
            imv.setImageResource(R.drawable.ic_wheel_no_damage);
        } else if (type.equalsIgnoreCase(context.getResources().getString(R.string.damaged).toLowerCase(mLocale))) {
            imv.setImageResource(R.drawable.ic_wheel_damaged);
        }
    }

    @Override
    public void onBindViewHolder(WheelsMultipleAdapter.DiagramHolder holder, int i) {
        final Wheel item = mItems.get(i);
        // Any side other than "left", in any case, shows as "right", so "LEFT" becomes "left" and
        // "front" becomes "right". The side must not be null.
        String side = item.getSide().equalsIgnoreCase("left") ? "left" : "right";
        holder.tvName.setText(String.format(mLocale, "%s %s", side, item.getName()));

        updateRimResource(holder.getContext(), holder.imvDiagram, item.getDamageType(), item.getDamageStatus());

        // Reads the position when the tap happens, so it reflects the holder's current place.
        holder.imvDiagram.setOnClickListener(v -> mCallback.onSelectDiagram(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Always reports four rows, whatever the list size, so mItems must hold at least four
        // wheels.
        return 4;
    }

    public class DiagramHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wheel_name)
        TextView tvName;
        @BindView(R.id.imv_wheel_diagram)
        ImageView imvDiagram;

        public DiagramHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }

    public interface MultipleAdapterListener {
        void onSelectDiagram(int position);
    }
}
