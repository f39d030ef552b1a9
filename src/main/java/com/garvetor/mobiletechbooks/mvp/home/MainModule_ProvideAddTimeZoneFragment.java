/*
 * Gives AddTimeZoneFragment a dagger.android injector: the nested subcomponent hangs off whichever
 * component installs this module, and the binding stores its factory under the fragment's class so
 * dispatch by runtime type finds it.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.addtimezone.AddTimeZoneFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideAddTimeZoneFragment.AddTimeZoneFragmentSubcomponent.class)
public abstract class MainModule_ProvideAddTimeZoneFragment {
  /**
   * Never instantiated.
   */
  private MainModule_ProvideAddTimeZoneFragment() {}

  /**
   * Two bindings with this same class key would be rejected at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(AddTimeZoneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddTimeZoneFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link AddTimeZoneFragment}.
   */
  @Subcomponent
  public interface AddTimeZoneFragmentSubcomponent extends
          AndroidInjector<AddTimeZoneFragment> {
    /**
     * Each create call builds a fresh injector for one AddTimeZoneFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddTimeZoneFragment> {
      @Override
      AndroidInjector<AddTimeZoneFragment> create(@BindsInstance AddTimeZoneFragment instance);
    }
  }
}
