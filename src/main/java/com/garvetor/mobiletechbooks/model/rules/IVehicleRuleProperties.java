/*
 * Vehicle rule: an on/off flag plus a numeric vehicle limit.
 */
package com.garvetor.mobiletechbooks.model.rules;

public interface IVehicleRuleProperties extends IBaseRuleProperties {
    int getLimitVehicle();
}
