/*
 * Dagger injector that sets a list fragment's PreferManager field. create wraps a provider in a
 * new injector. injectMembers takes one PreferManager from the provider on each call and passes it
 * to the BaseFragment injector's static setter. injectMPreferManager is a separate static helper
 * that writes the field directly on the given fragment.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.filter.BaseFilterParam;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseContentListESTWOIVFragment_MembersInjector<E extends BaseESTWOIV, Presenter extends BaseESTWOIVContract.BaseESTWOIVPresenter<E>, FilterParamType extends BaseFilterParam> implements MembersInjector<BaseContentListESTWOIVFragment<E, Presenter, FilterParamType>> {
  /**
   * Queried once for each injectMembers call; whether it returns the same instance each time
   * depends on the provider passed in.
   */
  private final Provider<PreferManager> basePreferManagerProvider;

  public BaseContentListESTWOIVFragment_MembersInjector(Provider<PreferManager> basePreferManagerProvider) {
    this.basePreferManagerProvider = basePreferManagerProvider;
  }

  public static <E extends BaseESTWOIV, Presenter extends BaseESTWOIVContract.BaseESTWOIVPresenter<E>, FilterParamType extends BaseFilterParam> MembersInjector<BaseContentListESTWOIVFragment<E, Presenter, FilterParamType>> create(Provider<PreferManager> basePreferManagerProvider) {
    return new BaseContentListESTWOIVFragment_MembersInjector<>(basePreferManagerProvider);
  }

  @Override
  public void injectMembers(BaseContentListESTWOIVFragment<E, Presenter, FilterParamType> instance) {
    // The field is set through the base fragment's injector, so injectMPreferManager below is not
    // used on this path.
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, basePreferManagerProvider.get());
  }

  public static <E extends BaseESTWOIV, Presenter extends BaseESTWOIVContract.BaseESTWOIVPresenter<E>, FilterParamType extends BaseFilterParam> void injectMPreferManager(
      BaseContentListESTWOIVFragment<E, Presenter, FilterParamType> instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
