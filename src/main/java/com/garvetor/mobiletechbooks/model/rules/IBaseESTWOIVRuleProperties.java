/*
 * Getters and setters shared by the estimate, work-order and invoice rule sets for their severity,
 * stock and vin toggles.
 */
package com.garvetor.mobiletechbooks.model.rules;

public interface IBaseESTWOIVRuleProperties {

    StockRule getStockRule();
    SeverityRule getSeverityRule();
    VinRule getVinRule();

    void setStockRule(StockRule stockRule);
    void setSeverityRule(SeverityRule severityRule);
    void setVinRule(VinRule vinRule);

}
