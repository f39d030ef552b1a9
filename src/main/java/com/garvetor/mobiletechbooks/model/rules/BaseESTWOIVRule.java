/*
 * Shared rule holder for the estimate, work-order and invoice rule sets, each of which extends it.
 * Gson fills the severity, stock and vin toggles from the JSON keys of the same names. A key
 * missing from the JSON leaves its getter returning null.
 */
package com.garvetor.mobiletechbooks.model.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseESTWOIVRule implements IBaseESTWOIVRuleProperties, Serializable {

    /**
     * Every field type here is Serializable, so the whole object can pass through Java
     * serialization.
     */
    @Expose
    @SerializedName("severity")
    private SeverityRule severityRule;

    @Expose
    @SerializedName("stock")
    private StockRule stockRule;

    @Expose
    @SerializedName("vin")
    private VinRule vinRule;

    @Override
    public StockRule getStockRule() {
        return stockRule;
    }

    @Override
    public SeverityRule getSeverityRule() {
        return severityRule;
    }

    @Override
    public VinRule getVinRule() {
        return vinRule;
    }

    @Override
    public void setStockRule(StockRule stockRule) {
        this.stockRule = stockRule;
    }

    @Override
    public void setSeverityRule(SeverityRule severityRule) {
        this.severityRule = severityRule;
    }

    @Override
    public void setVinRule(VinRule vinRule) {
        this.vinRule = vinRule;
    }
}
