/*
 * Work-order rules: the shared toggles plus an only-from-estimate toggle.
 */
package com.garvetor.mobiletechbooks.model.rules;

public interface IWORuleProperties extends IBaseESTWOIVRuleProperties {
    OnlyFromEstimateRule getOnlyFromEstimateRule();
}
