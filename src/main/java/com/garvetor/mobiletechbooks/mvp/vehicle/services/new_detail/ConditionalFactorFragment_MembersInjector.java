/*
 * Assigns the fragment's mPresenter field from a Provider. injectMembers takes one presenter from
 * the provider on each call and passes it to the static helper, which writes the package-visible
 * field directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.FactorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ConditionalFactorFragment_MembersInjector implements MembersInjector<ConditionalFactorFragment> {
  private final Provider<FactorPresenter> mPresenterProvider;

  public ConditionalFactorFragment_MembersInjector(Provider<FactorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ConditionalFactorFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConditionalFactorFragment instance, FactorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
