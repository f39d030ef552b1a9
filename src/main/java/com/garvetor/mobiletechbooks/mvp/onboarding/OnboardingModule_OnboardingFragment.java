/*
 * Registers OnboardingFragment's injector in dagger-android's class-keyed factory map. Its
 * subcomponent has no modules of its own, so it resolves the fragment's fields from the enclosing
 * component's bindings plus the bound fragment.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnboardingModule_OnboardingFragment.OnboardingFragmentSubcomponent.class)
public abstract class OnboardingModule_OnboardingFragment {
  private OnboardingModule_OnboardingFragment() {}

  /**
   * Only an object of exactly this class is matched by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingFragmentSubcomponent.Factory builder);

  /**
   * Dagger-android subcomponent that injects an OnboardingFragment. Its factory binds the fragment
   * instance.
   */
  @Subcomponent
  public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingFragment> {
      @Override
      AndroidInjector<OnboardingFragment> create(@BindsInstance OnboardingFragment instance);
    }
  }
}
