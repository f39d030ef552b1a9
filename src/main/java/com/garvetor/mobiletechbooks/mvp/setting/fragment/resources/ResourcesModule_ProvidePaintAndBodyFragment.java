/*
 * Lets Dagger Android inject PaintAndBodyFragment. The fragment class keys an entry in the
 * injector-factory map, and the entry's value is the Factory of the subcomponent declared below.
 * The dispatching injector looks that entry up when the fragment asks to be injected.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.PaintAndBodyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Without this subcomponents entry, the Factory used below would have no binding.
 */
@Module(subcomponents = ResourcesModule_ProvidePaintAndBodyFragment.PaintAndBodyFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvidePaintAndBodyFragment {
  private ResourcesModule_ProvidePaintAndBodyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaintAndBodyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaintAndBodyFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects PaintAndBodyFragment through its Factory.
   */
  @dagger.Subcomponent
  public interface PaintAndBodyFragmentSubcomponent
   extends AndroidInjector<PaintAndBodyFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaintAndBodyFragment> {

    }
  }
}
