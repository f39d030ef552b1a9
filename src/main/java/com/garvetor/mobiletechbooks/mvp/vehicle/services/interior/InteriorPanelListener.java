/*
 * Row callbacks that InteriorPanelHolder sends to its owner, adding the damage toggles and
 * deletion by adapter position to VehiclePanelListener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;

public interface InteriorPanelListener extends VehiclePanelListener<InteriorPanel> {
    void onDamagedClicked(InteriorPanel interiorPanel, int position);

    void onNoDamageClicked(InteriorPanel interiorPanel, int position);

    void onDeletedItem(int position);
}
