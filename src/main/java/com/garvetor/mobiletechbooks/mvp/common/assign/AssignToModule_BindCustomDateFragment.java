/*
 * Wires CustomDateFragment into dagger.android, with one subcomponent per injected fragment. The
 * subcomponent is created by a factory that the parent component finds in its class-keyed injector
 * map.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.fragment.CustomDateFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindCustomDateFragment.CustomDateFragmentSubcomponent.class)
public abstract class AssignToModule_BindCustomDateFragment {
  private AssignToModule_BindCustomDateFragment() {}

  /**
   * Only one factory may be mapped to this class key across the parent component; a duplicate
   * fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomDateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomDateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CustomDateFragmentSubcomponent extends AndroidInjector<CustomDateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomDateFragment> {
      /**
       * Called once per injection, with the fragment being injected.
       */
      @Override
      AndroidInjector<CustomDateFragment> create(@BindsInstance CustomDateFragment instance);
    }
  }
}
