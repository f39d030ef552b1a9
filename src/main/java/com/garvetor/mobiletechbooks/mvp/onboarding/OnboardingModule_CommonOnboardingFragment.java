/*
 * Puts CommonOnboardingFragment into dagger-android's class-keyed map of injector factories.
 * Injecting the fragment finds this factory by its class, and create builds a subcomponent holding
 * that instance.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnboardingModule_CommonOnboardingFragment.CommonOnboardingFragmentSubcomponent.class)
public abstract class OnboardingModule_CommonOnboardingFragment {
  private OnboardingModule_CommonOnboardingFragment() {}

  /**
   * The key is the exact class: dagger-android looks up the injected object's own class, so a
   * subclass finds no entry here. A second binding under this key in one component fails at
   * compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(CommonOnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommonOnboardingFragmentSubcomponent.Factory builder);

  /**
   * Dagger-android subcomponent that injects a CommonOnboardingFragment. Its factory binds the
   * fragment instance.
   */
  @Subcomponent
  public interface CommonOnboardingFragmentSubcomponent extends AndroidInjector<CommonOnboardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommonOnboardingFragment> {
      @Override
      AndroidInjector<CommonOnboardingFragment> create(@BindsInstance CommonOnboardingFragment instance);
    }
  }
}
