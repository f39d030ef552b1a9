package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects a CommonOnboardingFragment. Its factory binds the
 * fragment instance.
 */
@Subcomponent
public interface OnboardingModule_CommonOnboardingFragment$CommonOnboardingFragmentSubcomponent extends AndroidInjector<CommonOnboardingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CommonOnboardingFragment> {
    @Override
    AndroidInjector<CommonOnboardingFragment> create(@BindsInstance CommonOnboardingFragment instance);
  }
}
