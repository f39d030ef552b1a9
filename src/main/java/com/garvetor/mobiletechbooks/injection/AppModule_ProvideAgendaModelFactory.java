/*
 * Supplies CalendarModel on demand. The constructor stores providers for ApiServices and
 * PreferManager, and get() pulls one instance from each and passes them through the static proxy
 * to AppModule.provideAgendaModel. The static create method builds the factory the same way. Each
 * get() call constructs a new model, so reuse of one instance has to come from whatever holds this
 * factory.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAgendaModelFactory
    implements Factory<CalendarModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideAgendaModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public CalendarModel get() {
    // The providers are read only when a model is requested, not in the constructor.
    return provideAgendaModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideAgendaModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideAgendaModelFactory(apiServicesProvider, preferManagerProvider);
  }

  /** Proxies {@link AppModule#provideAgendaModel(ApiServices, PreferManager)}. */
  public static CalendarModel provideAgendaModel(
    ApiServices apiServices, PreferManager cache) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(AppModule.provideAgendaModel(apiServices, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
