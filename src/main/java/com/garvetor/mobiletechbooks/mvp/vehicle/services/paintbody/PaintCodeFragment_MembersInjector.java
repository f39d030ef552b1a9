/*
 * Sets a PaintCodeFragment's preferManager field from a Dagger Provider. injectMembers takes one
 * PreferManager from the provider on each call and passes it to the static injectPreferManager,
 * which assigns the field directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaintCodeFragment_MembersInjector implements MembersInjector<PaintCodeFragment> {
  private final Provider<PreferManager> preferManagerProvider;

  public PaintCodeFragment_MembersInjector(Provider<PreferManager> preferManagerProvider) {
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public void injectMembers(PaintCodeFragment instance) {
    injectPreferManager(instance, preferManagerProvider.get());
  }

  /**
   * Writes straight into the field, so preferManager must not be private in PaintCodeFragment.
   */
  public static void injectPreferManager(PaintCodeFragment instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
