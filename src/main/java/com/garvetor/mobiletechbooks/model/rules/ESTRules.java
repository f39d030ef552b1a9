/*
 * Estimate rule set: it inherits the severity, stock and vin toggles and adds signature and
 * date-of-loss toggles, all filled from one JSON object, e.g.
 * {"vin":{"active":true},"signature":{"active":false}}. The setters let code replace a whole
 * toggle object.
 */
package com.garvetor.mobiletechbooks.model.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ESTRules extends BaseESTWOIVRule implements IESTRuleProperties {

    @Expose
    @SerializedName("signature")
    private SignatureRule signatureRule;

    @Expose
    @SerializedName("dateOfLoss")
    private DateOfLossRule dateOfLossRule;

    @Override
    public SignatureRule getSignatureRule() {
        return signatureRule;
    }

    @Override
    public DateOfLossRule getDateOfLossRule() {
        return dateOfLossRule;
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
