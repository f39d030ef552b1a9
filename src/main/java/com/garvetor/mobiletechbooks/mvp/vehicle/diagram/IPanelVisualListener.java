package com.garvetor.mobiletechbooks.mvp.vehicle.diagram;

public interface IPanelVisualListener {

	/**
	 * Reports a tapped panel, identified by its name.
	 */
	void onPanelClicked(String panelName);
}
