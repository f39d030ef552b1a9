/*
 * Sets the presenter field on an AddLocationFragment from a Dagger Provider. Injection has to
 * happen before onCreate, which calls mPresenter.onAttachView.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLocationFragment_MembersInjector implements MembersInjector<AddLocationFragment> {
  private final Provider<AddLocationPresenter> mPresenterProvider;

  public AddLocationFragment_MembersInjector(Provider<AddLocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddLocationFragment> create(Provider<AddLocationPresenter> mPresenterProvider) {
    return new AddLocationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddLocationFragment instance) {
    // Asks the provider for a presenter on each injection. Whether it is shared depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddLocationFragment instance, AddLocationPresenter mPresenter) {
    // Writes the field directly, so mPresenter in the fragment must stay non-private.
    instance.mPresenter = mPresenter;
  }
}
