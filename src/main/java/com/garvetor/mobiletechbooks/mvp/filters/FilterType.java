/*
 * Tab kinds that report selection counts, plus nested technician status and client category
 * options.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

public enum FilterType {
    CLIENT,
    TECH,
    CURRENCY,
    PAYMENT,
    PACKAGE,
    DATE_TIME;

    public enum TechType {
        ACTIVE,
        INACTIVE,
        ALL
    }

    public enum ClientType {
        ALL,
        RETAIL,
        WHOLESALE,
        SEARCH
    }
}
