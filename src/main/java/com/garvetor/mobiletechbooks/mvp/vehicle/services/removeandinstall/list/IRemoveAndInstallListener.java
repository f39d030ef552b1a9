/*
 * Callback contract for panel and panel-item edits, deletions, custom additions, saving and
 * labor-rate changes in the remove-and-install list. The list fragment implements it, passes
 * itself to its adapter and forwards most calls to the presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list;

import com.garvetor.mobiletechbooks.base.IBaseRcvCustomActionListener;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallItem;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanelItem;

public interface IRemoveAndInstallListener extends IBaseRcvCustomActionListener<RemoveInstallItem> {
    void onUpdatePanelName(int position, RemoveInstallItem item);

    void onDeletePanel(int position);

    void onUpdatePanelItem(int panelPosition, String name, String panelSide, RemoveInstallPanelItem item);

    /**
     * Takes only the panel position, unlike onUpdatePanelItem, which also receives the name, side
     * and item.
     */
    void onDeletePanelItem(int panelPosition);

    /** custom item name is empty -> show warning */
    default void onMessageErrorEnterNameCustomItem() {

    }

    /** add item to a custom panel */
    void onAddCustomPanelItem(int panelPosition, String name, String panelSide);

    /** save data to local */
    default void onSaveCustomItem(){

    }

    void onAddCustomPanel();

    void updateLaborRate(double laborRate);
}
