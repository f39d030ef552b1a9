package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import com.garvetor.mobiletechbooks.base.IBaseRcvCustomActionListener;

public interface VehiclePanelListener<E> extends IBaseRcvCustomActionListener<E> {
    /**
     * Adds a panel edit callback, taking the item, its position and its parent's position, to
     * the base custom-action listener.
     */
    void onEditPanel(E item, int position, int parentPosition);
}
