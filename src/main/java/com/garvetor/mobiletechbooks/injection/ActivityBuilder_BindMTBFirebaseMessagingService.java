/*
 * Registers the factory that dagger.android uses to inject an MTBFirebaseMessagingService, keyed
 * by its class in the injector-factory map.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.firebase.MTBFirebaseMessagingService;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent belongs to whichever component installs this module.
 */
@Module(subcomponents = ActivityBuilder_BindMTBFirebaseMessagingService.MTBFirebaseMessagingServiceSubcomponent.class)
public abstract class ActivityBuilder_BindMTBFirebaseMessagingService {
  private ActivityBuilder_BindMTBFirebaseMessagingService() {}

  /**
   * The ClassKey must match the service's runtime class for the injector lookup to find this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MTBFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MTBFirebaseMessagingServiceSubcomponent.Factory builder);

  /**
   * Injects a messaging service, not an activity. Without modules, only the service instance and
   * parent bindings are available.
   */
  @Subcomponent
  public interface MTBFirebaseMessagingServiceSubcomponent extends AndroidInjector<MTBFirebaseMessagingService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MTBFirebaseMessagingService> {
      /**
       * The service object passed in becomes a binding inside the subcomponent.
       */
      @Override
      AndroidInjector<MTBFirebaseMessagingService> create(@BindsInstance MTBFirebaseMessagingService instance);
    }
  }
}
