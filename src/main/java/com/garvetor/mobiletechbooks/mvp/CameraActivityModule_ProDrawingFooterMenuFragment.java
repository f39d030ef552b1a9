/*
 * Registers the injector for DrawingFooterMenuFragment with dagger.android. The declared
 * subcomponent's Factory is bound into the class-keyed map of AndroidInjector factories. Injecting
 * that fragment therefore finds this Factory, which takes the fragment instance and yields an
 * injector for its fields.
 */
package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.DrawingFooterMenuFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CameraActivityModule_ProDrawingFooterMenuFragment.DrawingFooterMenuFragmentSubcomponent.class)
public abstract class CameraActivityModule_ProDrawingFooterMenuFragment {
  private CameraActivityModule_ProDrawingFooterMenuFragment() {}

  /**
   * Binds only aliases the Factory, so no code runs here; the ClassKey must be the fragment's
   * exact class, because the map is looked up by the class of the object being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(DrawingFooterMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrawingFooterMenuFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects a DrawingFooterMenuFragment; the Factory builds one for each
   * fragment instance.
   */
  @Subcomponent
  public interface DrawingFooterMenuFragmentSubcomponent extends AndroidInjector<DrawingFooterMenuFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DrawingFooterMenuFragment> {
      @Override
      AndroidInjector<DrawingFooterMenuFragment> create(@BindsInstance DrawingFooterMenuFragment instance);
    }
  }
}
