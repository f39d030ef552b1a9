/*
 * Allows AddLocationFragment to be injected: the module declares AddLocationFragmentSubcomponent
 * as a child of the component that includes it, and binds its factory into the map that
 * dagger.android indexes by fragment class.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideAddLocationFragment.AddLocationFragmentSubcomponent.class)
public abstract class MainModule_ProvideAddLocationFragment {
  /**
   * Prevents instantiation of a declarations-only class.
   */
  private MainModule_ProvideAddLocationFragment() {}

  /**
   * Dagger supplies the factory implementation; this abstract method only names the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AddLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddLocationFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link AddLocationFragment}.
   */
  @Subcomponent
  public interface AddLocationFragmentSubcomponent extends
          AndroidInjector<AddLocationFragment> {
    /**
     * Each create call builds a fresh injector for one AddLocationFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddLocationFragment> {
      /**
       * The bound instance is visible to the fragment's own dependencies.
       */
      @Override
      AndroidInjector<AddLocationFragment> create(@BindsInstance AddLocationFragment instance);
    }
  }
}
