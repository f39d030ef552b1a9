/*
 * Lets dagger-android inject FirstOnboardingFragment. The @Binds @IntoMap method files the
 * subcomponent's factory under the fragment's class, and the factory's create takes the fragment
 * as a bound instance.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnboardingModule_FirstOnboardingFragment.FirstOnboardingFragmentSubcomponent.class)
public abstract class OnboardingModule_FirstOnboardingFragment {
  private OnboardingModule_FirstOnboardingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FirstOnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirstOnboardingFragmentSubcomponent.Factory builder);

  /**
   * Dagger-android subcomponent that injects a FirstOnboardingFragment. Its factory binds the
   * fragment instance.
   */
  @Subcomponent
  public interface FirstOnboardingFragmentSubcomponent extends AndroidInjector<FirstOnboardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FirstOnboardingFragment> {
      @Override
      AndroidInjector<FirstOnboardingFragment> create(@BindsInstance FirstOnboardingFragment instance);
    }
  }
}
