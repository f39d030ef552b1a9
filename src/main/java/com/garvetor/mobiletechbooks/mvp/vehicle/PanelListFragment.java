/*
 * Base for list fragments whose adapter is a VehiclePanelAdapter built inline, with view holders,
 * the custom title value and the listener all supplied by the subclass through three abstract
 * hooks. The adapter calls back into this fragment each time it needs a holder or the title, so
 * those hooks may use current fragment state.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseListFragment;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.VehiclePanelAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.VehiclePanelListener;

public abstract class PanelListFragment<E, Callback extends VehiclePanelListener<E>> extends BaseListFragment<VehiclePanelAdapter<E, Callback>> {

    @Override
    protected VehiclePanelAdapter<E, Callback> getAdapterInstance(@NonNull LayoutInflater inflater) {
        // The adapter is created with a null first argument and the listener from
        // getListenerInstance, which is fetched once here rather than per holder.
        return new VehiclePanelAdapter<E, Callback>(null, getListenerInstance()) {

            @Override
            public BaseViewHolder<E, Callback> getViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                // Every view type is delegated unchanged to the subclass, which decides the holder
                // for each type value.
                return PanelListFragment.this.getViewHolderInstance(inflater, parent, viewType);
            }

            @Override
            protected int getCustomTitleRes() {
                return PanelListFragment.this.getCustomActionTitle();
            }
        };
    }

    /**
     * Value the adapter hands back from getCustomTitleRes each time it asks.
     */
    protected abstract int getCustomActionTitle();

    protected abstract BaseViewHolder<E, Callback> getViewHolderInstance(LayoutInflater inflater, ViewGroup parent, int type);

    protected abstract Callback getListenerInstance();
}
