/*
 * Sets the presenter field of PriceADentDamageDetailFragment from a Provider. injectMembers takes
 * a value from the provider on each call and assigns it through the static helper, which can write
 * the package-private field because it sits in the same package. It has to run before onCreate,
 * which uses the presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceADentDamageDetailFragment_MembersInjector implements MembersInjector<PriceADentDamageDetailFragment> {

    private final Provider<PriceADentDamagePresenter> mPriceADentDamagePresenterProvider;

    public PriceADentDamageDetailFragment_MembersInjector(
            Provider<PriceADentDamagePresenter> mPriceADentDamagePresenterProvider) {
        this.mPriceADentDamagePresenterProvider = mPriceADentDamagePresenterProvider;
    }

    @Override
    public void injectMembers(PriceADentDamageDetailFragment instance) {
        injectMPriceADentDamagePresenter(instance, mPriceADentDamagePresenterProvider.get());
    }

    public static void injectMPriceADentDamagePresenter(
            PriceADentDamageDetailFragment instance,
            PriceADentDamagePresenter mPriceADentDamagePresenter) {
        instance.mPriceADentDamagePresenter = mPriceADentDamagePresenter;
    }

}
