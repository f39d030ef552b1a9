/*
 * Dagger MembersInjector for DetailFragment: injectMembers asks the Provider for a DetailPresenter
 * on each call and injectMPresenter writes it straight into the package-visible mPresenter field.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.presenter.DetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<DetailPresenter> mPresenterProvider;

  public DetailFragment_MembersInjector(Provider<DetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DetailFragment instance, DetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
