/*
 * Fills ClientPickerFragment's PreferManager field from a Provider. injectMembers takes one value
 * from the provider for each call and assigns it through injectPreferManager, which also works on
 * its own.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientPickerFragment_MembersInjector implements MembersInjector<ClientPickerFragment> {
  @Override
  public void injectMembers(ClientPickerFragment instance) {
    injectPreferManager(instance, preferManagerProvider.get());
  }

  private final Provider<PreferManager> preferManagerProvider;

  public ClientPickerFragment_MembersInjector(Provider<PreferManager> preferManagerProvider) {
    this.preferManagerProvider = preferManagerProvider;
  }

  public static MembersInjector<ClientPickerFragment> create(
      Provider<PreferManager> preferManagerProvider) {
    return new ClientPickerFragment_MembersInjector(preferManagerProvider);
  }

  /**
   * Writes the field directly, which is why the fragment's field has package visibility.
   */
  public static void injectPreferManager(ClientPickerFragment instance,
      PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
