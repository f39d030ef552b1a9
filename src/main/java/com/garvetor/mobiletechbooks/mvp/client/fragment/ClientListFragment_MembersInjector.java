/*
 * Fills ClientListFragment's presenter and preference manager from two providers. injectMembers
 * takes one fresh value from each provider per call and assigns it straight to the fragment's
 * package-private fields through the static inject methods. It must run before the fragment's
 * onCreate, which uses mPresenter right away, and before initData, which reads mPrefManager.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.client.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientListFragment_MembersInjector implements MembersInjector<ClientListFragment> {

  private final Provider<ClientPresenter> mPresenterProvider;
  private final Provider<PreferManager> mPrefManagerProvider;

  public ClientListFragment_MembersInjector(
      Provider<ClientPresenter> presenterProvider, Provider<PreferManager> prefManagerProvider) {
    this.mPresenterProvider = presenterProvider;
    this.mPrefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<ClientListFragment> create(
      Provider<ClientPresenter> presenterProvider, Provider<PreferManager> prefManagerProvider) {
    return new ClientListFragment_MembersInjector(presenterProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(ClientListFragment instance) {
    // The presenter is injected first and the preference manager second, each from its own
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static void injectMPresenter(ClientListFragment instance, ClientPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPrefManager(ClientListFragment instance, PreferManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
