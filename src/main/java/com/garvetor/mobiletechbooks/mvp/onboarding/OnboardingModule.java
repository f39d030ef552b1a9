package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.Module;

/**
 * Dagger module that declares no bindings of its own in this class.
 */
@Module
public abstract class OnboardingModule {

}
