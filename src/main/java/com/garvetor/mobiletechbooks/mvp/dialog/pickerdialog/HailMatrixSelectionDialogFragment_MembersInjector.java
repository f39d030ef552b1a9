package com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets HailMatrixSelectionDialogFragment's injected fields by direct assignment, so those fields
 * must stay non-private.
 */
public final class HailMatrixSelectionDialogFragment_MembersInjector implements MembersInjector<HailMatrixSelectionDialogFragment> {
  private final Provider<ApiServices> mApiServicesProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public HailMatrixSelectionDialogFragment_MembersInjector(Provider<ApiServices> mApiServicesProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mApiServicesProvider = mApiServicesProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(HailMatrixSelectionDialogFragment instance) {
    injectMApiServices(instance, mApiServicesProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMApiServices(HailMatrixSelectionDialogFragment instance, ApiServices mApiServices) {
    instance.mApiServices = mApiServices;
  }

  public static void injectMPreferManager(HailMatrixSelectionDialogFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
