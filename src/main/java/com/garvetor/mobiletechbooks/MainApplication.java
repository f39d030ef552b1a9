package com.garvetor.mobiletechbooks;

import com.garvetor.mobiletechbooks.injection.DaggerAppComponent;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import javax.inject.Inject;

/**
 * The application: builds the Dagger graph (AppComponent) that injects the activities, fragments
 * and the messaging service.
 */
public class MainApplication extends DaggerApplication {

    @Inject
    PreferManager preferManager;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
