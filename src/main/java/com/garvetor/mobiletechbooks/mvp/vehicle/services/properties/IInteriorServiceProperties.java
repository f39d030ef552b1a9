/*
 * Interior screens must handle the child view becoming ready and a panel's data being cleared;
 * notifyUIChanged defaults to doing nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.properties;

import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorContract;

public interface IInteriorServiceProperties extends IServiceProperties {

    void onChildViewReady(InteriorContract.View view);

    void onPanelClearData(InteriorPanel item);

    default void notifyUIChanged(InteriorPanel data, boolean isAdd) {

    }
}
