/*
 * Declares, through ContributesAndroidInjector, an Android injector for each of the four
 * onboarding fragments, so each one can receive members injection from dagger.android.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class OnboardingModule {

    @ContributesAndroidInjector
    abstract CommonOnboardingFragment commonOnboardingFragment();

    @ContributesAndroidInjector
    abstract FinalOnboardingFragment finalOnboardingFragment();

    @ContributesAndroidInjector
    abstract FirstOnboardingFragment firstOnboardingFragment();

    @ContributesAndroidInjector
    abstract OnboardingFragment onboardingFragment();
}
