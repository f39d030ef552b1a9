/*
 * Builds EmailHistoryPresenter instances for Dagger: get() asks the model provider for a model
 * each time and passes it to the presenter's constructor through newInstance.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailHistoryPresenter_Factory implements Factory<EmailHistoryPresenter> {
  private final Provider<EmailHistoryModel> mModelProvider;

  public EmailHistoryPresenter_Factory(Provider<EmailHistoryModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public EmailHistoryPresenter get() {
    return newInstance(mModelProvider.get());
  }

  public static EmailHistoryPresenter_Factory create(Provider<EmailHistoryModel> mModelProvider) {
    return new EmailHistoryPresenter_Factory(mModelProvider);
  }

  public static EmailHistoryPresenter newInstance(EmailHistoryModel mModel) {
    // The protected constructor can be called here because this class is in the same package.
    return new EmailHistoryPresenter(mModel);
  }
}
