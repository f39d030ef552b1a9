/*
 * A Dagger members injector that copies the `PreferManager` from its provider into the
 * `preferManager` field of `SendEmailDialog`. `injectMembers` fetches a value on each call.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendEmailDialog_MembersInjector implements MembersInjector<SendEmailDialog> {
  private final Provider<PreferManager> preferManagerProvider;

  public SendEmailDialog_MembersInjector(Provider<PreferManager> preferManagerProvider) {
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public void injectMembers(SendEmailDialog instance) {
    // Fetches from the provider on every call, so this code itself caches nothing.
    injectPreferManager(instance, preferManagerProvider.get());
  }

  public static MembersInjector<SendEmailDialog> create(
      Provider<PreferManager> preferManagerProvider) {
    return new SendEmailDialog_MembersInjector(preferManagerProvider);
  }

  public static void injectPreferManager(SendEmailDialog instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
