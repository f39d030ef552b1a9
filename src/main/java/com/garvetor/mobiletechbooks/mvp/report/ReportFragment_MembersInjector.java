/*
 * Injects ReportFragment's two @Inject fields for Dagger. Each injectMembers call pulls one
 * instance from each Provider and assigns it directly. The static helpers write the fields from
 * within this package, so those fields in ReportFragment cannot be private.
 */
package com.garvetor.mobiletechbooks.mvp.report;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
	private final Provider<ReportPresenter> mPresenterProvider;

	private final Provider<PreferManager> mPreferManagerProvider;

	public ReportFragment_MembersInjector(Provider<ReportPresenter> mPresenterProvider,
			Provider<PreferManager> mPreferManagerProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mPreferManagerProvider = mPreferManagerProvider;
	}

	public static MembersInjector<ReportFragment> create(Provider<ReportPresenter> mPresenterProvider,
			Provider<PreferManager> mPreferManagerProvider) {
		return new ReportFragment_MembersInjector(mPresenterProvider, mPreferManagerProvider);
	}

	@Override
	public void injectMembers(ReportFragment instance) {
		// Each injection calls get() again, so whether fragments share instances depends on how
		// the providers are scoped.
		injectMPresenter(instance, mPresenterProvider.get());
		injectMPreferManager(instance, mPreferManagerProvider.get());
	}

	public static void injectMPresenter(ReportFragment instance, ReportPresenter mPresenter) {
		instance.mPresenter = mPresenter;
	}

	public static void injectMPreferManager(ReportFragment instance, PreferManager mPreferManager) {
		instance.mPreferManager = mPreferManager;
	}
}
