/*
 * Fills the dialog fragment's two injected fields, ApiManager and PreferManager, from Dagger
 * providers. injectMembers takes one instance from each provider and assigns it directly to the
 * package-visible field. This has to happen before requestPaintVehicle runs, because that method
 * uses both fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker;

import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerVehicleInfoDialogFragment_MembersInjector implements MembersInjector<PickerVehicleInfoDialogFragment> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public PickerVehicleInfoDialogFragment_MembersInjector(Provider<ApiManager> apiManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public void injectMembers(PickerVehicleInfoDialogFragment instance) {
    injectApiManager(instance, apiManagerProvider.get());
    injectPreferManager(instance, preferManagerProvider.get());
  }

  /**
   * These static setters let a caller inject a single field without going through the providers.
   */
  public static void injectApiManager(
      PickerVehicleInfoDialogFragment instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectPreferManager(
      PickerVehicleInfoDialogFragment instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
