/*
 * Adds two default glass-detail callbacks, one taking a panel name and one a GlassPanel; both do
 * nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.properties;

import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;

public interface IGlassServiceProperties extends IServiceProperties {
    default void onViewGlassDetailService(String panelName, int repairIdx, boolean showDetail) {

    }

    default void onViewGlassDetailService(GlassPanel panel, int repairIdx, boolean showDetail) {

    }
}
