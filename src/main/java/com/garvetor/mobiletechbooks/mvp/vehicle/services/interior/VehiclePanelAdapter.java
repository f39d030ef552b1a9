/*
 * Adapts a list of items of type E for a base recycler adapter with a custom action, whose title
 * is the add-custom-category string. Item holders come from getViewHolder, which subclasses can
 * override. By default it returns HolderStamp, a holder over an empty View that binds nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.PricingType;

import java.util.List;

public class VehiclePanelAdapter<E, CallBack extends VehiclePanelListener<E>>
        extends BaseRcvWithCustomActionAdapter<E, CallBack> {


    public VehiclePanelAdapter(@Nullable List<E> data, @Nullable CallBack listener) {
        super(data, listener);
    }

    public BaseViewHolder<E, CallBack> getViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new HolderStamp<>(parent.getContext());
    }

    @NonNull
    @Override
    protected BaseViewHolder<E, CallBack> createNormalViewHolderInstance
            (@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, int viewType) {
        BaseViewHolder<E, CallBack> viewHolder = getViewHolder(inflater, parent, viewType);
        // A null holder from an override falls back to HolderStamp, so creation never returns
        // null.
        return (null != viewHolder) ? viewHolder : new HolderStamp<>(parent.getContext());
    }

    @Override
    protected int getCustomTitleRes() {
        return R.string.add_custom_category;
    }

    public void setmPricingType(PricingType pricingType) {
    }

    static class HolderStamp<E, Callback extends IBaseRcvListener<E>> extends BaseViewHolder<E, Callback> {
        private HolderStamp(@NonNull Context context) {
            // The bare View is created from the parent's context and has no layout or content.
            super(new View(context));
        }

        @Override
        public void onBindData(E data) {
        }
    }
}
