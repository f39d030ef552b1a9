package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item;

import dagger.MembersInjector;

public final class PaintBodyItemFragment_MembersInjector implements MembersInjector<PaintBodyItemFragment> {
  public PaintBodyItemFragment_MembersInjector() {
  }

  /**
   * Writes the field directly, so mPresenter must stay non-private and non-final.
   */
  public static void injectMPresenter(PaintBodyItemFragment instance, PaintBodyItemPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
