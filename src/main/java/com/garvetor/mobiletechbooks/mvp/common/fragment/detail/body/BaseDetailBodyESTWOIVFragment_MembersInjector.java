/*
 * Fills the body fragment's PreferManager fields from two providers. injectMembers first sets the
 * base fragment's field through BaseFragment_MembersInjector and then this class's own
 * mPreferManager. Each provider's get() is called once per injection, so the two fields may hold
 * different instances if the providers differ.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail.body;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDetailBodyESTWOIVFragment_MembersInjector<E extends BaseESTWOIVDetail>
    implements MembersInjector<BaseDetailBodyESTWOIVFragment<E>> {
  private final Provider<PreferManager> basePreferManagerProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public BaseDetailBodyESTWOIVFragment_MembersInjector(Provider<PreferManager> basePreferManagerProvider, Provider<PreferManager> mPreferManagerProvider) {
    this.basePreferManagerProvider = basePreferManagerProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static <E extends BaseESTWOIVDetail> MembersInjector<BaseDetailBodyESTWOIVFragment<E>> create(Provider<PreferManager> basePreferManagerProvider, Provider<PreferManager> mPreferManagerProvider) {
    return new BaseDetailBodyESTWOIVFragment_MembersInjector<>(basePreferManagerProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(BaseDetailBodyESTWOIVFragment<E> instance) {
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, basePreferManagerProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * Static, so a single instance can have its field set without building an injector; the direct
   * field write relies on this class sharing the fragment's package.
   */
  public static <E extends BaseESTWOIVDetail> void injectMPreferManager(
      BaseDetailBodyESTWOIVFragment<E> instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
