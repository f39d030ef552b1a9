package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects an OnboardingFragment. Its factory binds the fragment
 * instance.
 */
@Subcomponent
public interface OnboardingModule_OnboardingFragment$OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OnboardingFragment> {
    @Override
    AndroidInjector<OnboardingFragment> create(@BindsInstance OnboardingFragment instance);
  }
}
