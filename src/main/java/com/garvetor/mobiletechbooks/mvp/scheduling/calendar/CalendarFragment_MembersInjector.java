package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger field injector of CalendarFragment: sets the presenter and the fragment's own
 * PreferManager field.
 */
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CalendarPresenter> mCalendarPresenterProvider;
  private final Provider<PreferManager> mPreferManagerProvider;

  public CalendarFragment_MembersInjector(Provider<CalendarPresenter> mCalendarPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mCalendarPresenterProvider = mCalendarPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<CalendarFragment> create(Provider<CalendarPresenter> mCalendarPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    return new CalendarFragment_MembersInjector(mCalendarPresenterProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    injectMCalendarPresenter(instance, mCalendarPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMCalendarPresenter(CalendarFragment instance, CalendarPresenter mCalendarPresenter) {
    instance.mCalendarPresenter = mCalendarPresenter;
  }

  public static void injectMPreferManager(CalendarFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
