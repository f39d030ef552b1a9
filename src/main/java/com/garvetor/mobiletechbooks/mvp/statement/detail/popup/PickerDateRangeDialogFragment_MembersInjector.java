package com.garvetor.mobiletechbooks.mvp.statement.detail.popup;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class PickerDateRangeDialogFragment_MembersInjector implements MembersInjector<PickerDateRangeDialogFragment> {
  /**
   * Assigns the field directly, so mPreferManager in the fragment must not be private.
   */
  public static void injectMPreferManager(PickerDateRangeDialogFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
