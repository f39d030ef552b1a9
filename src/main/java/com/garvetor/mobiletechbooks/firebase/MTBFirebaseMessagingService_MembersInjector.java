package com.garvetor.mobiletechbooks.firebase;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the service's two injected fields by direct package-level
 * assignment. injectMembers asks each provider for a value on every call, so the provider's own
 * scoping decides whether instances are shared; the static helpers let generated components set a
 * single field.
 */
public final class MTBFirebaseMessagingService_MembersInjector implements MembersInjector<MTBFirebaseMessagingService> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<ApiServices> mApiServicesProvider;

  public MTBFirebaseMessagingService_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
      Provider<ApiServices> mApiServicesProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mApiServicesProvider = mApiServicesProvider;
  }

  @Override
  public void injectMembers(MTBFirebaseMessagingService instance) {
    // Preferences are assigned before the API service; both must be set before onNewToken or
    // onMessageReceived runs.
    injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMApiServices(instance, mApiServicesProvider.get());
  }

  public static void injectMPreferManager(MTBFirebaseMessagingService instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

  public static void injectMApiServices(MTBFirebaseMessagingService instance,
      ApiServices mApiServices) {
    instance.mApiServices = mApiServices;
  }
}
