/*
 * Supplies ApiManager on demand from four providers, for Application, Retrofit, PreferManager and
 * EventManager. get() resolves all four in that argument order and hands them to the static
 * provideApiManager proxy, which calls AppModule.provideApiManager and rejects a null result. Each
 * get() call builds a new ApiManager, so sharing one instance depends on whatever wraps this
 * factory.
 */
package com.garvetor.mobiletechbooks.injection;

import android.app.Application;

import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.event.EventManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideApiManagerFactory
    implements Factory<ApiManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PreferManager> preferManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  public AppModule_ProvideApiManagerFactory(
      Provider<Application> applicationProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<PreferManager> preferManagerProvider,
      Provider<EventManager> eventManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.retrofitProvider = retrofitProvider;
    this.preferManagerProvider = preferManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public ApiManager get() {
    // Dependencies are pulled here at call time rather than in the constructor, so nothing behind
    // these providers, such as the Retrofit and its OkHttpClient, is created until an ApiManager
    // is requested.
    return provideApiManager(applicationProvider.get(), retrofitProvider.get(), preferManagerProvider.get(), eventManagerProvider.get());
  }

  public static AppModule_ProvideApiManagerFactory create(
      Provider<Application> applicationProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<PreferManager> preferManagerProvider,
      Provider<EventManager> eventManagerProvider) {
    return new AppModule_ProvideApiManagerFactory(applicationProvider, retrofitProvider, preferManagerProvider, eventManagerProvider);
  }

  /** Proxies {@link AppModule#provideApiManager(Application, Retrofit, PreferManager, EventManager)}. */
  public static ApiManager provideApiManager(
    Application application, Retrofit retrofit, PreferManager preferManager, EventManager eventManager) {
    // A null result fails fast here with a NullPointerException carrying the message below,
    // instead of reaching an injection site.
    return Preconditions.checkNotNull(AppModule.provideApiManager(application, retrofit, preferManager, eventManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
