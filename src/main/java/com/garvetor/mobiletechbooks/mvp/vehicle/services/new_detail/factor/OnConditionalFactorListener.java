package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor;

import java.util.Map;

/**
 * Callback for saving a factor map; receives the map and the isPressBackIcon flag.
 */
public interface OnConditionalFactorListener {
    void onSaveFactor(Map<String, Object> mapFactor, boolean isPressBackIcon);
}
