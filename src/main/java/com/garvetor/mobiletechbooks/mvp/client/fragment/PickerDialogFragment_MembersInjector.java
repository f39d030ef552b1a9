/*
 * Fills PickerDialogFragment's PreferManager field from a Provider. injectMembers takes one value
 * from the provider for each call and hands it to injectMPrefManager, which can also be called by
 * itself. The field must therefore stay package-visible for the direct assignment.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerDialogFragment_MembersInjector implements MembersInjector<PickerDialogFragment> {
  @Override
  public void injectMembers(PickerDialogFragment instance) {
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  /**
   * Asked for a value on each injectMembers call.
   */
  private final Provider<PreferManager> mPrefManagerProvider;

  public PickerDialogFragment_MembersInjector(Provider<PreferManager> mPrefManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<PickerDialogFragment> create(
      Provider<PreferManager> mPrefManagerProvider) {
    return new PickerDialogFragment_MembersInjector(mPrefManagerProvider);
  }

  /**
   * Injects the given {@code PreferManager} into the {@code mPrefManager} field.
   */
  public static void injectMPrefManager(PickerDialogFragment instance,
      PreferManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
