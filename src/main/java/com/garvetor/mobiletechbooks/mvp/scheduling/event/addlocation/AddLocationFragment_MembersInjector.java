package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import dagger.MembersInjector;

public final class AddLocationFragment_MembersInjector implements MembersInjector<AddLocationFragment> {
  /**
   * Writes the field directly, so mPresenter cannot be private.
   */
  public static void injectMPresenter(AddLocationFragment instance, AddLocationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
