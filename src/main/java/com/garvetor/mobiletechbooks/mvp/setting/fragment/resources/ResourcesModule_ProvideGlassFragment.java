/*
 * Adds GlassFragment to Dagger Android's map of injector factories. The map is keyed by the
 * fragment class, and its value is the Factory of the subcomponent declared below. The dispatching
 * injector uses that entry when the fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.GlassFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This entry gives the subcomponent's Factory a binding for the method below.
 */
@Module(subcomponents = ResourcesModule_ProvideGlassFragment.GlassFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideGlassFragment {
  private ResourcesModule_ProvideGlassFragment() {}

  /**
   * The map value is the Factory itself, so Dagger generates no method body.
   */
  @Binds
  @IntoMap
  @ClassKey(GlassFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects GlassFragment through its Factory.
   */
  @dagger.Subcomponent
  public interface GlassFragmentSubcomponent
   extends AndroidInjector<GlassFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GlassFragment> {

    }
  }
}
