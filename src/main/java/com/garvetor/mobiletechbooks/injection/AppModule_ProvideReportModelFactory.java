/*
 * Builds ReportModel instances for the injection graph from an ApiServices and a PreferManager,
 * both taken from providers handed to the constructor or to create. get() resolves them and
 * delegates to the static provideReportModel, which calls AppModule and refuses a null result.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.report.ReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideReportModelFactory implements Factory<ReportModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideReportModelFactory(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  /**
   * Both providers are asked anew on every call, so whether the same ReportModel comes back
   * depends on them and on AppModule, not on this factory.
   */
  @Override
  public ReportModel get() {
    return provideReportModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideReportModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideReportModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static ReportModel provideReportModel(
      ApiServices apiServices, PreferManager preferManager) {
    return Preconditions.checkNotNull(
        AppModule.provideReportModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
