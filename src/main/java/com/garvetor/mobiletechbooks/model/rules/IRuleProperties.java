/*
 * Top-level rule set: a vehicle limit rule plus per-document rules. Estimate and invoice rules can
 * be replaced, while work-order rules can only be read.
 */
package com.garvetor.mobiletechbooks.model.rules;

public interface IRuleProperties {

    VehicleRule getVehicleRule();

    /**
     * ESTIMATE
     * **/

    ESTRules getEstRules();
    void setESTRules(ESTRules estRules);

    /**
     *
     * WO
     * */

    WORules getWoRules();

    /**
     *
     * IV
     * */

    IVRules getIvRules();
    void setIVRules(IVRules ivRules);
}
