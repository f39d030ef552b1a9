/*
 * Dagger members injector that fills BaseActivity's three public injected fields from providers.
 * injectMembers takes one value from each provider, in the order event, prefer, api, and hands
 * each to a public static setter. The setters write the fields directly, which needs them to be
 * non-private. The create factory only wraps the constructor.
 */
package com.garvetor.mobiletechbooks.base;

import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.event.EventManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks each provider again;
   * whether that yields a new object depends on the binding's scope.
   */
  private final Provider<EventManager> mEventManagerProvider;
  private final Provider<PreferManager> mPreferManagerProvider;
  private final Provider<ApiManager> mApiManagerProvider;

  public BaseActivity_MembersInjector(Provider<EventManager> mEventManagerProvider,
      Provider<PreferManager> mPreferManagerProvider, Provider<ApiManager> mApiManagerProvider) {
    this.mEventManagerProvider = mEventManagerProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<EventManager> mEventManagerProvider,
      Provider<PreferManager> mPreferManagerProvider, Provider<ApiManager> mApiManagerProvider) {
    return new BaseActivity_MembersInjector(mEventManagerProvider, mPreferManagerProvider, mApiManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMEventManager(instance, mEventManagerProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMApiManager(instance, mApiManagerProvider.get());
  }

  public static void injectMEventManager(BaseActivity instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }

  public static void injectMPreferManager(BaseActivity instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

  public static void injectMApiManager(BaseActivity instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }
}
