/*
 * Supplies StatementModel instances to the injection graph by resolving an ApiServices and a
 * PreferManager from their providers and passing them to AppModule.provideStatementModel. get()
 * goes through the static provideStatementModel, whose null check stops AppModule from handing
 * back null.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.statement.StatementModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStatementModelFactory implements Factory<StatementModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideStatementModelFactory(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  /**
   * Resolves both providers on every call and builds through AppModule each time; this factory
   * stores no model.
   */
  @Override
  public StatementModel get() {
    return provideStatementModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get() runs.
   */
  public static AppModule_ProvideStatementModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideStatementModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static StatementModel provideStatementModel(
      ApiServices apiServices, PreferManager preferManager) {
    return Preconditions.checkNotNull(
        AppModule.provideStatementModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
