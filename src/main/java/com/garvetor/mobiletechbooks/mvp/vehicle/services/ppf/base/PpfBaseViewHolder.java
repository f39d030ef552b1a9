/*
 * Adds a shared text-colour rule for the selectable toggles in the PPF list rows.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;

/**
 * Base of the PPF list rows.
 */
public abstract class PpfBaseViewHolder<E, Callback extends IBaseRcvListener<E>> extends BaseViewHolder<E, Callback> {

    public PpfBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Selected toggles get white text and others get partial_text_color.
     */
    protected void onUpdateTextColor(TextView textView) {
        // The colour is read from the view's current selected state, so call this after
        // setSelected; otherwise the colour follows the old state.
        if (textView.isSelected()) {
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.partial_text_color));
        }
    }
}
