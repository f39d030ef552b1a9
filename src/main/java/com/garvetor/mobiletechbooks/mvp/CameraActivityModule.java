package com.garvetor.mobiletechbooks.mvp;

import dagger.Module;

/**
 * Empty Dagger module that declares no bindings of its own.
 */
@Module
public abstract class CameraActivityModule {
}
