/*
 * Registers AssignedFragment with dagger.android: its subcomponent is declared a child of the
 * component installing this module, and its factory is contributed to the class-keyed injector
 * map.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignedFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideAssignedFragment.AssignedFragmentSubcomponent.class)
public abstract class MainModule_ProvideAssignedFragment {
  /**
   * No instances are created.
   */
  private MainModule_ProvideAssignedFragment() {}

  /**
   * A subclass of AssignedFragment would not match this key; lookup uses the exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(AssignedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssignedFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link AssignedFragment}.
   */
  @Subcomponent
  public interface AssignedFragmentSubcomponent extends
          AndroidInjector<AssignedFragment> {
    /**
     * Each create call builds a fresh injector for one AssignedFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssignedFragment> {
      @Override
      AndroidInjector<AssignedFragment> create(@BindsInstance AssignedFragment instance);
    }
  }
}
