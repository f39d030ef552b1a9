/*
 * Supplies the dialog fragment's injected fields from two Dagger providers. injectMembers takes
 * one value from each provider and writes it into the fragment's package-visible fields through
 * the static helpers. The helpers can also be called on their own to set a specific instance. Both
 * fields must be filled before the fragment's onCreate, which builds its model from them.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupClientDialogFragment_MembersInjector implements MembersInjector<GroupClientDialogFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<ApiServices> mApiServicesProvider;

  public GroupClientDialogFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
      Provider<ApiServices> mApiServicesProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mApiServicesProvider = mApiServicesProvider;
  }

  /**
   * A factory that wraps the constructor, so callers get the MembersInjector interface instead of
   * this concrete type.
   */
  public static MembersInjector<GroupClientDialogFragment> create(
      Provider<PreferManager> mPreferManagerProvider, Provider<ApiServices> mApiServicesProvider) {
    return new GroupClientDialogFragment_MembersInjector(mPreferManagerProvider, mApiServicesProvider);
  }

  @Override
  public void injectMembers(GroupClientDialogFragment instance) {
    // get() is called once per injection, so whatever scope the providers have decides whether
    // fragments share these objects.
    injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMApiServices(instance, mApiServicesProvider.get());
  }

  public static void injectMPreferManager(GroupClientDialogFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

  public static void injectMApiServices(GroupClientDialogFragment instance,
      ApiServices mApiServices) {
    instance.mApiServices = mApiServices;
  }
}
