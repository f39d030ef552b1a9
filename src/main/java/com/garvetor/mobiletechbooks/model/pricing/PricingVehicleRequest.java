/*
 * Behaves like Pricing, but each of the ten section getters here returns its field as stored
 * instead of creating an empty section. A section that was never set therefore comes back null
 * despite @NonNull, and callers must check for it. Detail pricing is not overridden and is still
 * created on demand.
 */
package com.garvetor.mobiletechbooks.model.pricing;

import androidx.annotation.NonNull;

public class PricingVehicleRequest extends Pricing {
    @Override
    @NonNull
    public PDRPricing getPdrPricing() {
        return pdrPricing;
    }

    @Override
    @NonNull
    public HailPricing getHailPricing() {
        return hailPricing;
    }

    @Override
    @NonNull
    public PriceADentPricing getPriceADentPricing() {
        return priceADentPricing;
    }

    /**
     * Pricing.getRiPricing calls this getter directly, so the section must be set before that
     * call.
     */
    @Override
    @NonNull
    public RemoveInstallPricing getRemoveInstallPricing() {
        return removeInstallPricing;
    }

    @Override
    @NonNull
    public PaintAndBodyPricing getPaintAndBodyPricing() {
        return paintAndBodyPricing;
    }

    @Override
    @NonNull
    public WheelsPricing getWheelsPricing() {
        return wheelsPricing;
    }

    @Override
    @NonNull
    public GlassPricing getGlassPricing() {
        return glassPricing;
    }

    @Override
    @NonNull
    public TintPricing getTintPricing() {
        return tintPricing;
    }

    @Override
    @NonNull
    public InteriorPricing getInteriorPricing() {
        return interiorPricing;
    }

    @Override
    @NonNull
    public PPFPricing getPpfPricing() {
        return ppfPricing;
    }
}
