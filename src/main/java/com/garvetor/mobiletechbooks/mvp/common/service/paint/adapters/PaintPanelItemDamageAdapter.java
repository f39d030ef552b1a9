/*
 * Holds only a view holder for a paint panel item row, whose four text views (name, amount, hour
 * and an equals sign) ButterKnife binds.
 */
package com.garvetor.mobiletechbooks.mvp.common.service.paint.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

public class PaintPanelItemDamageAdapter {
    public static class PaintPanelItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemName)
        TextView tvName;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvHour)
        TextView tvHour;
        @BindView(R.id.tvEqualSign)
        TextView tvEqualSign;

        /**
         * The fields stay null until ButterKnife binds them to itemView.
         */
        protected PaintPanelItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
