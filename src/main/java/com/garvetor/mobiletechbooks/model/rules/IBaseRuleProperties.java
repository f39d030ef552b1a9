/*
 * Minimal contract for any rule: whether it is switched on.
 */
package com.garvetor.mobiletechbooks.model.rules;

public interface IBaseRuleProperties {
    boolean isActive();
}
