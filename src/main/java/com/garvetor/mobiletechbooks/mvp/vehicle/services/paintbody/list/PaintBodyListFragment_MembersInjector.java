/*
 * Supplies the @Inject preferManager field of PaintBodyListFragment for Dagger: injectMembers
 * takes one PreferManager from the provider on each call and hands it to the static helper, which
 * writes the package-private field directly. Injection must happen before the fragment's onCreate,
 * which reads preferManager.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaintBodyListFragment_MembersInjector implements MembersInjector<PaintBodyListFragment> {
  private final Provider<PreferManager> preferManagerProvider;

  public PaintBodyListFragment_MembersInjector(Provider<PreferManager> preferManagerProvider) {
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public void injectMembers(PaintBodyListFragment instance) {
    injectPreferManager(instance, preferManagerProvider.get());
  }

  public static void injectPreferManager(PaintBodyListFragment instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
