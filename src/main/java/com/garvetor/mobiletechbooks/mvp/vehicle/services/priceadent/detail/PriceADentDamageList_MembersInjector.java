/*
 * Sets the presenter field of PriceADentDamageList from a Provider. injectMembers takes a value
 * from the provider on each call and writes it through the static helper into the package-private
 * field. It has to run before initData, which reads the presenter right away.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceADentDamageList_MembersInjector implements MembersInjector<PriceADentDamageList> {

    private final Provider<PriceADentDamagePresenter> mPriceADentDamagePresenterProvider;

    public PriceADentDamageList_MembersInjector(
            Provider<PriceADentDamagePresenter> mPriceADentDamagePresenterProvider) {
        this.mPriceADentDamagePresenterProvider = mPriceADentDamagePresenterProvider;
    }

    @Override
    public void injectMembers(PriceADentDamageList instance) {
        injectMPriceADentDamagePresenter(instance, mPriceADentDamagePresenterProvider.get());
    }

    public static void injectMPriceADentDamagePresenter(
            PriceADentDamageList instance,
            PriceADentDamagePresenter mPriceADentDamagePresenter) {
        instance.mPriceADentDamagePresenter = mPriceADentDamagePresenter;
    }

}
