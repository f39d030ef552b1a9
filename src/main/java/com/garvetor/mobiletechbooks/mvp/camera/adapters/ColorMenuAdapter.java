/*
 * Shows a row of color swatches and tracks a single selected swatch, reporting each pick to a
 * drawing-menu listener. Each bind paints a circle from the hex string at that position and shows
 * either the selected layout or the normal layout. Tapping a normal swatch updates the selected
 * index, notifies the listener and rebinds every item so only one swatch shows as selected.
 */
package com.garvetor.mobiletechbooks.mvp.camera.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnDrawingFooterMenuListener;

public class ColorMenuAdapter extends RecyclerView.Adapter<ColorMenuAdapter.ColorMenuViewHolder> {

    /**
     * Starts at 0, so the first color shows as selected before any tap.
     */
    private int selectedPosition = 0;
    private String[] colors;
    private LayoutInflater mLayoutInflater;
    private OnDrawingFooterMenuListener onDrawingFooterMenuListener;

    public ColorMenuAdapter(String[] colors, Context context, OnDrawingFooterMenuListener onDrawingFooterMenuListener) {
        this.colors = colors;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.onDrawingFooterMenuListener = onDrawingFooterMenuListener;
    }

    @NonNull
    @Override
    public ColorMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.color_menu_item, parent, false);
        return new ColorMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ColorMenuViewHolder holder, final int position) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so every
        // entry must be a valid color string such as "#FF0000".
        circle.getPaint().setColor(Color.parseColor(colors[position]));
        // One drawable serves both image views, since they always show the same color.
        holder.ivSelectedColor.setBackground(circle);
        holder.ivNormalColor.setBackground(circle);

        // Exactly one of the two layouts is visible per item, chosen by comparing with
        // selectedPosition.
        if (position == selectedPosition) {
            holder.relSelectedColor.setVisibility(View.VISIBLE);
            holder.relNormalColor.setVisibility(View.GONE);
        } else {
            holder.relSelectedColor.setVisibility(View.GONE);
            holder.relNormalColor.setVisibility(View.VISIBLE);
        }

        // The first swatch gets the plain check icon, and all others get the white check.
        if (position == 0)
            holder.ivCheck.setImageResource(R.drawable.ic_check);
        else
            holder.ivCheck.setImageResource(R.drawable.ic_white_check);

        // Only the normal layout has a listener, so tapping the already-selected swatch does
        // nothing.
        holder.relNormalColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. A full rebind follows, so the captured
                // value stays current.
                selectedPosition = position;
                if (onDrawingFooterMenuListener != null)
                    onDrawingFooterMenuListener.onDrawingPickColor(colors[selectedPosition]);
                // A full refresh clears the old selection and redraws the new one, since the
                // previous index is not kept.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    /**
     * Looks up the child views once per inflated item so binds can reuse them.
     */
    class ColorMenuViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relSelectedColor;
        RelativeLayout relNormalColor;
        ImageView ivSelectedColor;
        ImageView ivNormalColor;
        ImageView ivCheck;

        public ColorMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            relSelectedColor = itemView.findViewById(R.id.relSelectedColor);
            relNormalColor = itemView.findViewById(R.id.relNormalColor);
            ivSelectedColor = itemView.findViewById(R.id.ivSelectedColor);
            ivNormalColor = itemView.findViewById(R.id.ivNormalColor);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }
}
