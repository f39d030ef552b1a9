/*
 * Row callbacks for CaradasSubItem lists that add a single-selection event to the base listener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;

public interface OnItemListener extends IBaseRcvListener<CaradasSubItem> {
    void onSingleItemSelection(CaradasSubItem subItem);
}
