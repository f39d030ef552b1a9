/*
 * Fills the fragment's PreferManager field from a provider: injectMembers pulls one instance and
 * hands it to injectPreferManager, which writes the package-visible field directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteriorPaintCodeFragment_MembersInjector implements MembersInjector<InteriorPaintCodeFragment> {
  private final Provider<PreferManager> preferManagerProvider;

  public InteriorPaintCodeFragment_MembersInjector(Provider<PreferManager> preferManagerProvider) {
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public void injectMembers(InteriorPaintCodeFragment instance) {
    // Calls get() again on each injection, so the provider decides whether instances are shared.
    injectPreferManager(instance, preferManagerProvider.get());
  }

  public static void injectPreferManager(InteriorPaintCodeFragment instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
