/*
 * Dagger Android module that sets up injection for CameraFooterMenuFragment. It declares a
 * subcomponent and binds that subcomponent's factory into the map of injector factories, keyed by
 * the fragment class. When the fragment asks to be injected, dagger.android looks up that key,
 * creates a subcomponent for that fragment instance and injects it.
 */
package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.CameraFooterMenuFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CameraActivityModule_PrCameraFooterMenuFragment.CameraFooterMenuFragmentSubcomponent.class)
public abstract class CameraActivityModule_PrCameraFooterMenuFragment {
  /**
   * Dagger only reads this module's annotations, and the private constructor keeps it from being
   * instantiated.
   */
  private CameraActivityModule_PrCameraFooterMenuFragment() {}

  /**
   * Without this map entry, injecting the fragment fails at run time, because no factory is bound
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraFooterMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CameraFooterMenuFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects a CameraFooterMenuFragment, with its Factory creating one per
   * instance.
   */
  @Subcomponent
  public interface CameraFooterMenuFragmentSubcomponent extends AndroidInjector<CameraFooterMenuFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CameraFooterMenuFragment> {
      @Override
      AndroidInjector<CameraFooterMenuFragment> create(@BindsInstance CameraFooterMenuFragment instance);
    }
  }
}
