/*
 * Supplies the fixed detail pricing methods as name/value pairs, each display name matched with an
 * upper-case value; getListMethod builds a new, separately modifiable list on every call.
 */
package com.garvetor.mobiletechbooks.model;

import java.util.ArrayList;

public class DetailPricingMethod extends PickData {
    public DetailPricingMethod(String name, String value) {
        super(name, value);
    }

    public static ArrayList<DetailPricingMethod> getListMethod() {
        ArrayList<DetailPricingMethod> list = new ArrayList<>();
        list.add(new DetailPricingMethod("Per Foot", "PER FOOT"));
        list.add(new DetailPricingMethod("Flat Fee", "FLAT FEE"));
        list.add(new DetailPricingMethod("Per Hour", "PER HOUR"));
        return list;
    }
}
