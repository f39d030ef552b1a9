/*
 * Fills the PreferManager field of a ReportContentFragment from a provider held since
 * construction; injectMembers asks the provider for a value on each call and passes it to the
 * static setter, which writes the field directly.
 */
package com.garvetor.mobiletechbooks.mvp.report.content;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportContentFragment_MembersInjector implements MembersInjector<ReportContentFragment> {
  @Override
  public void injectMembers(ReportContentFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  private final Provider<PreferManager> mPreferManagerProvider;

  public ReportContentFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {

    this.mPreferManagerProvider = mPreferManagerProvider;

  }

  public static void injectMPreferManager(ReportContentFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
