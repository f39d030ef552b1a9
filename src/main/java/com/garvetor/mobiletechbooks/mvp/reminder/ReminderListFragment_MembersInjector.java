/*
 * Puts the ReminderPresenter into a ReminderListFragment. injectMembers gets a value from the
 * provider, and the static helper writes it straight into the fragment's mReminderPresenter field.
 * This must happen before the fragment uses its presenter.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderListFragment_MembersInjector implements MembersInjector<ReminderListFragment> {
  private final Provider<ReminderPresenter> mReminderPresenterProvider;

  public ReminderListFragment_MembersInjector(Provider<ReminderPresenter> mReminderPresenterProvider) {
    this.mReminderPresenterProvider = mReminderPresenterProvider;
  }

  @Override
  public void injectMembers(ReminderListFragment instance) {
    injectMReminderPresenter(instance, mReminderPresenterProvider.get());
  }

  public static void injectMReminderPresenter(
      ReminderListFragment instance, ReminderPresenter mReminderPresenter) {
    // Plain field assignment, so the field must not be private and this class must share the
    // fragment's package.
    instance.mReminderPresenter = mReminderPresenter;
  }
}
