/*
 * Supplies dagger.android with the injector for EditHeaderMenuFragment. The declared
 * subcomponent's Factory goes into the map of AndroidInjector factories keyed by the fragment
 * class. Each fragment instance gets its own injector from that Factory's create.
 */
package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.EditHeaderMenuFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CameraActivityModule_ProEditHeaderMenuFragment.EditHeaderMenuFragmentSubcomponent.class)
public abstract class CameraActivityModule_ProEditHeaderMenuFragment {
  private CameraActivityModule_ProEditHeaderMenuFragment() {}

  /**
   * Map entry keyed by EditHeaderMenuFragment; another binding with the same key in the same
   * component makes Dagger fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(EditHeaderMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditHeaderMenuFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects an EditHeaderMenuFragment, with its Factory creating one per
   * instance.
   */
  @Subcomponent
  public interface EditHeaderMenuFragmentSubcomponent extends AndroidInjector<EditHeaderMenuFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EditHeaderMenuFragment> {
      @Override
      AndroidInjector<EditHeaderMenuFragment> create(@BindsInstance EditHeaderMenuFragment instance);
    }
  }
}
