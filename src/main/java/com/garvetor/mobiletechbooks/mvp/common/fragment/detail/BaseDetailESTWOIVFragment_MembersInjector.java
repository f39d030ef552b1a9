/*
 * Field injector for the base detail fragment. injectMembers takes a PreferManager from the
 * provider on each call and writes it into the fragment's package-visible field, and the static
 * injectMPreferManager lets a caller set a specific instance directly.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.body.BaseDetailBodyESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.header.BaseDetailHeaderESTWOIVFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDetailESTWOIVFragment_MembersInjector<E extends BaseESTWOIVDetail, body extends BaseDetailBodyESTWOIVFragment, header extends BaseDetailHeaderESTWOIVFragment<E>, presenter extends BaseDetailESTWOIVContract.BaseDetailESTWOIVPresenter<E>> implements MembersInjector<BaseDetailESTWOIVFragment<E, body, header, presenter>> {
  /**
   * Supplies the PreferManager at injection time rather than at construction.
   */
  private final Provider<PreferManager> mPreferManagerProvider;

  public BaseDetailESTWOIVFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(BaseDetailESTWOIVFragment<E, body, header, presenter> instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static <E extends BaseESTWOIVDetail, body extends BaseDetailBodyESTWOIVFragment, header extends BaseDetailHeaderESTWOIVFragment<E>, presenter extends BaseDetailESTWOIVContract.BaseDetailESTWOIVPresenter<E>> void injectMPreferManager(
      BaseDetailESTWOIVFragment<E, body, header, presenter> instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
