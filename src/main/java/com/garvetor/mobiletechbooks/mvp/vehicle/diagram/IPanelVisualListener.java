package com.garvetor.mobiletechbooks.mvp.vehicle.diagram;

public interface IPanelVisualListener {

	/**
	 * Reports a tapped panel, identified by a quadrant string.
	 */
	void onPanelClicked(String quadrant);
}
