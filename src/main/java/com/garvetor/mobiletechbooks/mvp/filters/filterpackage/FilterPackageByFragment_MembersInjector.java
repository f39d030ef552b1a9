package com.garvetor.mobiletechbooks.mvp.filters.filterpackage;

import dagger.MembersInjector;

public final class FilterPackageByFragment_MembersInjector implements MembersInjector<FilterPackageByFragment> {
  /**
   * Assigns the field directly, so mPackageFilterPresenter must stay non-private and non-final.
   */
  public static void injectMPackageFilterPresenter(
      FilterPackageByFragment instance, FilterPackagePresenter mPackageFilterPresenter) {
    instance.mPackageFilterPresenter = mPackageFilterPresenter;
  }
}
