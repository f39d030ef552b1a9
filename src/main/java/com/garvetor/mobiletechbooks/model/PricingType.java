/*
 * Lists pricing modes grouped by name prefix, each with an integer code that is unique only within
 * its group; for example, GLASS_PANEL, PDR_PANEL and TINT_PANEL all use 1. The static helpers turn
 * a group's code or string back into a constant.
 */
package com.garvetor.mobiletechbooks.model;

public enum PricingType {
    GLASS_FLAT(0),
    GLASS_PANEL(1),
    GLASS_REPAIR(2),
    PDR_FLAT(0),
    PDR_PANEL(1),
    RI_ITEM(1),
    RI_LABOR(0),
    PAINT_INVALID(-1),
    PAINT_FLAT(0),
    PAINT_PANEL(1),
    PAINT_ITEM(2),
    PAINT_LABOR(3),
    TINT_FLAT(0),
    TINT_PANEL(1),
    INTERIOR_FLAT(0),
    INTERIOR_ITEM(1),
    DETAIL_FLAT_FEE(0),
    DETAIL_PER_FOOT(2),
    PPF(0),
    VINYL(1),
    DETAIL_PER_HOUR(3),
    DETAIL_PER_VEHICLE_TYPE(4);

    private int code;

    PricingType(int code) {
        this.code = code;
    }

    /**
     * Only 0 maps to the flat type, and any other code, such as 2 or -1, yields TINT_PANEL. The
     * interior and remove/install lookups below work the same way.
     */
    public static PricingType getTintPricingType(int code) {
        return code == 0 ? TINT_FLAT : TINT_PANEL;
    }

    public static PricingType getInteriorPricingType(int code) {
        return code == 0 ? INTERIOR_FLAT : INTERIOR_ITEM;
    }

    public static PricingType getRemoveInstallPricintType(int code) {
        return code == 0 ? RI_LABOR : RI_ITEM;
    }

    public static String getValueTypeForPPF(PricingType type){
        return VINYL == type ? "vinyl" : "ppf";
    }

    /**
     * Case-insensitive; null or any text other than "vinyl" gives PPF.
     */
    public static PricingType getValueTypeForPPF(String type){
        return "vinyl".equalsIgnoreCase(type) ? VINYL : PPF;
    }

    public int getCode() {
        return code;
    }
}
