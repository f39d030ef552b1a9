/*
 * Wires NewFilterFragment into dagger.android. Its subcomponent factory is entered in the parent
 * component's class-keyed injector map, separate from FilterFragment's entry.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.new_filters.NewFilterFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindNewFilterFragment.NewFilterFragmentSubcomponent.class)
public abstract class AssignToModule_BindNewFilterFragment {
  private AssignToModule_BindNewFilterFragment() {}

  /**
   * The injected object's exact class is the lookup key, so a subclass of NewFilterFragment finds
   * no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(NewFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewFilterFragmentSubcomponent extends AndroidInjector<NewFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewFilterFragment> {
      /**
       * Binds that fragment into a new subcomponent.
       */
      @Override
      AndroidInjector<NewFilterFragment> create(@BindsInstance NewFilterFragment instance);
    }
  }
}
