/*
 * Creates UserModel instances for injection from an ApiServices and a PreferManager obtained
 * through providers fixed at construction. get() resolves both and delegates to the static
 * provideUserModel, which calls AppModule.provideUserModel and raises a NullPointerException with
 * a fixed message if that returns null.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.login.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserModelFactory implements Factory<UserModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideUserModelFactory(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  /**
   * No result is kept, so every call resolves the providers anew and asks AppModule again.
   */
  @Override
  public UserModel get() {
    return provideUserModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideUserModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideUserModelFactory(apiServicesProvider, preferManagerProvider);
  }

  /**
   * Also usable directly by callers that already hold both dependencies.
   */
  public static UserModel provideUserModel(
      ApiServices apiServices, PreferManager preferManager) {
    return Preconditions.checkNotNull(
        AppModule.provideUserModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
