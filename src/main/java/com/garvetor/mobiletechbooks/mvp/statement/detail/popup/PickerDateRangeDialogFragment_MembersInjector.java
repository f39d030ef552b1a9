/*
 * Supplies the date-range dialog fragment's preference manager: injectMembers pulls one instance
 * from the provider on each call and assigns it straight into the fragment's field.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.popup;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickerDateRangeDialogFragment_MembersInjector implements MembersInjector<PickerDateRangeDialogFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public PickerDateRangeDialogFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<PickerDateRangeDialogFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new PickerDateRangeDialogFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(PickerDateRangeDialogFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(PickerDateRangeDialogFragment instance,
      PreferManager mPreferManager) {
    // Direct assignment only works while mPreferManager stays non-private and the fragment stays
    // in the same package.
    instance.mPreferManager = mPreferManager;
  }
}
