/*
 * Callback for opening a service detail view, either from a Panel object or from a panel name
 * alone.
 */
package com.garvetor.mobiletechbooks.mvp.common.listeners;

import com.garvetor.mobiletechbooks.model.Panel;

public interface IServiceListener {
    <E extends Panel> void onViewDetailService(E panel);
    void onViewDetailServiceByPanelName(String panelName);
}
