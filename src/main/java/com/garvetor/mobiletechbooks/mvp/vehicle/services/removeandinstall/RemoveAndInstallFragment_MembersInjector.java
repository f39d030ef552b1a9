/*
 * Fills the fragment's two injected fields, mPresenter and preferManager, from the providers given
 * to the constructor. injectMembers asks each provider for a value on every call and assigns it
 * through the static helpers. Those helpers write the package-private fields directly and can also
 * be used on their own.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveAndInstallFragment_MembersInjector
    implements MembersInjector<RemoveAndInstallFragment> {
  @Override
  public void injectMembers(RemoveAndInstallFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferManager(instance, preferManagerProvider.get());
  }

  public static void injectMPresenter(RemoveAndInstallFragment instance,
      RemoveAndInstallPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferManager(RemoveAndInstallFragment instance,
      PreferManager preferManager) {
    instance.preferManager = preferManager;
  }

  /**
   * Kept for the injector's lifetime; get is called once per injected instance.
   */
  private final Provider<RemoveAndInstallPresenter> mPresenterProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public RemoveAndInstallFragment_MembersInjector(
      Provider<RemoveAndInstallPresenter> mPresenterProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferManagerProvider = preferManagerProvider;
  }
}
