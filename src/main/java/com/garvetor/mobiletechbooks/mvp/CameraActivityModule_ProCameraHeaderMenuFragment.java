/*
 * Lets dagger.android inject a CameraHeaderMenuFragment. The module declares one subcomponent and
 * puts that subcomponent's Factory into the class-keyed map of AndroidInjector factories. When the
 * fragment is injected, its class selects this Factory, whose create binds the fragment instance
 * and returns the injector that fills its fields.
 */
package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.CameraHeaderMenuFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CameraActivityModule_ProCameraHeaderMenuFragment.CameraHeaderMenuFragmentSubcomponent.class)
public abstract class CameraActivityModule_ProCameraHeaderMenuFragment {
  /**
   * Private, and the class is abstract, so it is never instantiated; Dagger reads only its
   * annotations.
   */
  private CameraActivityModule_ProCameraHeaderMenuFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CameraHeaderMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CameraHeaderMenuFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects a CameraHeaderMenuFragment, with its Factory creating one per
   * instance.
   */
  @Subcomponent
  public interface CameraHeaderMenuFragmentSubcomponent extends AndroidInjector<CameraHeaderMenuFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CameraHeaderMenuFragment> {
      @Override
      AndroidInjector<CameraHeaderMenuFragment> create(@BindsInstance CameraHeaderMenuFragment instance);
    }
  }
}
