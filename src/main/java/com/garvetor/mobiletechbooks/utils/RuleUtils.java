package com.garvetor.mobiletechbooks.utils;

import com.garvetor.mobiletechbooks.model.rules.Rules;
import com.garvetor.mobiletechbooks.model.rules.WORules;

public class RuleUtils {

    /**
     * Allowed when the rule is unlimited or the limit is still above the current count. Example: a
     * limit of 3 allows adding at 2 customers but not at 3.
     */
    public static boolean allowedAddMultiVehicle(int limitedClientCustomerRule, int numberOfCustomer) {
        return (limitedClientCustomerRule == Rules.NO_LIMITED || limitedClientCustomerRule > numberOfCustomer);
    }

    /**
     * @param multiWOToIVRule user rule value
     * @return true only when the rule is exactly 1
     */
    public static boolean allowedWOToIV(int multiWOToIVRule) {
        return (Rules.NO_LIMITED != multiWOToIVRule && multiWOToIVRule == 1);
    }

    /**
     * @param multiWOToIVRule user rule value
     * @return true when the rule is unlimited or anything other than 1
     */
    public static boolean allowedMultiWOToIVFromMenu(int multiWOToIVRule) {
        return (multiWOToIVRule == Rules.NO_LIMITED || multiWOToIVRule != 1);
    }

    //Create a work order only from an estimate
    public static boolean onlyAllowedCreateWOFromEST(WORules worRule) {
        // A null WORules or a missing estimate rule counts as unrestricted.
        return (worRule != null && worRule.getOnlyFromEstimateRule() != null && worRule.getOnlyFromEstimateRule().isActive());
    }
}
