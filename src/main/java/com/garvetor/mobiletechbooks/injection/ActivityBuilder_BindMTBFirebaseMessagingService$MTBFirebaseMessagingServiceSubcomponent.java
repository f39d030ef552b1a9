package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.firebase.MTBFirebaseMessagingService;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a messaging service, not an activity. Without modules, only the service instance and
 * parent bindings are available.
 */
@Subcomponent
public interface ActivityBuilder_BindMTBFirebaseMessagingService$MTBFirebaseMessagingServiceSubcomponent extends AndroidInjector<MTBFirebaseMessagingService> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<MTBFirebaseMessagingService> {
    @Override
    AndroidInjector<MTBFirebaseMessagingService> create(@BindsInstance MTBFirebaseMessagingService instance);
  }
}
