package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;

/**
 * Base of the PPF list rows.
 */
public abstract class PpfBaseViewHolder<E, Callback extends IBaseRcvListener<E>> extends BaseViewHolder<E, Callback> {

    public PpfBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
