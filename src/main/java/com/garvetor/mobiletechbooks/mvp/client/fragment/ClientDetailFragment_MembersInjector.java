/*
 * Sets ClientDetailFragment's two @Inject fields from Dagger providers. injectMembers calls get on
 * each provider every time, setting the presenter first and then the preference manager. The
 * static inject methods let a caller set either field on its own.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.client.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientDetailFragment_MembersInjector implements MembersInjector<ClientDetailFragment> {
  @Override
  public void injectMembers(ClientDetailFragment instance) {
    injectMClientPresenter(instance, mClientPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * Providers are kept rather than instances, so the component's scoping decides whether repeated
   * injections share an object.
   */
  private final Provider<ClientPresenter> mClientPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public ClientDetailFragment_MembersInjector(
      Provider<ClientPresenter> mClientPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mClientPresenterProvider = mClientPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<ClientDetailFragment> create(
      Provider<ClientPresenter> mClientPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    return new ClientDetailFragment_MembersInjector(mClientPresenterProvider, mPreferManagerProvider);
  }

  public static void injectMClientPresenter(ClientDetailFragment instance,
      ClientPresenter mClientPresenter) {
    instance.mClientPresenter = mClientPresenter;
  }

  public static void injectMPreferManager(ClientDetailFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
