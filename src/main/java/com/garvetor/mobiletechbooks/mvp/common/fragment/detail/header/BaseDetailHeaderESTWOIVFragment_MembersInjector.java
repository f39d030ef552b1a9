/*
 * Fills the fragment's injected PreferManager field. injectMembers asks the held Provider for an
 * instance on each call and passes it to injectMPreferManager, which writes the package-private
 * field directly. The static method can also be called on its own when an instance is already in
 * hand.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail.header;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDetailHeaderESTWOIVFragment_MembersInjector<E extends BaseESTWOIVDetail> implements MembersInjector<BaseDetailHeaderESTWOIVFragment<E>> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public BaseDetailHeaderESTWOIVFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(BaseDetailHeaderESTWOIVFragment<E> instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static <E extends BaseESTWOIVDetail> void injectMPreferManager(
      BaseDetailHeaderESTWOIVFragment<E> instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
