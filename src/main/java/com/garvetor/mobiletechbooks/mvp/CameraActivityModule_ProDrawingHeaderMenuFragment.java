/*
 * Hooks DrawingHeaderMenuFragment into dagger.android. A subcomponent is declared for it, and its
 * Factory is added to the map of AndroidInjector factories under the fragment's class. At
 * injection time that map entry builds an injector for the given fragment instance.
 */
package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.DrawingHeaderMenuFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CameraActivityModule_ProDrawingHeaderMenuFragment.DrawingHeaderMenuFragmentSubcomponent.class)
public abstract class CameraActivityModule_ProDrawingHeaderMenuFragment {
  /**
   * Blocks instances; this abstract module exists only as annotations for Dagger, and its one
   * method is an abstract binding with no body.
   */
  private CameraActivityModule_ProDrawingHeaderMenuFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DrawingHeaderMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrawingHeaderMenuFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects a DrawingHeaderMenuFragment; the Factory builds one for each
   * fragment instance.
   */
  @Subcomponent
  public interface DrawingHeaderMenuFragmentSubcomponent extends AndroidInjector<DrawingHeaderMenuFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DrawingHeaderMenuFragment> {
      @Override
      AndroidInjector<DrawingHeaderMenuFragment> create(@BindsInstance DrawingHeaderMenuFragment instance);
    }
  }
}
