/*
 * Supplies EventManager from AppModule.provideEventManager, which takes no inputs, so the factory
 * holds no providers and callers of create() share a single factory object.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.event.EventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEventManagerFactory implements Factory<EventManager> {
  @Override
  public EventManager get() {
    return provideEventManager();
  }

  public static AppModule_ProvideEventManagerFactory create() {
    // The holder class is initialised on first use of INSTANCE, and class initialisation is
    // thread-safe, so concurrent first calls still return the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static EventManager provideEventManager() {
    // A null EventManager from the module throws a NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideEventManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideEventManagerFactory INSTANCE = new AppModule_ProvideEventManagerFactory();
  }
}
