/*
 * Callback that receives the PricingType of a newly selected pricing tab.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import com.garvetor.mobiletechbooks.model.PricingType;

public interface IPricingTabListener {
    void setPricingType(PricingType pricingType);
}
