package com.garvetor.mobiletechbooks.mvp.common.fragment.detail.body;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;

import dagger.MembersInjector;

public final class BaseDetailBodyESTWOIVFragment_MembersInjector<E extends BaseESTWOIVDetail>
    implements MembersInjector<BaseDetailBodyESTWOIVFragment<E>> {
  /**
   * Assigns the field directly, so mPreferManager must stay reachable from this package and be set
   * before the adapter is built.
   */
  public static <E extends BaseESTWOIVDetail> void injectMPreferManager(
      BaseDetailBodyESTWOIVFragment<E> instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
