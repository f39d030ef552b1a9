/*
 * Binds PartNoticeFragment's class to a subcomponent factory in the injector map, so the fragment
 * can be injected through that map by class.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo.PartNoticeFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePartNoticeFragment.PartNoticeFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartNoticeFragment {
  /**
   * The private constructor blocks instances, because Dagger only uses this class's annotations
   * and its abstract method.
   */
  private VehicleModule_ProvidePartNoticeFragment() {}

  /**
   * The key is the exact class, so a subclass of PartNoticeFragment would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PartNoticeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartNoticeFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules, so apart from the bound instance it sees only its
   * parent's bindings.
   */
  @Subcomponent
  public interface PartNoticeFragmentSubcomponent extends AndroidInjector<PartNoticeFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartNoticeFragment> {
          @Override
          AndroidInjector<PartNoticeFragment> create(@BindsInstance PartNoticeFragment instance);
      }
  }
}
