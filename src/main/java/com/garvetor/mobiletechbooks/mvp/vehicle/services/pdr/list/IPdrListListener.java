/*
 * Row callbacks for PDR panels: price entry finished, a non-zero amount typed, and delete on a
 * custom panel with its adapter position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;

public interface IPdrListListener extends IBaseRcvListener<PdrPanel> {

    void onUpdatePanel();

    void onUpdateAmount();

    void onRemoveCustomPanel(PdrPanel panel, int position);
}
