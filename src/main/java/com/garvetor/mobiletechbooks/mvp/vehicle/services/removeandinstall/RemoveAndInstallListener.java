/*
 * Callbacks that children use to register with their host and to ask it to show a named panel.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall;

public interface RemoveAndInstallListener {

    void onChildAdded(RemoveAndInstallContract.View view);
    void onSelectPanel(String panelName);
}
