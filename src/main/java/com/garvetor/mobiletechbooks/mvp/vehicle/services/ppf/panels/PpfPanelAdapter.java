/*
 * Builds the RecyclerView adapter for PPF panel rows on top of a base adapter that also shows an
 * add-custom-item row. Each normal row gets its own PpfPanelItemViewHolder, which is given a
 * currency prefix when it is created.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;

import java.util.List;

public class PpfPanelAdapter extends BaseRcvWithCustomActionAdapter<PpfPanel, PpfPanelListener> {
    public PpfPanelAdapter(@Nullable List<PpfPanel> dataList, @Nullable PpfPanelListener listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<PpfPanel, PpfPanelListener> createNormalViewHolderInstance(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, int viewType) {
        // The passed inflater is not used; a new one comes from the parent's context, and
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ppf_panel_item, parent, false);
        // The currency is read once per holder, so holders created before the currency changes
        // keep the old prefix.
        return new PpfPanelItemViewHolder(itemView, getCurrencyUnit());
    }

    @Override
    public int getLayoutAddCustomId() {
        return R.layout.layout_add_custom_has_margin_bottom;
    }

    @Override
    protected int getCustomTitleRes() {
        return R.string.add_custom_panel;
    }

    /**
     * Returns no prefix here; PpfPanelsFragment subclasses the adapter and overrides this to
     * return the presenter's client currency.
     */
    public String getCurrencyUnit() {
        return null;
    }

}
