/*
 * Work-order rule set: the inherited severity, stock and vin toggles plus an only-from-estimate
 * toggle read from "onlyFromEstimate", which has no setter.
 */
package com.garvetor.mobiletechbooks.model.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WORules extends BaseESTWOIVRule implements IWORuleProperties {

    @Expose
    @SerializedName("onlyFromEstimate")
    private OnlyFromEstimateRule onlyFromEstimateRule;

    @Override
    public OnlyFromEstimateRule getOnlyFromEstimateRule() {
        return onlyFromEstimateRule;
    }
}
