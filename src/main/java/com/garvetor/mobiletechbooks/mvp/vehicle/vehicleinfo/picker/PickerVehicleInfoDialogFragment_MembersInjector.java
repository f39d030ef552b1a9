package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker;

import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

/**
 * Assigns the injected fields directly, so they must not be private.
 */
public final class PickerVehicleInfoDialogFragment_MembersInjector implements MembersInjector<PickerVehicleInfoDialogFragment> {
  public static void injectApiManager(
      PickerVehicleInfoDialogFragment instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectPreferManager(
      PickerVehicleInfoDialogFragment instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
