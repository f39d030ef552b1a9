/*
 * Row callbacks for the PPF panel list. Each position comes from the holder's adapter position,
 * and the two amount methods split per-keystroke updates from the final update on focus loss.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels;

import com.garvetor.mobiletechbooks.base.IBaseRcvCustomActionListener;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;

public interface PpfPanelListener extends IBaseRcvCustomActionListener<PpfPanel> {
    void setActivePanel(int position, PpfPanel ppfPanel, boolean isActive);

    void setAmountPanel(int position, double amount);

    void setAmountPanelDoNotUpdateUI(int position, double amount);

    void setSidePanel(int position, PpfPanel.TypeSide side);

    void setPartialPanel(int position, boolean isPartial);

    void removeCustomPanel(int position);

    void setNamePanel(int position, String name);
}
