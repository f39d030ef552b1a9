/*
 * Estimate rules: the shared toggles plus signature and date-of-loss toggles that can be read and
 * replaced.
 */
package com.garvetor.mobiletechbooks.model.rules;

public interface IESTRuleProperties extends IBaseESTWOIVRuleProperties {
    SignatureRule getSignatureRule();
    DateOfLossRule getDateOfLossRule();
    void setSignatureRule(SignatureRule signatureRule);
    void setDateOfLossRule(DateOfLossRule dateOfLossRule);
}
