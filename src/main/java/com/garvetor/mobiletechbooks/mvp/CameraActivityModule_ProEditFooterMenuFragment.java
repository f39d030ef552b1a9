/*
 * Makes EditFooterMenuFragment injectable through dagger.android. The module declares the
 * fragment's subcomponent and binds the subcomponent Factory into the class-keyed injector-factory
 * map. The Factory turns each fragment instance into an injector for it.
 */
package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.mvp.camera.menus.EditFooterMenuFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CameraActivityModule_ProEditFooterMenuFragment.EditFooterMenuFragmentSubcomponent.class)
public abstract class CameraActivityModule_ProEditFooterMenuFragment {
  private CameraActivityModule_ProEditFooterMenuFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EditFooterMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditFooterMenuFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects an EditFooterMenuFragment, with its Factory creating one per
   * instance.
   */
  @Subcomponent
  public interface EditFooterMenuFragmentSubcomponent extends AndroidInjector<EditFooterMenuFragment> {
    /**
     * Subcomponent.Factory makes create the only way to build this subcomponent, and BindsInstance
     * makes the passed fragment itself injectable inside it.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EditFooterMenuFragment> {
      @Override
      AndroidInjector<EditFooterMenuFragment> create(@BindsInstance EditFooterMenuFragment instance);
    }
  }
}
