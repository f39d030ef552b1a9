/*
 * Callbacks from service rows to the screen for custom-row refresh, total updates, color or clear
 * selection at a position, and adding a custom service.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.adapter.service;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.WheelService;

public interface WheelServiceListener extends IBaseRcvListener<WheelService> {
    void onUpdateCustomUI();

    void onUpdateTotal();

    void onColorSelection(WheelService data, int position);

    void onClearSelection(WheelService data, int position);

    void onAddCustom();
}
