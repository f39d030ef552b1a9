/*
 * Sets the two injected fields of NewReminderFragment, the reminder presenter and the preference
 * manager, from providers.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewReminderFragment_MembersInjector implements MembersInjector<NewReminderFragment> {
  private final Provider<ReminderPresenter> mReminderPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public NewReminderFragment_MembersInjector(Provider<ReminderPresenter> mReminderPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mReminderPresenterProvider = mReminderPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  /**
   * Takes one value from each provider per call and writes it straight into the fragment's
   * package-visible fields; initData reads both, so this must run before it.
   */
  @Override
  public void injectMembers(NewReminderFragment instance) {
    injectMReminderPresenter(instance, mReminderPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMReminderPresenter(NewReminderFragment instance,
      ReminderPresenter mReminderPresenter) {
    instance.mReminderPresenter = mReminderPresenter;
  }

  public static void injectMPreferManager(NewReminderFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
