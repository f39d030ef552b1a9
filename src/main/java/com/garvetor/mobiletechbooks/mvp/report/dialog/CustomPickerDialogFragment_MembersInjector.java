/*
 * Fills the PreferManager field of a CustomPickerDialogFragment. injectMembers asks the provider
 * on each call and hands the result to the static setter, which assigns the package-visible field
 * directly.
 */
package com.garvetor.mobiletechbooks.mvp.report.dialog;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPickerDialogFragment_MembersInjector implements MembersInjector<CustomPickerDialogFragment> {
  @Override
  public void injectMembers(CustomPickerDialogFragment instance) {
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  private final Provider<PreferManager> mPrefManagerProvider;

  public CustomPickerDialogFragment_MembersInjector(Provider<PreferManager> mPrefManagerProvider) {

    this.mPrefManagerProvider = mPrefManagerProvider;

  }

  public static void injectMPrefManager(CustomPickerDialogFragment instance, PreferManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
