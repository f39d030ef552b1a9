/*
 * Root of the rules JSON: a global active flag plus nested objects for the vehicle limit
 * ("maxVehicles"), estimates, work orders and invoices, each mapped by Gson. For example,
 * {"maxVehicles":{"active":true,"value":3}} makes getVehicleRule().getLimitVehicle() return 3.
 * Vehicle and work-order rules have no setters here, so they change only through deserialization.
 */
package com.garvetor.mobiletechbooks.model.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * value: số lượng tạo xe
 * active: bật/tắt những tính năng tương tự như ES, WO
 *
 * */

public class Rules implements IRuleProperties, Serializable {

    /**
     * Holds -1; because it is static and not final, it is a single shared value that any code can
     * reassign.
     */
    public static int NO_LIMITED = -1;

    @Expose
    @SerializedName("active")
    private boolean isActive;

    @Expose
    @SerializedName("maxVehicles")
    private VehicleRule vehicleRule;

    @Expose
    @SerializedName("estimates")
    private ESTRules estRules;

    @Expose
    @SerializedName("workOrders")
    private WORules woRules;

    @Expose
    @SerializedName("invoices")
    private IVRules ivRules;

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public VehicleRule getVehicleRule() {
        return vehicleRule;
    }

    @Override
    public ESTRules getEstRules() {
        return estRules;
    }

    @Override
    public void setESTRules(ESTRules estRules) {
        this.estRules = estRules;
    }

    @Override
    public WORules getWoRules() {
        return woRules;
    }

    @Override
    public IVRules getIvRules() {
        return ivRules;
    }

    @Override
    public void setIVRules(IVRules ivRules) {
        this.ivRules = ivRules;
    }
}
