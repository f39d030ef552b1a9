/*
 * Dagger members injector that fills ResourcePrintActivity's package-visible mPresenter field.
 * Each injectMembers call takes a presenter from the provider, so whether it is a fresh instance
 * depends on how the provider is scoped.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print;

import dagger.MembersInjector;

public final class ResourcePrintActivity_MembersInjector implements MembersInjector<ResourcePrintActivity> {
  private final javax.inject.Provider<ResourcePrintPresenter> mPresenterProvider;

  public ResourcePrintActivity_MembersInjector(
      javax.inject.Provider<ResourcePrintPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ResourcePrintActivity instance) {
    injectMPresenter(instance, this.mPresenterProvider.get());
  }

  /**
   * Direct field assignment only works because mPresenter is not private.
   */
  public static void injectMPresenter(ResourcePrintActivity instance,
      ResourcePrintPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static MembersInjector<ResourcePrintActivity> create(
      javax.inject.Provider<ResourcePrintPresenter> mPresenterProvider) {
    return new ResourcePrintActivity_MembersInjector(mPresenterProvider);
  }
}
