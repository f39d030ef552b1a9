package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter.visual;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.Wheel;

/**
 * A tap opens the wheel; a long press hands the wheel back for a quick damage update.
 */
public interface WheelsVisualListener extends IBaseRcvListener<Wheel> {
    void onLongPressWheel(Wheel currentWheel, int position);
}
