/*
 * Injects the note fragment's presenter field from a Provider, either through injectMembers or by
 * calling the static setter directly with a presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceADentNoteFragment_MembersInjector implements MembersInjector<PriceADentNoteFragment> {
  private final Provider<PriceADentDamagePresenter> mPriceADentDamagePresenterProvider;

  public PriceADentNoteFragment_MembersInjector(
      Provider<PriceADentDamagePresenter> mPriceADentDamagePresenterProvider) {
    this.mPriceADentDamagePresenterProvider = mPriceADentDamagePresenterProvider;
  }

  @Override
  public void injectMembers(PriceADentNoteFragment instance) {
    // Takes a presenter from the provider on every injection; whether it is a shared or a new
    // instance depends on how the provider is set up.
    injectMPriceADentDamagePresenter(instance, mPriceADentDamagePresenterProvider.get());
  }

  public static void injectMPriceADentDamagePresenter(PriceADentNoteFragment instance,
      PriceADentDamagePresenter mPriceADentDamagePresenter) {
    instance.mPriceADentDamagePresenter = mPriceADentDamagePresenter;
  }
}
