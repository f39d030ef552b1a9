/*
 * Builds PPF package rows for a list: each view holder is inflated from ppf_package_item and given
 * the currency, the vehicle type, the checked-listener and the current list size. Here
 * getCurrencyUnit and getVehicleType return null and -1; PpfPackageFragment overrides both to read
 * them from its presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.callbacks.PpfPackageItemCheckedListener;

import java.util.List;

public class PpfPackageAdapter extends BaseRcvAdapter<PpfPackage, PpfPackageListener> {
    private PpfPackageItemCheckedListener mPpfPackageItemCheckedListener;

    public PpfPackageAdapter(@Nullable List<PpfPackage> dataList, @Nullable PpfPackageListener listener, PpfPackageItemCheckedListener ppfPackageItemCheckedListener) {
        super(dataList, listener);
        this.mPpfPackageItemCheckedListener = ppfPackageItemCheckedListener;
    }

    @Override
    @NonNull
    protected BaseViewHolder<PpfPackage, PpfPackageListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ppf_package_item, parent, false);
        // The size is read once per holder, so each holder keeps the count from its creation time
        // when it decides which row is last.
        return new PpfPackageItemViewHolder(view,getCurrencyUnit(),getVehicleType(), mPpfPackageItemCheckedListener, getDataList().size());
    }

    public String getCurrencyUnit() {
        return null;
    }

    public int getVehicleType() {
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id whenever stable ids are switched on.
        return position;
    }
}
