package com.garvetor.mobiletechbooks.injection;

import dagger.Module;

/**
 * Listed among AppComponent's modules, next to the Android support injection module.
 */
@Module
public abstract class ActivityBuilder {
}
