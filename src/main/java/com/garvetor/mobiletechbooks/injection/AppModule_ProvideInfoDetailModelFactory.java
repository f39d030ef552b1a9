/*
 * Supplies InfoDetailModel by taking an ApiServices and a PreferManager from two providers and
 * passing them to AppModule.provideInfoDetailModel. get() resolves both providers on each call,
 * while the static provideInfoDetailModel lets callers that already hold the values skip the
 * providers. Both paths share one null check.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.InfoDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInfoDetailModelFactory implements Factory<InfoDetailModel> {
  /**
   * The providers stay unread until get(), so constructing the factory builds neither dependency.
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideInfoDetailModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public InfoDetailModel get() {
    // ApiServices is fetched first and PreferManager second on each call.
    return provideInfoDetailModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideInfoDetailModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    // create is a thin forwarding wrapper around the constructor.
    return new AppModule_ProvideInfoDetailModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static InfoDetailModel provideInfoDetailModel(ApiServices apiServices,
      PreferManager preferManager) {
    // A null InfoDetailModel from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideInfoDetailModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
