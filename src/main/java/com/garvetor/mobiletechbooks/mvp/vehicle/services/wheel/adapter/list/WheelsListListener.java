/*
 * Callbacks that wheel list rows use to delete a wheel, replace it with a reset copy, or add a
 * custom wheel.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter.list;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.Wheel;

public interface WheelsListListener extends IBaseRcvListener<Wheel> {
    void onDeleteWheel(Wheel item,int position);

    void onResetCurrentWheel(Wheel item,int position);
    
    void onAddCustomWheel();
}
