/*
 * Builds the app-wide singleton graph from the framework injection module, AppModule and the
 * per-class injectors in ActivityBuilder, and injects MainApplication.
 */
package com.garvetor.mobiletechbooks.injection;

import android.app.Application;

import com.garvetor.mobiletechbooks.MainApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,
        AppModule.class,
        ActivityBuilder.class})

public interface AppComponent extends AndroidInjector<MainApplication> {
    @Component.Builder
    interface Builder {
        /**
         * Required: build() throws IllegalStateException if this was not called first.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
