/*
 * Creates a ReminderModel by resolving an ApiServices and a PreferManager from their providers and
 * passing both to AppModule.provideReminderModel. Construction and create only keep the providers,
 * and get() does all the work.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.reminder.ReminderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideReminderModelFactory
    implements Factory<ReminderModel> {
  /**
   * Stored unresolved, so every get() performs new lookups. This factory holds no ReminderModel.
   */
  private final Provider<ApiServices> apiServicesProvider;
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideReminderModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public ReminderModel get() {
    // ApiServices is obtained first, then PreferManager, since arguments are evaluated left to
    // right.
    return provideReminderModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideReminderModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideReminderModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static ReminderModel provideReminderModel(
      ApiServices services, PreferManager manager) {
    ReminderModel model = AppModule.provideReminderModel(services, manager);
    // A null ReminderModel is turned into a NullPointerException here instead of being injected.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
