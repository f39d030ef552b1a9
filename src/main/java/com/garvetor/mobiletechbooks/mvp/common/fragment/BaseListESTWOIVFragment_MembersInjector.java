/*
 * Dagger MembersInjector that fills mPreferManager on a BaseListESTWOIVFragment. injectMembers
 * calls provider.get() on each call and assigns the result through the static helper. The static
 * helper can also be called directly with a ready instance.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListESTWOIVFragment_MembersInjector<Header extends BaseFragment, Content extends BaseContentListESTWOIVFragment> implements MembersInjector<BaseListESTWOIVFragment<Header, Content>> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public BaseListESTWOIVFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static <Header extends BaseFragment, Content extends BaseContentListESTWOIVFragment> MembersInjector<BaseListESTWOIVFragment<Header, Content>> create(Provider<PreferManager> mPreferManagerProvider) {
    return new BaseListESTWOIVFragment_MembersInjector<Header, Content>(mPreferManagerProvider);}

  @Override
  public void injectMembers(BaseListESTWOIVFragment<Header, Content> instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static <Header extends BaseFragment, Content extends BaseContentListESTWOIVFragment> void injectMPreferManager(BaseListESTWOIVFragment<Header, Content> instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
