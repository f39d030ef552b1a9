/*
 * Connects CustomPhotoDialogFragment to dagger.android: the subcomponent nested here is declared a
 * child of whatever component includes this module, so it can draw on that component's bindings,
 * and its factory is published under the dialog's class key.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto.CustomPhotoDialogFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_CustomPhotoDialogFragment.CustomPhotoDialogFragmentSubcomponent.class)
public abstract class MainModule_CustomPhotoDialogFragment {
  /**
   * Private constructor: the class exists only to hold binding declarations and is never
   * instantiated.
   */
  private MainModule_CustomPhotoDialogFragment() {}

  /**
   * Typed as Factory<?> so factories for different fragment types can share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomPhotoDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomPhotoDialogFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link CustomPhotoDialogFragment}.
   */
  @Subcomponent
  public interface CustomPhotoDialogFragmentSubcomponent extends
          AndroidInjector<CustomPhotoDialogFragment> {
    /**
     * Each create call builds a fresh injector for one CustomPhotoDialogFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomPhotoDialogFragment> {
      @Override
      AndroidInjector<CustomPhotoDialogFragment> create(
          @BindsInstance CustomPhotoDialogFragment instance);
    }
  }
}
