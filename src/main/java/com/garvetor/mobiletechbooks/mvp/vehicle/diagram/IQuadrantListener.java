/*
 * Callback that reports a clicked quadrant as an int value.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.diagram;

public interface IQuadrantListener {
	void onQuadrantClicked(int quadrant);
}
