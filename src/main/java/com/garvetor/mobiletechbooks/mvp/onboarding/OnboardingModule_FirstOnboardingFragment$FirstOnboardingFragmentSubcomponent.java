package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects a FirstOnboardingFragment. Its factory binds the
 * fragment instance.
 */
@Subcomponent
public interface OnboardingModule_FirstOnboardingFragment$FirstOnboardingFragmentSubcomponent extends AndroidInjector<FirstOnboardingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FirstOnboardingFragment> {
    @Override
    AndroidInjector<FirstOnboardingFragment> create(@BindsInstance FirstOnboardingFragment instance);
  }
}
