/*
 * Fills the fragment's two injected fields, the presenter and the preference manager, from
 * providers. injectMembers takes one instance from each provider on every call. It has to run
 * before the fragment's onCreate, which attaches the view to the presenter. It must also precede
 * initData, which reads company data from preferences.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchedulingAlertDetailFragment_MembersInjector implements MembersInjector<SchedulingAlertDetailFragment> {
    private final Provider<SchedulingAlertDetailPresenter> mPresenterProvider;
    private final Provider<PreferManager> mPreferManagerProvider;

    public SchedulingAlertDetailFragment_MembersInjector(Provider<SchedulingAlertDetailPresenter> mPresenterProvider,
                                                         Provider<PreferManager> mPreferManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    @Override
    public void injectMembers(SchedulingAlertDetailFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    // The static setters write the package-private fields directly, which requires this class to
    // share the fragment's package.
    public static void injectMPresenter(SchedulingAlertDetailFragment instance,
                                        SchedulingAlertDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMPreferManager(SchedulingAlertDetailFragment instance,
                                            PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
