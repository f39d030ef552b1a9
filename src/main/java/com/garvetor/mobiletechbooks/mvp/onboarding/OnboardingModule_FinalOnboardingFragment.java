/*
 * Registers the injector of FinalOnboardingFragment with dagger-android. The subcomponent's
 * factory is bound under the fragment's class key, so asking to inject that fragment builds a
 * subcomponent around it.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnboardingModule_FinalOnboardingFragment.FinalOnboardingFragmentSubcomponent.class)
public abstract class OnboardingModule_FinalOnboardingFragment {
  /**
   * Private, so Dagger only reads the annotations and nothing instantiates the class.
   */
  private OnboardingModule_FinalOnboardingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FinalOnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinalOnboardingFragmentSubcomponent.Factory builder);

  /**
   * Dagger-android subcomponent that injects a FinalOnboardingFragment. Its factory binds the
   * fragment instance.
   */
  @Subcomponent
  public interface FinalOnboardingFragmentSubcomponent extends AndroidInjector<FinalOnboardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinalOnboardingFragment> {
      @Override
      AndroidInjector<FinalOnboardingFragment> create(@BindsInstance FinalOnboardingFragment instance);
    }
  }
}
