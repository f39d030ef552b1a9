/*
 * Invoice rules: the shared toggles plus purchase-order, signature and date-of-loss toggles, each
 * with a getter and a setter.
 */
package com.garvetor.mobiletechbooks.model.rules;

public interface IIVRuleProperties extends IBaseESTWOIVRuleProperties {

    PurchaseOrderRule getPurchaseOrderRule();

    SignatureRule getSignatureRule();

    DateOfLossRule getDateOfLossRule();

    void setPurchaseOrderRule(PurchaseOrderRule purchaseOrderRule);

    void setSignatureRule(SignatureRule signatureRule);

    void setDateOfLossRule(DateOfLossRule dateOfLossRule);

}
