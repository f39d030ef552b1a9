package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects a FinalOnboardingFragment. Its factory binds the
 * fragment instance.
 */
@Subcomponent
public interface OnboardingModule_FinalOnboardingFragment$FinalOnboardingFragmentSubcomponent extends AndroidInjector<FinalOnboardingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FinalOnboardingFragment> {
    @Override
    AndroidInjector<FinalOnboardingFragment> create(@BindsInstance FinalOnboardingFragment instance);
  }
}
