/*
 * Fills the presenter into PaintBodyItemFragment. injectMembers takes a value from the Provider on
 * each call and writes it into the package-visible mPresenter field, which initData later uses.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaintBodyItemFragment_MembersInjector implements MembersInjector<PaintBodyItemFragment> {
  private final Provider<PaintBodyItemPresenter> mPresenterProvider;

  public PaintBodyItemFragment_MembersInjector(Provider<PaintBodyItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaintBodyItemFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }


  /**
   * Static, so a caller that already holds a presenter can assign it without a Provider.
   */
  public static void injectMPresenter(PaintBodyItemFragment instance, PaintBodyItemPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
