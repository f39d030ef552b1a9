package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger field injector of SchedulingAlertFragment: sets the presenter into its package-private
 * field.
 */
public final class SchedulingAlertFragment_MembersInjector implements MembersInjector<SchedulingAlertFragment> {
    private final Provider<SchedulingAlertPresenter> mPresenterProvider;

    public SchedulingAlertFragment_MembersInjector(Provider<SchedulingAlertPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SchedulingAlertFragment> create(Provider<SchedulingAlertPresenter> mPresenterProvider) {
        return new SchedulingAlertFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SchedulingAlertFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(SchedulingAlertFragment instance, SchedulingAlertPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
