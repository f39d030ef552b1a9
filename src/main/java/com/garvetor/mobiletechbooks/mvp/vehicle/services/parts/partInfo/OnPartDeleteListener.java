/*
 * Callbacks for leaving delete mode, selecting or clearing all parts, and deleting parts.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo;

public interface OnPartDeleteListener {
    void onExitDeleteMode();
    void onSelectAll(boolean selectAll);
    void onPartsDelete();
}
