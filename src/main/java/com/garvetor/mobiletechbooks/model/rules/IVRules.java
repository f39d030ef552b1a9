/*
 * Invoice rule set: it inherits the severity, stock and vin toggles from its base and adds
 * purchase-order, signature and date-of-loss toggles. Gson maps these from the "purchaseOrder",
 * "signature" and "dateOfLoss" keys. A missing key leaves that getter returning null, so callers
 * reading isActive must handle an absent object. The signature and date-of-loss fields mirror
 * those in ESTRules but are separate fields, since the two classes share only their base.
 */
package com.garvetor.mobiletechbooks.model.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IVRules extends BaseESTWOIVRule implements IIVRuleProperties {

    @Expose
    @SerializedName("purchaseOrder")
    private PurchaseOrderRule purchaseOrderRule;

    @Expose
    @SerializedName("signature")
    private SignatureRule signatureRule;

    @Expose
    @SerializedName("dateOfLoss")
    private DateOfLossRule dateOfLossRule;

    @Override
    public PurchaseOrderRule getPurchaseOrderRule() {
        return purchaseOrderRule;
    }

    @Override
    public SignatureRule getSignatureRule() {
        return signatureRule;
    }

    @Override
    public DateOfLossRule getDateOfLossRule() {
        return dateOfLossRule;
    }

    @Override
    public void setPurchaseOrderRule(PurchaseOrderRule purchaseOrderRule) {
        this.purchaseOrderRule = purchaseOrderRule;
    }

    @Override
    public void setSignatureRule(SignatureRule signatureRule) {
        this.signatureRule = signatureRule;
    }

    @Override
    public void setDateOfLossRule(DateOfLossRule dateOfLossRule) {
        this.dateOfLossRule = dateOfLossRule;
    }
}
