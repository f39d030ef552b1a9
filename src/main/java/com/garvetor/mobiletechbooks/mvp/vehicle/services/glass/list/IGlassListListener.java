package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.list;

import com.garvetor.mobiletechbooks.base.IBaseRcvCustomActionListener;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;

/**
 * Row callbacks of the glass panel list. Each position is the adapter index of the row.
 */
public interface IGlassListListener extends IBaseRcvCustomActionListener<GlassPanel> {
    void onAddRepair(GlassPanel panel, int position);

    void onEditGlassPanel(GlassPanel panel, int position);

    void onDeleteCustomPanel(String panelName, int position);

    void onStorageCustomPanel(GlassPanel panel, int position);
}
