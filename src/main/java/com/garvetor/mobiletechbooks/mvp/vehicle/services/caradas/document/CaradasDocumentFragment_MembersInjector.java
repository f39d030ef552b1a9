/*
 * Injects the fragment's presenter field. injectMembers calls get() on the stored Provider each
 * time it runs and hands the result to the static helper. That helper writes the package-visible
 * field directly, so the field cannot be private.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaradasDocumentFragment_MembersInjector implements MembersInjector<CaradasDocumentFragment> {
  private final Provider<CaradasDocumentPresenter> mCaradasDocumentPresenterProvider;

  public CaradasDocumentFragment_MembersInjector(
      Provider<CaradasDocumentPresenter> mCaradasDocumentPresenterProvider) {
    this.mCaradasDocumentPresenterProvider = mCaradasDocumentPresenterProvider;
  }

  @Override
  public void injectMembers(CaradasDocumentFragment instance) {
    injectMCaradasDocumentPresenter(instance, mCaradasDocumentPresenterProvider.get());
  }

  public static void injectMCaradasDocumentPresenter(CaradasDocumentFragment instance,
      CaradasDocumentPresenter mCaradasDocumentPresenter) {
    instance.mCaradasDocumentPresenter = mCaradasDocumentPresenter;
  }
}
