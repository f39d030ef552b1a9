package com.garvetor.mobiletechbooks.mvp.vehicle.services.properties;

import com.garvetor.mobiletechbooks.model.Panel;

/**
 * A shared set of callbacks in which every method has a default, so implementers override only
 * what they need; saveServiceData returns true unless overridden.
 */
public interface IServiceProperties {
    default <E extends Panel> void onViewDetailService(E item) {
    }

    default void onViewDetailServiceByPanelName(String panelName) {
    }

    default void updateAmount(Object amount) {
    }

    default void updateStatisticView() {
    }

    default boolean saveServiceData() {
        return true;
    }

    default void notifyUIDataChange() {
    }
}
